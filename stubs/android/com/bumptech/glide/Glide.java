// Stand-in for Glide: with(context).load(url).into(view) fetches the image in the background and shows it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import network.VolleySingleton;

public final class Glide {
    public String url;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = VolleySingleton.serverUrl(url);
        return this;
    }

    /** A failed load leaves the view as it is. */
    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        // A plain thread for each call, with no cache or cancellation, unlike Glide, which caches
        // images and drops loads whose view or lifecycle has ended.
        new Thread(() -> {
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) main.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
