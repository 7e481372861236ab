/*
 * Gives page script a string key-value store, backed by a private SharedPreferences file named
 * after the app's package.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;

public class SHSPPluginPreference extends SHSPPlugin
{

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    public SHSPPluginPreference(SHSPHybridView view)
    {
        super(view);
        Context context = view.getContext();
        pref = context.getSharedPreferences(context.getPackageName() + ".shared_platform", Context.MODE_PRIVATE);
        // One editor is created here and reused, and each put and remove commits it synchronously.
        editor = pref.edit();
    }

    @JavascriptInterface
    public void put(String key, String value)
    {
        editor.putString(key, value);
        editor.commit();
    }

    @JavascriptInterface
    public String get(String key)
    {
        // A missing key reads as an empty string, so it cannot be told apart from a stored empty
        // value.
        return pref.getString(key, "");
    }

    @JavascriptInterface
    public void remove(String key)
    {
        editor.remove(key);
        editor.commit();
    }
}
