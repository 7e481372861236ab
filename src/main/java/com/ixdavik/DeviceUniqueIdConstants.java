/*
 * Holds static settings shared by the device-ID code: a disabled debug flag, a default length of
 * 12, and three lookup keys produced at class load by passing literals through decoder routines.
 */
package com.ixdavik;

import com.selrilia.deviceutil.type.SavedTeeUniqueIdType;
import com.selrilia.deviceutil.util.TeeUtil;

public final class DeviceUniqueIdConstants {

    public static final String defaultString = "";
    public static final boolean debugEnabled = false;

    public static final int defaultLength = 12;

    public static final String androidIdSettingKey = TeeUtil.decodeString("");

    public static final String drmPropertyName = SavedTeeUniqueIdType.decodeText("");

    public static final String teeUniqueIdKey = TeeUtil.decodeString("");
}
