/*
 * Callback for a permission request: granted, or denied with the denied permission strings.
 */
package com.selrilia.shared_platform.core.permission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();
    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
