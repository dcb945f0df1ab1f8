/*
 * Handles a failed password-reset POST for ForgotActivity. Any VolleyError shows a "try later"
 * toast and closes the progress dialog, and the user stays on the same screen.
 */
package app.vlive.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdero.vlive.ForgotActivity;

public final class ForgotPasswordErrorCallback implements Response.ErrorListener {
    public final ForgotActivity activity;

    public ForgotPasswordErrorCallback(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "No Internet, Please try later", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }
}
