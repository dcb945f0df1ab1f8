/*
 * Robolectric tests that drive the app's home list, item details, QR scan, add form and profile
 * screens, with TestServer started before each test. Each test logs a user in by writing the
 * vLivePref preferences, then either hosts a fragment in a bare Activity or builds the activity
 * under test. Navigation is checked by reading the next Intent handed to startActivity from the
 * shadow application. Wherever a result depends on the server or a background load, the test waits
 * with TestServer.idleUntil for a visible condition before asserting.
 */
package com.evdero.vlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdero.vlive.ui.home.HomeFragment;
import com.evdero.vlive.ui.profile.ProfileFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLConnection;

@RunWith(RobolectricTestRunner.class)
public class VehicleTest {
    /**
     * login writes the user into this application's vLivePref preferences, and the home and
     * profile screens then show that user's name.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test works against a started TestServer.
        TestServer.start();
    }

    /**
     * Name Asha and mobile 9876543210 are fixed and are what the greeting and profile assertions
     * expect; only the email varies, so each test can keep its vehicles under its own address.
     */
    void login(String email) {
        app.getSharedPreferences("vLivePref", Context.MODE_PRIVATE).edit().putString("name", "Asha")
                .putString("email", email).putString("mobile", "9876543210").putBoolean("isLogged", true).commit();
    }

    /**
     * commitNow adds the fragment synchronously, so its view and fields exist by the time host
     * returns, and the assertions that follow rely on that.
     */
    static <F extends Fragment> F host(F fragment) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Stores one vehicle of that user on the server, then shows the home tab once it lists it. */
    HomeFragment homeWith(String email, String vehicle) throws Exception {
        login(email);
        URLConnection c = new URL(System.getProperty("api.server") + "/score/vlive/api_v1.0/add_vehicle_v1.php").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write((vehicle + "&email=" + email).getBytes());
        // Reading the response sends the request, and the body must match exactly, so a failed add
        // stops the test here before any UI is checked.
        assertEquals("{\"status\":\"success\"}", new String(c.getInputStream().readAllBytes()));
        HomeFragment home = host(new HomeFragment());
        // Waits for exactly one row, which assumes that this email had no vehicles stored before.
        TestServer.idleUntil(() -> home.carsRecycler.getChildCount() == 1);
        return home;
    }

    /**
     * Each call consumes one started Intent, so a test sees intents in the order they were
     * started; null means nothing is left.
     */
    Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The cast is unchecked, so id must name a TextView inside view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeGreetsUserAndListsVehicles() throws Exception {
        HomeFragment home = homeWith("home@example.com", "vregno=KA01AB1234&vbrand=Tata&vmodel=Nexon EV&vyear=2022&nickname=Blue&deviceID=D-9");
        assertEquals("Asha", home.welcomeToText.getText().toString());
        View row = home.carsRecycler.getChildAt(0);
        assertEquals("KA01AB1234", text(row, R.id.regno_tv));
        assertEquals("Tata - Nexon EV", text(row, R.id.brandmodel_tv));
        ImageView icon = row.findViewById(R.id.carImg);
        // The car image arrives in the background, so the test only waits for some drawable and
        // never checks which image it is.
        TestServer.idleUntil(() -> icon.getDrawable() != null);
    }

    @Test
    public void tappingVehicleShowsItsDetails() throws Exception {
        HomeFragment home = homeWith("item@example.com", "vregno=MH12CD5678&vbrand=Hyundai&vmodel=Kona&vyear=2021&nickname=Red&deviceID=D-7");
        home.carsRecycler.getChildAt(0).performClick();
        // The Intent captured from the row click is replayed into a real build, so ItemActivity
        // sees the extras the row put in.
        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, next()).setup().get();
        assertEquals("MH12CD5678", item.regnoText.getText().toString());
        assertEquals("Hyundai - Kona", item.brandModelText.getText().toString());
        assertEquals("Device: D-7", item.deviceText.getText().toString());
    }

    /**
     * Checks that the reader asked the camera for a picture, hands back the bitmap as the "data"
     * extra of an OK result, and returns the reader's next started activity, or null if it started
     * none.
     */
    Intent scan(Bitmap picture) {
        QRCodeReaderActivity qr = Robolectric.buildActivity(QRCodeReaderActivity.class).setup().get();
        Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(qr).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        return next();
    }

    @Test
    public void scannedQrCodeOpensAddForm() throws Exception {
        // Draws DEV-4711 as a 120x120 QR code pixel by pixel, black where a module is set, so the
        // reader has a real code to decode.
        BitMatrix code = new QRCodeWriter().encode("DEV-4711", BarcodeFormat.QR_CODE, 120, 120);
        Bitmap picture = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        Intent add = scan(picture);
        assertEquals(AddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("DEV-4711", add.getStringExtra("device_number"));

        // A blank bitmap holds no code: the reader starts nothing and shows a toast instead.
        assertNull(scan(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
        assertEquals("No QR code found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the form the way a scan would, with device_number DEV-1, and waits for firstAdapter to
     * be non-null before any test touches the spinners.
     */
    AddActivity addForm(String email) throws Exception {
        login(email);
        Intent intent = new Intent(app, AddActivity.class).putExtra("device_number", "DEV-1");
        AddActivity add = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> add.firstAdapter != null);
        return add;
    }

    @Test
    public void addedVehicleShowsOnHome() throws Exception {
        AddActivity add = addForm("add@example.com");
        // Three brand entries; position 1 must be Mahindra, given the server's data.
        assertEquals(3, add.firstSpinner.getCount());
        add.firstSpinner.setSelection(1);
        // The selection is handled asynchronously, so the test waits for selectedBrand before it
        // reads the model spinner.
        TestServer.idleUntil(() -> "Mahindra".equals(add.selectedBrand));
        assertEquals("XUV400", add.secondSpinner.getItemAtPosition(0));
        assertEquals(2, add.secondSpinner.getCount());
        add.secondSpinner.setSelection(1);
        TestServer.idleUntil(() -> "BE 6".equals(add.selectedModel));
        add.regNumberField.setText("DL03EF9012");
        add.nicknameField.setText("Volt");
        add.addButton.performClick();
        // The add is sent in the background; the test waits for any started activity, then checks
        // that it is DashActivity.
        TestServer.idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(DashActivity.class.getName(), next().getComponent().getClassName());

        // A fresh home tab for the same email must list the new vehicle, which shows that the add
        // reached the server.
        HomeFragment home = host(new HomeFragment());
        TestServer.idleUntil(() -> home.carsRecycler.getChildCount() == 1);
        assertEquals("Mahindra - BE 6", text(home.carsRecycler.getChildAt(0), R.id.brandmodel_tv));
    }

    @Test
    public void profileShowsUserLogsOutAndAsksForDeletion() {
        login("pro@example.com");
        ProfileFragment profile = host(new ProfileFragment());
        assertEquals("Asha", profile.userText.getText().toString());
        assertEquals("pro@example.com", profile.emailText.getText().toString());
        assertEquals("9876543210", profile.mobileText.getText().toString());
        // Deletion is requested through an ACTION_SENDTO intent rather than carried out on this
        // screen.
        profile.deleteButton.performClick();
        assertEquals(Intent.ACTION_SENDTO, next().getAction());
        profile.logoutButton.performClick();
        Intent signIn = next();
        assertEquals(MainActivity.class.getName(), signIn.getComponent().getClassName());
        // The flags are masked so that other flags may be set too; logout must also remove email
        // from the prefs.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertFalse(profile.prefs.contains("email"));
    }

    @Test
    public void addFormRefusesIncompleteInput() throws Exception {
        AddActivity add = addForm("checks@example.com");
        // A reg number without a nickname fails the fill check first; next, "KA01" with a nickname
        // fails reg-number validation.
        add.regNumberField.setText("KA01AB1234");
        add.addButton.performClick();
        assertEquals("Fill all fields", ShadowToast.getTextOfLatestToast());
        add.regNumberField.setText("KA01");
        add.nicknameField.setText("Volt");
        add.addButton.performClick();
        assertEquals("Enter Valid Vehicle Reg Number", ShadowToast.getTextOfLatestToast());
        // Neither refusal may show the progress dialog or start an activity.
        assertFalse(add.progressDialog.isShowing());
        assertNull(next());
    }
}
