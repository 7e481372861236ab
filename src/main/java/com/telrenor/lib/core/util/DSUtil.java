package com.telrenor.lib.core.util;

import java.util.Arrays;

import app.protocol.tag.TagType;
import com.telrenor.lib.core.tags.DSErrsEnum;

public final class DSUtil {

    private DSUtil() {
    }

    /** Overwrites secret bytes once they are no longer needed. */
    public static void release(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }

    public static String tagToHex(DSErrsEnum err) {
        return DSHexUtil.tagToHex(err.getTag());
    }

    public static String tagToHex(TagType tag) {
        return DSHexUtil.tagToHex(tag);
    }
}
