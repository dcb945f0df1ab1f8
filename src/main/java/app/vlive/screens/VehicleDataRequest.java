/*
 * POSTs a fixed appID and AddActivity's device number to a URL the caller supplies. The reply goes
 * to VehicleDataSuccessCallback and failures go to AddVehicleNetworkErrorCallback.
 */
package app.vlive.screens;

import com.android.volley.toolbox.StringRequest;
import com.evdero.vlive.AddActivity;

import java.util.HashMap;
import java.util.Map;

public final class VehicleDataRequest extends StringRequest {
    public final AddActivity activity;

    public VehicleDataRequest(
            AddActivity activity,
            String url, VehicleDataSuccessCallback resultListener, AddVehicleNetworkErrorCallback errorListener
    ) {
        super(Method.POST, url, resultListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appID", "com.example.companionapp");
        // deviceNumber is read when the body is encoded, so it must be set before the request is
        // queued.
        params.put("dID", activity.deviceNumber);
        return params;
    }
}
