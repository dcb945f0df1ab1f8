/*
 * Completes a password reset. On a "success" status it shows a toast, closes the progress dialog,
 * wipes the preferences behind prefsEditor and opens MainActivity. Other statuses show a failure
 * toast, while a malformed reply only closes the dialog and shows no message.
 */
package app.vlive.screens;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdero.vlive.ForgotActivity;
import com.evdero.vlive.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgotPasswordSuccessCallback implements Response.Listener<String> {
    public final ForgotActivity activity;

    public ForgotPasswordSuccessCallback(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            if (status.equals("success")) {
                Toast.makeText(activity, "Forgot Password Successful", Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
                // clear() marks every key in that preferences file for removal, and the removal
                // takes effect when the edit is saved.
                activity.prefsEditor.clear();
                activity.prefsEditor.apply();
                activity.prefsEditor.commit();
                activity.startActivity(new Intent(activity, MainActivity.class));
            } else {
                Toast.makeText(activity, "Failed, try later", Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
