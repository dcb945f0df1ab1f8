/*
 * Parses the sign-in reply, a JSON object whose status field decides the outcome. On success it
 * saves the user's name, email and mobile with a logged-in flag through the activity's shared
 * preferences editor and opens the dashboard. Any other status shows an invalid-login message.
 */
package app.vlive.screens;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdero.vlive.DashActivity;
import com.evdero.vlive.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInSuccessCallback implements Response.Listener<String> {
    public final MainActivity activity;

    public SignInSuccessCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            if (status.equals("success")) {
                activity.progressDialog.dismiss();
                activity.prefsEditor.putString("name", jsonResponse.getString("name"));
                activity.prefsEditor.putString("email", jsonResponse.getString("email"));
                activity.prefsEditor.putString("mobile", jsonResponse.getString("mobile"));
                activity.prefsEditor.putBoolean("isLogged", true);
                // commit writes before returning, so the saved user is in place before the next
                // screen starts.
                activity.prefsEditor.commit();
                activity.startActivity(new Intent(activity, DashActivity.class));
            } else {
                Toast.makeText(activity, "Invalid email or password", Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
