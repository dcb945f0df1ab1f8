package app.vlive.screens;

import android.widget.Toast;

import com.evdero.vlive.AddActivity;

public final class AddVehicleNetworkErrorCallback implements l1.p_2.a_2 {
    public final AddActivity activity;

    public AddVehicleNetworkErrorCallback(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
