/*
 * Builds the form-encoded POST that adds a vehicle. It reads the user's choices from AddActivity
 * when Volley asks for the body, and it routes the reply to AddVehicleSuccessCallback and any
 * failure to AddVehicleErrorCallback.
 */
package app.vlive.screens;

import com.android.volley.toolbox.StringRequest;
import com.evdero.vlive.AddActivity;

import java.util.HashMap;
import java.util.Map;

public final class AddVehicleRequest extends StringRequest {
    public final AddActivity activity;

    public AddVehicleRequest(AddActivity activity, AddVehicleSuccessCallback resultListener, AddVehicleErrorCallback errorListener) {
        super(Method.POST, "https://api.example/score/vlive/api_v1.0/add_vehicle_v1.php", resultListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it encodes the body, so the activity fields sent are their
        // values at send time, not at construction.
        Map<String, String> params = new HashMap<>();
        params.put("vregno", activity.regNumber);
        params.put("vbrand", activity.selectedBrand);
        params.put("vmodel", activity.selectedModel);
        params.put("vyear", activity.selectedYear);
        params.put("nickname", activity.nickname);
        params.put("deviceID", activity.deviceNumber);
        // appID is the running app's package name.
        params.put("appID", activity.getPackageName());
        params.put("email", activity.userEmail);
        return params;
    }
}
