package com.cysanix.smarttouch.sem.telco;

import android.content.Context;

/**
 * Stand-in for the check of the telco's SEIO agent, the device service that opens the USIM's
 * secure element: this machine has no such agent.
 */
public class SEUtility {

    public static boolean isInstalledSeioAgent(Context context) {
        return false;
    }

    public static boolean isNeedUpgradeSEIOAgent(Context context, int major, int minor) {
        return true;
    }
}
