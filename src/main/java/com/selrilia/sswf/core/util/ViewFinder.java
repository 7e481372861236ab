package com.selrilia.sswf.core.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class ViewFinder {
    public static String M(String s) {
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

    public static String decodeXorString(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }

    public static String getLogMessage(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }

    /**
     * Every view under root (root included) that is an instance of type, in layout order.
     */
    public static ArrayList<View> findListByClass(ViewGroup root, Class<?> type) {
        ArrayList<View> found = new ArrayList<View>();
        collect(root, type, found);
        return found;
    }

    private static void collect(View view, Class<?> type, ArrayList<View> found) {
        if (view == null) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
