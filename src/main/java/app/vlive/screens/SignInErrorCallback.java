/*
 * Handles any failed sign-in request, whatever the cause, by showing a no-connection message and
 * closing the activity's wait dialog so the form can be used again.
 */
package app.vlive.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdero.vlive.MainActivity;

public final class SignInErrorCallback implements Response.ErrorListener {
    public final MainActivity activity;

    public SignInErrorCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "No Internet, Please try later", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }
}
