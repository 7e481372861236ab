/*
 * Holds the permission request state and starts PermissionActivity with it packed into Intent
 * extras.
 */
package com.selrilia.shared_platform.core.permission;

import android.content.Context;
import android.content.Intent;

public class PermissionInstance {
    private Context context;
    /**
     * Stays true unless Permission.setNeedAppExit changes it.
     */
    public boolean mNeedAppExit = true;
    public String[] mPermissions;

    public PermissionInstance(Context context) {
        this.context = context;
    }

    public void checkPermissions() {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("permissions", mPermissions);
        intent.putExtra("need_exit", mNeedAppExit);
        intent.putExtra("package_name", context.getPackageName());
        // NEW_TASK lets the activity start from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
