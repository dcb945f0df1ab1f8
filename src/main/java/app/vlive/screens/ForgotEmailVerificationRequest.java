/*
 * Sends the password-reset email and ForgotActivity's generatedOtp to the same email-verification
 * endpoint used at signup. The reply goes to ForgotEmailVerificationSuccessCallback and failures
 * go to ForgotNetworkErrorCallback.
 */
package app.vlive.screens;

import com.android.volley.toolbox.StringRequest;
import com.evdero.vlive.ForgotActivity;

import java.util.HashMap;
import java.util.Map;

public final class ForgotEmailVerificationRequest extends StringRequest {
    public final ForgotActivity activity;
    public final String email;

    public ForgotEmailVerificationRequest(
            ForgotActivity activity,
            ForgotEmailVerificationSuccessCallback resultListener,
            ForgotNetworkErrorCallback errorListener,
            String email
    ) {
        super(Method.POST, "https://api.example/score/vlive/api_v1.0/email_verification_v1.php", resultListener, errorListener);
        this.activity = activity;
        this.email = email;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        // generatedOtp is read when Volley encodes the body, so it must be set before the request
        // is queued.
        params.put("otpw", activity.generatedOtp);
        params.put("appID", activity.getPackageName());
        return params;
    }
}
