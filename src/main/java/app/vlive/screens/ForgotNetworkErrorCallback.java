/*
 * Handles a failed reset-email verification request by closing ForgotActivity's progress dialog
 * and showing a short "No Internet Connection" toast, for any VolleyError.
 */
package app.vlive.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdero.vlive.ForgotActivity;

public final class ForgotNetworkErrorCallback implements Response.ErrorListener {
    public final ForgotActivity activity;

    public ForgotNetworkErrorCallback(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
