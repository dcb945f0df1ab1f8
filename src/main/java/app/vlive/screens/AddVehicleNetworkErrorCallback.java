/*
 * Reports a failed vehicle-data request for AddActivity with a short toast, and every VolleyError,
 * including server errors, gets the same message.
 */
package app.vlive.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdero.vlive.AddActivity;

public final class AddVehicleNetworkErrorCallback implements Response.ErrorListener {
    public final AddActivity activity;

    public AddVehicleNetworkErrorCallback(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a toast is shown, and AddActivity's progress dialog is left as it is.
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
