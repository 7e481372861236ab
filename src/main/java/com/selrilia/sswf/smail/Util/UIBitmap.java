package com.selrilia.sswf.smail.Util;

import android.graphics.Bitmap;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class UIBitmap {
    public static String M(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeBitmapText(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }

    /** Frees a bitmap that is no longer drawn (null and recycled ones are left alone). */
    public static void bitmapDestory(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
