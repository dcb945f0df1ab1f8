/*
 * Shows the user's vehicles in a RecyclerView. Each row is inflated from car_item and filled from
 * one CarModel: the registration, "brand - model", the nickname, and an icon that Glide fetches
 * from a fixed URL built from iconName. Each row also gets a CarItemClickListener that opens
 * ItemActivity for that car. The list is held by reference, not copied, so whoever changes it must
 * call the adapter's notify methods.
 */
package app.vlive.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdero.vlive.R;

import java.util.ArrayList;

public final class CarAdapter extends RecyclerView.Adapter<CarAdapter.CarViewHolder> {

    /**
     * This is the backing list shared with the caller, and both binding and getItemCount read it
     * directly.
     */
    public final ArrayList<CarModel> items;
    /**
     * Glide uses this context, and so does the click listener when it starts ItemActivity.
     */
    public final Context context;

    public CarAdapter(ArrayList<CarModel> modelArrayList, Context context) {
        this.items = modelArrayList;
        this.context = context;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_item, parent, false);
        return new CarViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        CarModel item = items.get(position);

        String regno = items.get(position).regno;
        holder.regnoText.setText(regno);

        // For example, brand "BrandA" and model "M1" give "BrandA - M1".
        String brandModel = items.get(position).brand + " - " + items.get(position).model;
        holder.brandModelText.setText(brandModel);

        String nickName = "Nickname: " + items.get(position).nickname;
        holder.nicknameText.setText(nickName);

        // Load the car image using Glide
        Glide.with(context)
                .load("https://api.example/score/vlive/car-icons/" + items.get(position).iconName + ".png")
                .into(holder.carImage);

        // Set a click listener to handle item clicks
        CarItemClickListener listener = new CarItemClickListener(this, item);
        // A new listener is made on every bind, so a recycled row always opens the car now bound
        // to it.
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // The count always matches the current size of the shared list.
        return items.size();
    }

    /**
     * Caches a row's views once per inflation so that binding doesn't repeat findViewById lookups.
     */
    public final class CarViewHolder extends RecyclerView.ViewHolder {
        public final ImageView carImage;
        public final TextView regnoText;
        public final TextView brandModelText;
        public final TextView nicknameText;

        public CarViewHolder(View itemView) {
            super(itemView);
            carImage = itemView.findViewById(R.id.carImg);
            regnoText = itemView.findViewById(R.id.regno_tv);
            brandModelText = itemView.findViewById(R.id.brandmodel_tv);
            nicknameText = itemView.findViewById(R.id.name_tv);
            TextView statusText = itemView.findViewById(R.id.status_tv);
            RelativeLayout rll = itemView.findViewById(R.id.rll);
        }
    }
}
