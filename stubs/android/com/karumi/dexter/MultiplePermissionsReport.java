// Stand-in for Dexter's report of a permission check.
package com.karumi.dexter;

import java.util.ArrayList;
import java.util.List;

public final class MultiplePermissionsReport {
    public final List<String> deniedPermissions = new ArrayList<>();

    public boolean areAllPermissionsGranted() {
        return deniedPermissions.isEmpty();
    }
}
