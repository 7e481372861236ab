/*
 * Holds one lazily created, unsynchronized shared instance and has no other behavior.
 */
package com.selrilia.shared_platform.utils;

public class SHSPAlarmUtil {

    private static SHSPAlarmUtil _instance = null;

    public static SHSPAlarmUtil getInstance() {
        if (_instance == null) {
            _instance = new SHSPAlarmUtil();
        }
        return _instance;
    }

}
