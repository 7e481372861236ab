/*
 * Static helpers for number parsing that falls back to zero, for turning an error code into hex
 * through a two-byte buffer, and for zeroing byte and char arrays.
 */
package com.selrilia.shared_platform.core.security.hardware.util;

import com.selrilia.shared_platform.core.security.hardware.tlv.HwSecureErrsEnum;

public class HwSecureUtil {
    /**
     * parseInt and parseLong both return 0 for null, empty, unparsable or overflowing input, so a
     * 0 result does not show whether parsing succeeded.
     */
    public static int parseInt(String param) {
        int ret = 0;
        
        if(param != null && param.length() >= 1) {
            try {
                ret = Integer.parseInt(param);
            } catch (Exception e) {
                ret = 0;
            }
        }
        return ret;
    }

    public static long parseLong(String param) {
        long ret = 0l;
        
        if(param != null && param.length() >= 1) {
            try {
                ret = Long.parseLong(param);
            } catch (Exception e) {
                ret = 0l;
            }
        }
        return ret;
    }

    /**
     * The cast keeps only the low 16 bits of the id, and the temporary byte buffer is zeroed once
     * the hex string is built.
     */
    public static String tagToHex(HwSecureErrsEnum hsee) {
        byte[] b = HwSecureByteUtil.toShortByte((short) hsee.id);
        String hexStr = com.selrilia.shared_platform.core.security.hardware.SHSPHardwareSecure.byteArrToHexString(b);
        release(b);
        return hexStr;
    }

    /**
     * Overwrites every element with zero in place; a null array is ignored.
     */
    public static void release(byte[] b) {
        if (b == null) {
            return;
        }
        for (int i = 0; i < b.length; i++) {
            b[i] = 0;
        }
    }

    public static void release(char[] c) {
        if (c == null) {
            return;
        }
        for (int i = 0; i < c.length; i++) {
            c[i] = 0;
        }
    }
}
