package com.selrilia.sswf.smail.supersol;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.smail.Util.UtilSystem;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class JobRequest {
    public static String a(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }

    /**
     * The point tab needs the super app (TabStmtBoxFragment): when it is not installed, the alert offers the store.
     * Its package name, texts and store address are hidden strings.
     */
    public void checkSuperSolUpdate(final Activity activity, AlertUtil alert) {
        try {
            activity.getPackageManager().getPackageInfo(a(""), 0);
        } catch (PackageManager.NameNotFoundException e) {
            alert.showCustomAlert(a(""), a(""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UtilSystem.moveMarket(activity, a(""));
                }
            }, true);
        }
    }
}
