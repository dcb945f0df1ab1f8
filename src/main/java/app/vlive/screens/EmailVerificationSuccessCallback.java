/*
 * Switches SignupActivity into its OTP step when the verification reply says "success". It hides
 * the name, email and mobile fields, shows the OTP input and a note naming the address, and
 * relabels the button "VERIFY". A status of "exist" puts an error on the email field, and any
 * other status or malformed JSON shows an OTP error toast. The progress dialog is closed on every
 * path.
 */
package app.vlive.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdero.vlive.SignupActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailVerificationSuccessCallback implements Response.Listener<String> {
    public final SignupActivity activity;
    public final String email;

    public EmailVerificationSuccessCallback(SignupActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            // getString throws when "details" is missing, so such a reply counts as an OTP error
            // even when its status is "success".
            String details = jsonResponse.getString("details");

            if (status.equals("success")) {
                activity.progressDialog.dismiss();
                activity.signupButton.setText("VERIFY");

                activity.nameEdit.setVisibility(View.GONE);
                activity.emailEdit.setVisibility(View.GONE);
                activity.mobileEdit.setVisibility(View.GONE);

                activity.otpEdit.setVisibility(View.VISIBLE);
                activity.otpTextView.setVisibility(View.VISIBLE);

                activity.otpTextView.setText("OTP Sent to " + email);
            } else {
                // With "exist", the user stays on the form with the error shown on the email field
                // instead of moving to the OTP step.
                if (status.equals("exist")) {
                    Toast.makeText(activity, "Email Already Exist", Toast.LENGTH_LONG).show();
                    activity.emailEdit.setError("Email Already Registered");
                } else {
                    Toast.makeText(activity, "OTP Error", Toast.LENGTH_LONG).show();
                }
                activity.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "OTP Error", Toast.LENGTH_LONG).show();
            activity.progressDialog.dismiss();
        }
    }
}
