/*
 * Handles the add-vehicle reply. It closes the progress dialog, parses the body as JSON, and on a
 * "status" of "success" shows a toast and opens DashActivity. Any other status, or a body that
 * can't be parsed, shows "Failed to add".
 */
package app.vlive.screens;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdero.vlive.AddActivity;
import com.evdero.vlive.DashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddVehicleSuccessCallback implements Response.Listener<String> {
    public final AddActivity activity;

    public AddVehicleSuccessCallback(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing so every outcome leaves it closed.
        activity.progressDialog.dismiss();

        try {
            JSONObject jsonResponse = new JSONObject(response);
            // getString throws JSONException when "status" is missing, so that case ends in the
            // catch block's failure toast.
            String status = jsonResponse.getString("status");
            if (status.equals("success")) {
                Toast.makeText(activity, "Vehicle Added", Toast.LENGTH_SHORT).show();
                // AddActivity is not finished here.
                activity.startActivity(new Intent(activity, DashActivity.class));
            } else {
                Toast.makeText(activity, "Failed to add", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed to add", Toast.LENGTH_SHORT).show();
            activity.progressDialog.dismiss();
        }
    }
}
