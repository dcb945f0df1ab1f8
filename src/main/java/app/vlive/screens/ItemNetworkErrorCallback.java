package app.vlive.screens;

import android.widget.Toast;

import com.evdero.vlive.ItemActivity;

public final class ItemNetworkErrorCallback implements l1.p_2.a_2 {
    public final ItemActivity activity;

    public ItemNetworkErrorCallback(ItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
