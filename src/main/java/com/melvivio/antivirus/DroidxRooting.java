/*
 * Decides whether the host activity may continue, using a DroidxManager to check for an installed
 * package and a rooted state, then scanning running services for one class name. Each of the five
 * outcomes of rooting is written as a boolean extra on the activity's own intent and also
 * returned. Call rooting before relying on manager, which stays null until then.
 * requestKillProcess ends the app by its own path.
 */
package com.melvivio.antivirus;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import java.util.List;

public class DroidxRooting {
    private static int decodeState = 236;
    Activity activity;
    DroidxManager manager;

    /**
     * The manager is created in rooting, not here, so a fresh instance holds only the activity.
     */
    public DroidxRooting(Activity act) {
        this.activity = null;
        this.manager = null;
        this.activity = act;
    }

    /**
     * Returns false when the package is missing or the device counts as rooted, true when the
     * named service is running, and otherwise true only if logging is set, after the manager is
     * started.
     */
    public boolean rooting(boolean logging) {
        // A new manager is built on every call, replacing any earlier one.
        this.manager = new DroidxManager(this.activity);
        if (!this.manager.isInstallPackage()) {
            // Every branch writes the same extra key, so a later call overwrites the value an
            // earlier call stored.
            this.activity.getIntent().putExtra(decodeString(37, encodedStrings[5], encodedStrings[48]).intern(), false);
            return false;
        } else if (this.manager.isRooting()) {
            this.activity.getIntent().putExtra(decodeString(37, encodedStrings[5], encodedStrings[48]).intern(), false);
            return false;
        } else {
            boolean allow = false;
            ActivityManager am = (ActivityManager) this.activity.getSystemService(decodeString(35, 0, 7).intern());
            // At most 50 running services are returned, so a matching service beyond that count is
            // not found.
            List<ActivityManager.RunningServiceInfo> l = am.getRunningServices(50);
            int idx = 0;
            while (true) {
                if (idx >= l.size()) {
                    break;
                }
                ActivityManager.RunningServiceInfo si = l.get(idx);
                String dssName = si.service.getClassName();
                // The name is rebuilt on each pass of the loop and must match the service class
                // name exactly.
                if (dssName.equals(decodeString(0, encodedStrings[17], encodedStrings[17] - 2).intern())) {
                    allow = true;
                    break;
                }
                idx++;
            }
            if (allow) {
                this.activity.getIntent().putExtra(decodeString(37, encodedStrings[5], encodedStrings[48]).intern(), true);
                return true;
            } else if (logging) {
                // With logging set, the result is true even though no matching service was found.
                this.manager.start();
                this.activity.getIntent().putExtra(decodeString(37, encodedStrings[5], encodedStrings[48]).intern(), true);
                return true;
            } else {
                this.activity.getIntent().putExtra(decodeString(37, encodedStrings[5], encodedStrings[48]).intern(), false);
                return false;
            }
        }
    }

    public void requestKillProcess() {
        // Build.VERSION.SDK is a string and is parsed to compare the API level; below 8 only
        // restartPackage runs.
        if (Integer.parseInt(Build.VERSION.SDK) < 8) {
            ((ActivityManager) this.activity.getSystemService(decodeString(35, 0, 7).intern())).restartPackage(this.activity.getPackageName());
            return;
        }
        this.activity.moveTaskToBack(true);
        this.activity.finish();
        Process.killProcess(Process.myPid());
        ((ActivityManager) this.activity.getSystemService(decodeString(35, 0, 7).intern())).restartPackage(this.activity.getPackageName());
    }

    // Rebuilds an obfuscated string from the encoded table.
    private static final String decodeString(int n, int n2, int n3) {
        // Builds 43 - n bytes: the first is n2 + 97 and each next one subtracts table[index], with
        // index starting at 16 - n3 and rising by one. For example, decodeString(35, 0, 7) makes 8
        // bytes and reads from table index 9 onward.
        int index = 16 - n3;
        int value = n2 + 97;
        byte[] table = encodedStrings;
        int length = 43 - n;
        byte[] byArray = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            int start = index;
            pos = 0;
            index++;
            value = last - start;
        } else {
            pos = 0;
        }
        while (true) {
            byArray[pos] = (byte) value;
            if (pos == last) {
                // With a high byte of 0, this constructor maps each byte to a char in 0..255.
                return new String(byArray, 0);
            }
            pos++;
            byte by = table[index];
            index++;
            value -= by;
        }
    }

    private static final byte[] encodedStrings = new byte[]{20, 54, -80, 4, -14, 3, 6, 5, -20, -2, -17, 11, -13, 13, -11, -5, -12, 2, 63, -51, -13, 10, -14, 3, 6, 5, 54, -54, -14, 3, 6, 5, 54, -74, 74, -69, 14, -13, -4, 13, 6, -2, 55, -22, -46, 3, 6, 5, 12, 23, -45, -6, 11, -13, 13, -9, -3, 2};
}
