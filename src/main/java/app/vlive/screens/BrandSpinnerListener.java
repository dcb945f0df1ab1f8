/*
 * Refills the model spinner whenever a brand is chosen. It records the brand name, then copies
 * into secondItems and the two address lists only the models whose brandId matches the chosen
 * brand's id. All three lists are filled in the same order, so one index picks matching entries
 * across them.
 */
package app.vlive.screens;

import android.view.View;
import android.widget.AdapterView;

import com.evdero.vlive.AddActivity;

import java.util.ArrayList;
import java.util.List;

public final class BrandSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AddActivity activity;
    public final List aiFileAddresses;
    public final List fileAddresses;

    public BrandSpinnerListener(
            AddActivity activity, ArrayList aiFileAddresses, ArrayList fileAddresses
    ) {
        this.activity = activity;
        this.aiFileAddresses = aiFileAddresses;
        this.fileAddresses = fileAddresses;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String brandId;
        // position indexes brandItems, which works because firstItems is built from brandItems in
        // the same order.
        brandId = ((BrandItem) activity.brandItems.get(position)).id.toString();
        activity.selectedBrand = activity.firstSpinner.getSelectedItem().toString();
        // Everything is cleared first, so a brand with no matching models leaves the model spinner
        // empty.
        activity.secondItems.clear();
        aiFileAddresses.clear();
        fileAddresses.clear();
        for (ModelItem i : (ArrayList<ModelItem>) activity.modelItems) {
            if (i.brandId.equals(brandId)) {
                activity.secondItems.add(i.modelName);
                fileAddresses.add(i.fileAddress);
                aiFileAddresses.add(i.aiFileAddress);
            }
        }
        // Tells the model spinner's adapter that secondItems changed so it redraws.
        activity.secondAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
