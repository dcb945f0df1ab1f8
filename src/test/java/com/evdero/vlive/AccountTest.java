/*
 * Drives the account screens end to end against the test server. Each test builds real activities,
 * fills fields by id, taps buttons, then waits on the main looper until the server's reply shows
 * up as a label change, a started activity or a toast. The helpers chain together: sendOtp fills
 * the sign-up form and waits for VERIFY, and signUp then enters the code the activity holds and a
 * password. started waits for the next started activity and consumes it. Because the code sits in
 * a public field, no mail is ever read.
 */
package com.evdero.vlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String DASH = DashActivity.class.getName();

    /**
     * Runs before every test, so each one starts with the property set and no queue left from the
     * previous test.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void signUpLandsOnDash() throws Exception {
        // Sign-up ends by starting the dashboard.
        assertEquals(DASH, signUp("ann@vlive.test", "secret123"));
    }

    @Test
    public void signInStoresUserAndOpensDash() throws Exception {
        signUp("bea@vlive.test", "secret123");
        // Cleared after sign-up so the values checked below can only come from sign-in.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("vLivePref", 0);
        prefs.edit().clear().commit();
        assertEquals(DASH, started(signIn("bea@vlive.test", "secret123")));
        // The name and mobile are the ones sendOtp always enters, so the account for bea still
        // carries Ann Lee.
        assertEquals("Ann Lee", prefs.getString("name", null));
        assertEquals("bea@vlive.test", prefs.getString("email", null));
        assertEquals("0712345678", prefs.getString("mobile", null));
        assertTrue(prefs.getBoolean("isLogged", false));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        signUp("cid@vlive.test", "oldpass12");
        ForgotActivity f = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        // Each enter both fills the fields and taps the one button, so these lines run SEND OTP,
        // VERIFY and FINISH in turn, waiting for the server only after the first.
        enter(f, R.id.verify_btn, R.id.email_ed, "cid@vlive.test");
        TestServer.idleUntil(() -> f.verifyButton.getText().toString().equals("VERIFY"));
        enter(f, R.id.verify_btn, R.id.otp_ed, f.generatedOtp);
        enter(f, R.id.verify_btn, R.id.password_ed, "newpass12", R.id.conf_password_ed, "newpass12");
        // The reset ends back on the sign-in screen.
        assertEquals(MainActivity.class.getName(), started(f));
        assertEquals(DASH, started(signIn("cid@vlive.test", "newpass12")));
        // The old password must now fail: the wait ends on the invalid-login toast, and no screen
        // may have been started.
        MainActivity old = signIn("cid@vlive.test", "oldpass12");
        TestServer.idleUntil(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(old).getNextStartedActivity());
    }

    @Test
    public void badInputIsRefusedWithMessage() throws Exception {
        SignupActivity a = sendOtp("dan@vlive.test");
        // Picks a six-digit code sure to differ from the real one, using 111111 only when the real
        // one is 000000.
        enter(a, R.id.signup_btn, R.id.otp_ed, a.generatedOtp.equals("000000") ? "111111" : "000000");
        refused(a, "OTP not valid", "VERIFY");
        enter(a, R.id.signup_btn, R.id.otp_ed, a.generatedOtp);
        // Both passwords are 5 characters, so the length rule trips before the match check.
        enter(a, R.id.signup_btn, R.id.password_ed, "short", R.id.conf_password_ed, "short");
        refused(a, "Password minimum length 8", "FINISH");
        enter(a, R.id.signup_btn, R.id.password_ed, "secret123", R.id.conf_password_ed, "secret124");
        refused(a, "Password not matched", "FINISH");
        // An empty password is refused on the device before any request, so the dialog never
        // shows.
        MainActivity m = signIn("dan@vlive.test", "");
        assertEquals("Enter email and password", ShadowToast.getTextOfLatestToast());
        assertFalse(m.progressDialog.isShowing());
    }

    /**
     * Checks the latest toast, that the button still shows the same step, and that no wait dialog
     * is left open.
     */
    private static void refused(SignupActivity a, String message, String state) {
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(state, a.signupButton.getText().toString());
        assertFalse(a.progressDialog.isShowing());
    }

    private static SignupActivity sendOtp(String email) throws Exception {
        SignupActivity a = Robolectric.buildActivity(SignupActivity.class).setup().get();
        enter(a, R.id.signup_btn, R.id.name_ed, "Ann Lee", R.id.email_ed, email, R.id.mobile_ed, "0712345678");
        TestServer.idleUntil(() -> a.signupButton.getText().toString().equals("VERIFY"));
        return a;
    }

    private static String signUp(String email, String password) throws Exception {
        SignupActivity a = sendOtp(email);
        enter(a, R.id.signup_btn, R.id.otp_ed, a.generatedOtp);
        enter(a, R.id.signup_btn, R.id.password_ed, password, R.id.conf_password_ed, password);
        return started(a);
    }

    private static MainActivity signIn(String email, String password) {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        enter(m, R.id.signin_btn, R.id.email_ed, email, R.id.password_ed, password);
        return m;
    }

    /**
     * Arguments alternate view id and text; the button is clicked only after all the fields are
     * set.
     */
    private static void enter(Activity a, int button, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        a.findViewById(button).performClick();
    }

    /**
     * peek waits without consuming; getNext then removes the intent, so a later call sees the next
     * start.
     */
    private static String started(Activity a) throws Exception {
        TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
