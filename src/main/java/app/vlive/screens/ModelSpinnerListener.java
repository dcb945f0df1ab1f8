/*
 * Records the model chosen in AddActivity's second spinner as selectedModel, which
 * AddVehicleRequest later sends as "vmodel".
 */
package app.vlive.screens;

import android.view.View;
import android.widget.AdapterView;

import com.evdero.vlive.AddActivity;

public final class ModelSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AddActivity activity;

    public ModelSpinnerListener(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the selected item's text rather than its position.
        activity.selectedModel = activity.secondSpinner.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
