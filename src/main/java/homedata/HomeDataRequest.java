package homedata;

import com.evdero.vlive.ui.home.HomeFragment;

import java.util.HashMap;
import java.util.Map;

public final class HomeDataRequest extends m1.i_2 {
    public final HomeFragment fragment;
    public final String appID;

    public HomeDataRequest(HomeFragment fragment, HomeDataSuccessListener resultListener, HomeDataErrorListener errorListener) {
        super("https://api.example/score/vlive/api_v1.0/get_vehicles_v1.php", resultListener, errorListener);
        this.fragment = fragment;
        this.appID = fragment.getContext().getPackageName();
    }

    @Override
    public Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        params.put("email", fragment.email);
        params.put("appID", appID);
        return params;
    }
}
