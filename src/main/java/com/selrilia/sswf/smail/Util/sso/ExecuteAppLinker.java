package com.selrilia.sswf.smail.Util.sso;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class ExecuteAppLinker {
    private Context context;
    private String packageName;
    private String downloadUrl;

    public ExecuteAppLinker() {
    }

    /** Opens other apps for the context: by their link, else the app of packageName or its download page. */
    public ExecuteAppLinker(Context context, String packageName, String downloadUrl) {
        this.context = context;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
    }

    /** Opens the app link (scheme URL) without handing over the session. */
    public void executeAppNoSSO(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null && packageName != null) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
            intent = launch != null ? launch
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl != null ? downloadUrl
                            : "market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String getToastMessage(String s) {
        return s;
    }
}
