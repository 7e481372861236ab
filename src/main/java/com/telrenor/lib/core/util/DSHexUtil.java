package com.telrenor.lib.core.util;

import app.protocol.tag.TagType;
import com.telrenor.lib.core.exception.DSHexException;
import com.telrenor.lib.core.tags.DSErrsEnum;

public final class DSHexUtil {

    private DSHexUtil() {
    }

    /** Hex text of the bytes, in upper case when {@code upperCase} is set. */
    public static String byteArrToHexString(byte[] bytes, boolean upperCase) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Bytes of the hex text; odd-length or non-hex text throws DSHexException. */
    public static byte[] hexStrToByteArr(String hex) throws DSHexException {
        if (hex == null) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            throw new DSHexException(DSErrsEnum.ERR_INVALID_HEX);
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new DSHexException(DSErrsEnum.ERR_INVALID_HEX);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** Four upper-case hex digits of a two-byte tag. */
    public static String tagToHex(int tag) {
        return String.format("%04X", tag & 0xffff);
    }

    public static String tagToHex(TagType tag) {
        return tagToHex(tag.getTag());
    }
}
