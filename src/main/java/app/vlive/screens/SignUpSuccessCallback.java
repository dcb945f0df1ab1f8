/*
 * Finishes signup. On a "success" status it shows a toast, closes the progress dialog, stores the
 * user's name and email with isLogged set to true through prefsEditor, and opens DashActivity.
 * Other statuses show a failure toast, while a malformed reply only closes the dialog.
 */
package app.vlive.screens;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdero.vlive.DashActivity;
import com.evdero.vlive.SignupActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpSuccessCallback implements Response.Listener<String> {
    public final SignupActivity activity;

    public SignUpSuccessCallback(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            if (status.equals("success")) {
                Toast.makeText(activity, "Signup Successful", Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
                activity.prefsEditor.putString("name", activity.userName);
                activity.prefsEditor.putString("email", activity.userEmail);
                // Name, email and the flag are put in one edit, so they are saved together.
                activity.prefsEditor.putBoolean("isLogged", true);
                activity.prefsEditor.apply();
                activity.prefsEditor.commit();
                activity.startActivity(new Intent(activity, DashActivity.class));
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
