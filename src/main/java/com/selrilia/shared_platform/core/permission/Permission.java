/*
 * Builds a runtime-permission request and launches it, and shows dialogs that send the user to the
 * app's settings screen. Callers construct it, which clears any listener left in the shared
 * PermissionListenerHandler. They then set a listener, one or more permission strings and
 * optionally the exit flag, and call check last. The listener never goes into the Intent; it stays
 * in that process-wide handler, while the permission list and flag sit in a PermissionInstance
 * that check hands to PermissionActivity. Both settings dialogs build their message from the
 * display name returned by getPermissionName.
 */
package com.selrilia.shared_platform.core.permission;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;

public class Permission {
    private PermissionInstance instance;
    private Context mContext;

    public Permission(Context context) {
        mContext = context;
        instance = new PermissionInstance(context);
        // Clearing here means a listener from an earlier request cannot satisfy check, so
        // setPermissionListener must be called on this object again.
        PermissionListenerHandler.getInstance().setPermissionListener(null);
    }

    public Permission setPermissionListener(PermissionListener listener){
        PermissionListenerHandler.getInstance().setPermissionListener(listener);
        return this;
    }

    public Permission setPermission(String permission) {
        // Splits on colons, so "android.permission.CAMERA:android.permission.READ_CONTACTS"
        // becomes two entries; a string without a colon becomes a one-element array.
        instance.mPermissions = permission.split(":");
        return this;
    }

    public Permission setPermissions(String... permissions) {
        instance.mPermissions = permissions;
        return this;
    }

    public Permission setNeedAppExit(boolean isExit) {
        instance.mNeedAppExit = isExit;
        return this;
    }

    /**
     * Call last: the listener and a non-empty permission array must both be set, or a
     * NullPointerException is thrown before any activity starts.
     */
    public void check() {
        if (PermissionListenerHandler.getInstance().getPermissionListener() == null) {
            throw new NullPointerException(
                    "You must setPermissionListener() on Permission");
        } else if (instance.mPermissions == null
                || instance.mPermissions.length == 0) {
            throw new NullPointerException("You must set permission");
        } else {
            instance.checkPermissions();
        }
    }

    public void permissionSettingInfo(String permissionName, final SHSPPermissionAlertListener listener) {
        try {
            SHSPActionAlert alert = new SHSPActionAlert();
            // Cancel reports onCancel; OK opens this package's app-details settings screen and
            // then reports onConfirm. Any exception while building or showing the dialog is
            // swallowed, and the listener is then never called.
            alert.show(mContext, "", mContext.getString(SHSPCommonUtil.getStringID("shsp_auth_setting_message"), getPermissionName(permissionName))
                    , mContext.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")), (dialog, which) -> {
                        if(listener != null)
                            listener.onCancel();
                    }, mContext.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                    (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                        mContext.startActivity(intent);

                        if(listener != null)
                            listener.onConfirm();
                    }, false);
        } catch (Exception e) {

        }
    }

    /**
     * Same dialog as permissionSettingInfo, but OK only reports onConfirm and leaves opening the
     * settings screen to the caller.
     */
    public void permissionSettingInfoConfirmOnly(String permissionName, final SHSPPermissionAlertListener listener) {
        try {
            SHSPActionAlert alert = new SHSPActionAlert();
            alert.show(mContext, "", mContext.getString(SHSPCommonUtil.getStringID("shsp_auth_setting_message"), getPermissionName(permissionName))
                    , mContext.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")), (dialog, which) -> {
                        if(listener != null)
                            listener.onCancel();
                    }, mContext.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                    (dialog, which) -> {
                        if(listener != null)
                            listener.onConfirm();
                    }, false);
        } catch (Exception e) {

        }
    }

    /**
     * Maps a manifest permission to a Korean display name for the dialog message; the read and
     * write variants of calendar, phone and storage share one name. Unlisted permissions yield an
     * empty string. A null argument makes the switch throw, which is caught, so it also yields an
     * empty string.
     */
    public static String getPermissionName(String permission)
    {
        String permissionName = "";

        try {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    permissionName = "카메라";
                    break;
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    permissionName = "캘린더";
                    break;
                case Manifest.permission.READ_CONTACTS:
                    permissionName = "주소록";
                    break;
                case Manifest.permission.READ_PHONE_NUMBERS:
                case Manifest.permission.READ_PHONE_STATE:
                    permissionName = "전화";
                    break;
                case Manifest.permission.RECEIVE_SMS:
                    permissionName = "SMS";
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    permissionName = "저장공간";
                    break;
            }
        } catch (Exception e) {

        }
        return permissionName;
    }

    /**
     * Both button callbacks fall through to onClose by default, so an implementer that overrides
     * only onClose hears about either button.
     */
    public interface SHSPPermissionAlertListener {
        default void onCancel() { onClose(); }
        default void onConfirm() { onClose(); }
        default void onClose() {}
    }
}
