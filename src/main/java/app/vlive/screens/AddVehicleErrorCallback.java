package app.vlive.screens;

import android.widget.Toast;

import com.evdero.vlive.AddActivity;

public final class AddVehicleErrorCallback implements l1.p_2.a_2 {
    public final AddActivity activity;

    public AddVehicleErrorCallback(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
    }
}
