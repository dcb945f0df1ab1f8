/*
 * Fills AddActivity's brand and model lists from the catalogue reply, then builds the spinners. On
 * a "success" status it clears both lists and copies each entry of the "brands" and "models"
 * arrays into a BrandItem or ModelItem. It then appends every brand name to firstItems in the same
 * order and calls AddActivity.initSpinners. Any other status changes nothing, and a JSON error is
 * only logged.
 */
package app.vlive.screens;

import com.android.volley.Response;
import com.evdero.vlive.AddActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VehicleDataSuccessCallback implements Response.Listener<String> {
    public final AddActivity activity;

    public VehicleDataSuccessCallback(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");

            if (status.equals("success")) {
                // Both lists are cleared first so that a repeated reply doesn't duplicate entries.
                activity.brandItems.clear();
                activity.modelItems.clear();
                JSONArray brands = jsonResponse.getJSONArray("brands");
                JSONArray models = jsonResponse.getJSONArray("models");

                // Every field is read with getString, so an entry missing any key, including
                // "status", throws and ends the parse. Entries copied before it stay in the list,
                // and the spinners are not set up.
                for (int i = 0; i < brands.length(); i++) {
                    BrandItem item = new BrandItem();
                    JSONObject jsonObject = brands.getJSONObject(i);
                    item.id = jsonObject.getString("id");
                    item.brandName = jsonObject.getString("brand_name");
                    String status2 = jsonObject.getString("status");
                    activity.brandItems.add(item);
                }

                for (int i = 0; i < models.length(); i++) {
                    ModelItem item = new ModelItem();
                    JSONObject jsonObject = models.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    item.modelName = jsonObject.getString("model_name");
                    item.brandId = jsonObject.getString("brand_id");
                    item.fileAddress = jsonObject.getString("file_address");
                    item.aiFileAddress = jsonObject.getString("ai_file_address");
                    String status2 = jsonObject.getString("status");
                    activity.modelItems.add(item);
                }
                // Names are added in brandItems order, which BrandSpinnerListener relies on to map
                // a spinner position back to a BrandItem.
                for (BrandItem i : (ArrayList<BrandItem>) activity.brandItems) {
                    activity.firstItems.add(i.brandName);
                }
                // This runs only after both lists are complete, so the spinners start with the
                // full data.
                AddActivity.initSpinners(activity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
