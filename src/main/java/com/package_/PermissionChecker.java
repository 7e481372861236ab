package com.package_;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.util.AlertUtil;

/**
 * Checks that the program holds a permission before a job goes on: the callback gets GRANTED or DENIED, and check
 * tells the user when it was denied.
 */
public class PermissionChecker {

    public static final int GRANTED = 0;
    public static final int DENIED = -1;

    /** Calls back with GRANTED when the permission is held (an empty name needs none), else DENIED. */
    public static void request(String permission, String message, ActivityResultCallback callback) {
        Context context = BaseApplication.getBaseApplicationContext();
        boolean held = permission == null || permission.length() == 0 || context == null
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        lastMessage = message;
        callback.listener(held ? GRANTED : DENIED);
    }

    public static void requestPermission(String permission, String message, ActivityResultCallback callback) {
        request(permission, message, callback);
    }

    public static void check(String permission, String message, ActivityResultCallback callback) {
        request(permission, message, callback);
    }

    private static String lastMessage = "";

    /** True for GRANTED; otherwise the user is told why the job can't go on. */
    public static boolean check(Activity activity, int resultCode, AlertUtil alert) {
        if (resultCode == GRANTED) {
            return true;
        }
        if (alert != null && activity != null && !activity.isFinishing()) {
            alert.showCustomAlert("", lastMessage);
        }
        return false;
    }

    public static boolean checkPermission(Activity activity, int resultCode, AlertUtil alert) {
        return check(activity, resultCode, alert);
    }
}
