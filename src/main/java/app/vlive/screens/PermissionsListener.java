/*
 * Receives the result of the multi-permission request made from DisclaimerActivity. Whatever was
 * granted, it swaps the first layout and its buttons for the second pair. On Android 11 and later,
 * once every requested permission is granted, it also asks for background location on its own.
 * Rationale prompts are skipped by continuing the request at once.
 */
package app.vlive.screens;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.evdero.vlive.DisclaimerActivity;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {
    public final DisclaimerActivity activity;

    public PermissionsListener(DisclaimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        activity.layoutOne.setVisibility(View.GONE);
        activity.buttonLayoutOne.setVisibility(View.GONE);

        activity.layoutTwo.setVisibility(View.VISIBLE);
        activity.buttonLayoutTwo.setVisibility(View.VISIBLE);
        // From Android 11 the platform requires background location to be requested separately
        // after the foreground grants, so it is asked only when the first batch is fully granted.
        // Request code 0 tags it in the result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && report.areAllPermissionsGranted()) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 0);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(
            List<PermissionRequest> permissions, PermissionToken token
    ) {
        // Continuing at once re-shows the system dialog without any explanation screen.
        token.continuePermissionRequest();
    }
}
