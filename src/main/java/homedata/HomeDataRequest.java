/*
 * Posts the signed-in user's email and the app's package name as form fields to the vehicle list
 * endpoint; replies go to the given listeners.
 */
package homedata;

import com.android.volley.toolbox.StringRequest;
import com.evdero.vlive.ui.home.HomeFragment;

import java.util.HashMap;
import java.util.Map;

public final class HomeDataRequest extends StringRequest {
    public final HomeFragment fragment;
    public final String appID;

    public HomeDataRequest(HomeFragment fragment, HomeDataSuccessListener resultListener, HomeDataErrorListener errorListener) {
        super(Method.POST, "https://api.example/score/vlive/api_v1.0/get_vehicles_v1.php", resultListener, errorListener);
        this.fragment = fragment;
        // Read once here, while the fragment has a context.
        this.appID = fragment.getContext().getPackageName();
    }

    /**
     * Volley calls this when it builds the body, so the email is the fragment's value at send
     * time, not at construction.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", fragment.email);
        params.put("appID", appID);
        return params;
    }
}
