package com.selrilia.shared_platform.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

/**
 * Display helpers: dp to pixel conversion and the status bar colour.
 */
public class SHSPDisplayUtil {

    /** dp to pixels, rounded down (TypedValue). */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dpToPx2(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx2(Context context, int dp) {
        return dpToPx2(context, (float) dp);
    }

    /** Colours the status bar with "#RRGGBB"; an empty or unreadable colour leaves it as it is. */
    public static void setStatusBarColor(Window window, String color) {
        if (window == null || TextUtils.isEmpty(color))
            return;
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            // Not a colour.
        }
    }
}
