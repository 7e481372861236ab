package com.selrilia.sswf.smail.Util.DrawItem;

import android.graphics.Bitmap;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class DrawItem {
    private final Bitmap bitmap;

    /** One picture of the report graph (background, ball, category icon) and its size. */
    public DrawItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /** Half the width: where the picture's centre is from its left edge. */
    public float getCenterWidth() {
        return getWidth() / 2f;
    }

    public float getCenterHeight() {
        return getHeight() / 2f;
    }

    public static String M(String s) {
        return s;
    }

    public static String c(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }
}
