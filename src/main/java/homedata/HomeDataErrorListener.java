/*
 * Handles a failed vehicle list request of any kind. It hides the home screen's progress bar first
 * and then shows a no-connection message, leaving the current list as it is.
 */
package homedata;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdero.vlive.ui.home.HomeFragment;

public final class HomeDataErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;

    public HomeDataErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
