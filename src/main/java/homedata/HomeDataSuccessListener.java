/*
 * Turns the vehicle list reply into CarModel objects in the home screen's shared list and shows
 * them through a new adapter. The reply must be a JSON object with status success and a vehicles
 * array. Any other status leaves the list and the adapter as they were.
 */
package homedata;

import android.view.View;

import com.android.volley.Response;
import com.evdero.vlive.ui.home.HomeFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.vlive.screens.CarAdapter;
import app.vlive.screens.CarModel;

public final class HomeDataSuccessListener implements Response.Listener<String> {
    public final HomeFragment fragment;

    public HomeDataSuccessListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Hidden before parsing, so the bar goes away whatever the reply holds; the dashboard test
        // waits on this.
        fragment.progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            if (status.equals("success")) {
                // Cleared only once status is success, so a failed reply keeps the earlier
                // vehicles.
                fragment.cars.clear();
                JSONArray vehicles = jsonResponse.getJSONArray("vehicles");
                // A vehicle missing any of the seven keys throws and stops the loop. The list then
                // holds only the vehicles before it, and no new adapter is set.
                for (int i = 0; i < vehicles.length(); i++) {
                    JSONObject jsonObject = vehicles.getJSONObject(i);
                    CarModel car = new CarModel();
                    car.regno = jsonObject.getString("vregno");
                    car.brand = jsonObject.getString("vbrand");
                    car.model = jsonObject.getString("vmodel");
                    car.year = jsonObject.getString("vyear");
                    car.nickname = jsonObject.getString("nickname");
                    car.deviceNumber = jsonObject.getString("deviceID");
                    car.iconName = jsonObject.getString("icon");
                    fragment.cars.add(car);
                }
                // A new adapter over the same list each time, so a second reply replaces the shown
                // vehicles rather than adding to them.
                fragment.carsRecycler.setAdapter(new CarAdapter(fragment.cars, fragment.getContext()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
