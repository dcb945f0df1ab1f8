/*
 * Opens ItemActivity for one car when its row is tapped. It passes the car's registration, brand,
 * model, year, device number and nickname as intent extras under fixed keys.
 */
package app.vlive.screens;

import android.content.Intent;
import android.view.View;

import com.evdero.vlive.ItemActivity;

public final class CarItemClickListener implements View.OnClickListener {
    public final CarAdapter adapter;
    public final CarModel item;

    public CarItemClickListener(CarAdapter adapter, CarModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The activity is started from the context given to CarAdapter, so the listener needs no
        // context of its own.
        Intent intent = new Intent(adapter.context, ItemActivity.class);

        intent.putExtra("regno", item.regno);
        intent.putExtra("carbrand", item.brand);
        intent.putExtra("carmodel", item.model);
        intent.putExtra("caryear", item.year);
        intent.putExtra("device_number", item.deviceNumber);
        intent.putExtra("nickname", item.nickname);

        adapter.context.startActivity(intent);
    }
}
