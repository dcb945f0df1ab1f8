package app.vlive.screens;

import com.evdero.vlive.AddActivity;

import java.util.HashMap;
import java.util.Map;

public final class VehicleDataRequest extends m1.i_2 {
    public final AddActivity activity;

    public VehicleDataRequest(
            AddActivity activity,
            String url, VehicleDataSuccessCallback resultListener, AddVehicleNetworkErrorCallback errorListener
    ) {
        super(url, resultListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        params.put("appID", "com.example.companionapp");
        params.put("dID", activity.deviceNumber);
        return params;
    }
}
