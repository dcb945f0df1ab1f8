/*
 * Reports any failed request made for ItemActivity with a short "No Internet Connection" toast,
 * and changes no other state of the activity.
 */
package app.vlive.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdero.vlive.ItemActivity;

public final class ItemNetworkErrorCallback implements Response.ErrorListener {
    public final ItemActivity activity;

    public ItemNetworkErrorCallback(ItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
