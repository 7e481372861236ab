package com.package_;

/**
 * Result of a permission request made through PermissionChecker.
 */
public interface ActivityResultCallback {

    public void listener(int resultCode);
}
