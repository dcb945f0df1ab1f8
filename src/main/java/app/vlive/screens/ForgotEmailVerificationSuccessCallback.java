/*
 * Moves ForgotActivity to its OTP step when the verification reply is parsed. The email field is
 * hidden, the OTP input and a note naming the address are shown, and the button becomes "VERIFY".
 * Other statuses and malformed JSON show an OTP error toast, and the progress dialog is dismissed
 * in every case.
 */
package app.vlive.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdero.vlive.ForgotActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgotEmailVerificationSuccessCallback implements Response.Listener<String> {
    public final ForgotActivity activity;
    public final String email;

    public ForgotEmailVerificationSuccessCallback(ForgotActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            // A missing "details" key throws and is handled like a malformed reply.
            String details = jsonResponse.getString("details");

            // Signup rejects "exist", but here both statuses proceed; for example,
            // {"status":"exist","details":"x"} shows the OTP field.
            if (status.equals("success") || status.equals("exist")) { // "exist": the address is registered
                activity.progressDialog.dismiss();
                activity.verifyButton.setText("VERIFY");
                activity.emailEdit.setVisibility(View.GONE);
                activity.otpEdit.setVisibility(View.VISIBLE);
                activity.otpTextView.setVisibility(View.VISIBLE);

                activity.otpTextView.setText("OTP Sent to " + email);
            } else {
                Toast.makeText(activity, "OTP Error", Toast.LENGTH_LONG).show();
                activity.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "OTP Error", Toast.LENGTH_LONG).show();
            activity.progressDialog.dismiss();
        }
    }
}
