package com.selrilia.sswf.smail.activity.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.selrilia.sswf.core.util.AlertUtil;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class PermissionDelegation {
    /** Request code of the permission requests made here. */
    public static final int REQUEST_CODE = 7001;

    private PermissionListener pending = null;
    private Activity activity = null;

    /**
     * Goes on (grantProcess) when the screen holds the permission (an empty name needs none); otherwise asks the
     * user, and the screen's onRequestPermissionsResult hands the answer back here.
     */
    public void checkPermissionOption(PermissionListener listener, String permission, Activity activity) {
        this.activity = activity;
        if (permission == null || permission.length() == 0
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.grantProcess();
            return;
        }
        pending = listener;
        ActivityCompat.requestPermissions(activity, new String[] { permission }, REQUEST_CODE);
    }

    /** The user's answer: grantProcess when every permission was granted, else deniedProcess. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionListener listener = pending;
        pending = null;
        boolean granted = grantResults != null && grantResults.length > 0;
        for (int i = 0; granted && i < grantResults.length; i++) {
            granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.grantProcess();
        } else {
            listener.deniedProcess();
        }
    }

    /** Tells the user why the job needs the permission (the message resource). */
    public void permissionDeniedAlert(int messageResId) {
        if (activity != null && !activity.isFinishing()) {
            new AlertUtil(activity).showCustomAlert("", activity.getString(messageResId));
        }
    }

    public static String a(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodePermissionString(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
