/*
 * Clears the shared WebView cache through a throwaway WebView built on the injected activity, then
 * loads about:blank.
 */
package com.selrilia.supersol.presentation.ui.cache

import android.app.Application
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

class WebViewCacheManager @Inject constructor(
    private val activity: FragmentActivity
) {
    fun sharedPlatformCacheClear() {
        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            // Without a process name no suffix can be set, so nothing is cleared.
            if (processName == null) {
                return
            }
            if (activity.packageName != processName) {
                // A non-main process gets a data directory suffix, which Android requires before
                // any WebView exists in that process.
                WebView.setDataDirectorySuffix(processName)
            }
        }
        val webView = WebView(activity)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.clearCache(true)
        webView.loadUrl("about:blank")
        webView.reload()
    }

}
