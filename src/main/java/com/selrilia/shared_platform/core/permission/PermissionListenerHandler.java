/*
 * Process-wide holder for the one active PermissionListener, created lazily on the first
 * getInstance call.
 */
package com.selrilia.shared_platform.core.permission;

public class PermissionListenerHandler {
    private static PermissionListenerHandler instance;
    private PermissionListener mListener;

    public static PermissionListenerHandler getInstance() {
        if (instance == null)
            instance = new PermissionListenerHandler();

        return instance;
    }

    /**
     * Replaces any earlier listener; passing null clears it, as the Permission constructor does.
     */
    public void setPermissionListener(PermissionListener listener) {
        mListener = listener;
    }

    public PermissionListener getPermissionListener() {
        return mListener;
    }
}
