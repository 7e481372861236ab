package com.telsarix.v3mobileplus.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.telsarix.v3mobileplus.interfaces.patch.PatchManager;

import java.util.ArrayList;

/**
 * Starts and stops the installed V3 Mobile Plus app on behalf of the caller. The scanning itself
 * runs in that app; this side checks that it is installed, hands it the caller's serial number,
 * and reports through the registered listeners.
 */
public class V3MobilePlusCtl {
    public static final int RESULT_OK = 0;
    public static final int RESULT_NOT_INSTALLED = 101;
    public static final int RESULT_INVALID = 102;

    private static final String V3_PACKAGE = "com.telsarix.v3mobileplus";
    private static V3MobilePlusCtl instance;

    private final Context context;
    private final ArrayList<V3MobilePlusResultListener> listeners = new ArrayList<>();
    private final PatchManager patchManager = new PatchManager();
    private String runningSerial;

    private V3MobilePlusCtl(Context context) {
        this.context = context;
    }

    public static synchronized V3MobilePlusCtl getInstance(Context context) {
        if (instance == null) {
            instance = new V3MobilePlusCtl(context);
        }
        return instance;
    }

    public void registerResultListener(V3MobilePlusResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterResultListener(V3MobilePlusResultListener listener) {
        listeners.remove(listener);
    }

    /** command 1 starts V3 for serial, command 2 stops it. */
    public int RmCtlV3MobilePlus(int command, String serial) {
        if (serial == null || (command != 1 && command != 2)) {
            return RESULT_INVALID;
        }
        if (!isInstalled()) {
            return RESULT_NOT_INSTALLED;
        }
        Intent intent = new Intent(V3_PACKAGE + (command == 1 ? ".START" : ".STOP"));
        intent.setPackage(V3_PACKAGE);
        intent.putExtra("serial", serial);
        context.sendBroadcast(intent);
        if (command == 1) {
            runningSerial = serial;
            for (V3MobilePlusResultListener l : new ArrayList<>(listeners)) {
                l.OnV3MobilePlusStarted();
            }
            patchManager.checkPatch(context, new ArrayList<>(listeners));
        } else {
            runningSerial = null;
        }
        return RESULT_OK;
    }

    public boolean isV3MobileRunning(String serial) {
        return runningSerial != null && runningSerial.equals(serial) && isInstalled();
    }

    public void startProductMarketInstaller() {
        openStore(Uri.parse("market://details?id=" + V3_PACKAGE));
    }

    public void installTStore() {
        openStore(Uri.parse("tstore://PRODUCT_VIEW/" + V3_PACKAGE));
    }

    private void openStore(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isInstalled() {
        try {
            context.getPackageManager().getPackageInfo(V3_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
