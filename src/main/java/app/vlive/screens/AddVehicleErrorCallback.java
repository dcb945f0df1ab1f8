/*
 * Handles a failed add-vehicle POST from AddActivity by closing its progress dialog and showing a
 * short "No Internet" toast, whatever the VolleyError's cause.
 */
package app.vlive.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdero.vlive.AddActivity;

public final class AddVehicleErrorCallback implements Response.ErrorListener {
    public final AddActivity activity;

    public AddVehicleErrorCallback(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is closed first so it never stays up after the request ends.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
    }
}
