// Stand-in for Dexter's builder. Permission dialogs are the OS's: check() reads each permission's state.
package com.karumi.dexter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public final class Dexter {
    public final Context context;
    public String[] permissions = {};
    public MultiplePermissionsListener listener;

    public Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    /** With any permission denied, the rationale comes first and the token's continue delivers the report. */
    public void check() {
        final MultiplePermissionsReport report = new MultiplePermissionsReport();
        List<PermissionRequest> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                report.deniedPermissions.add(permission);
                denied.add(new PermissionRequest(permission));
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionsChecked(report);
            return;
        }
        listener.onPermissionRationaleShouldBeShown(denied, new PermissionToken() {
            @Override
            public void continuePermissionRequest() {
                listener.onPermissionsChecked(report);
            }
        });
    }
}
