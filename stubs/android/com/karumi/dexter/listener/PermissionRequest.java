// Stand-in for Dexter's PermissionRequest: one permission still to be granted.
package com.karumi.dexter.listener;

public final class PermissionRequest {
    public final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }
}
