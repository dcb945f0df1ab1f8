// Stand-in for Dexter's token, handed to the rationale callback.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
