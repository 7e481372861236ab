package com.selrilia.security.simpleauth.util;

import com.selrilia.security.simpleauth.exception.SASimpleAuthHexException;
import com.selrilia.security.simpleauth.tlv.SAErrsEnum;
import com.selrilia.security.simpleauth.tlv.SATagsEnum;

public final class SAHexUtil {

    private SAHexUtil() {
    }

    /** Upper-case hex text of the bytes; null for null. */
    public static String byteArrToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
        }
        return sb.toString();
    }

    public static byte[] hexStrToByteArr(String hex) throws SASimpleAuthHexException {
        if (hex == null || hex.length() % 2 != 0) {
            throw new SASimpleAuthHexException(SAErrsEnum.ERR_INVALID_HEX, String.valueOf(hex));
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new SASimpleAuthHexException(SAErrsEnum.ERR_INVALID_HEX, hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** Hex of the tag's two-byte id. */
    public static String tagToHex(SATagsEnum tag) {
        return byteArrToHexString(SAByteUtil.toShortByte((short) tag.id));
    }
}
