/*
 * Decides how a WebView handles each navigation: network and javascript URLs, and any URL once the
 * activity is gone, are left to the WebView, while other URLs are sent to other apps as intents.
 * Both shouldOverrideUrlLoading overloads call handleUrl, which parses the URL and branches on its
 * scheme. One scheme goes to startSchemeIntent, which builds an intent from the URI itself and can
 * open a store page when no app handles it. isAllowedUrl computes a boolean extra for that intent.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity
import java.lang.ref.WeakReference
import java.net.URISyntaxException
import timber.log.Timber

class FoodWebViewClient(
    activity: FoodWebViewActivity
) : AccompanistWebViewClient() {
    // 활동 참조를 약한 참조로 보관
    private val activityRef = WeakReference(activity)

    /**
     * Returning true tells the WebView the URL was handled by an intent and must not be loaded;
     * false lets the WebView load it.
     */
    private fun handleUrl(url: String?): Boolean {
        Timber.tag(STLnwi.STLnxc(byteArrayOf(), 1805074058, 1219779394, 1275916626, 1462864668, false))
            .d("shouldOverrideUrlLoading(), url = $url")

        // null, http(s), javascript 등 deep link가 아닌 Uri는 false 리턴
        if (
            url == null
            || URLUtil.isNetworkUrl(url)
            || URLUtil.isJavaScriptUrl(url)
        ) {
            return false
        }

        val activity = activityRef.get()

        // A collected activity cannot start intents, so the URL goes back to the WebView.
        if (activity == null) {
            return false
        }

        // Any parse exception returns false instead of propagating.
        val parsedUri = try {
            Uri.parse(url)
        } catch (ignored: Exception) {
            return false
        }

        Timber.d("shouldOverrideUrlLoading custom Uri : $parsedUri")

        // Three paths: the first scheme constant goes to startSchemeIntent, the second launches a
        // fixed-action intent, and every other scheme is tried as a deep link.
        return when (parsedUri.scheme) {
            STLnwi.STLnxg(-1003136564, -5156608, 716439931, 957797648, byteArrayOf(), false) -> startSchemeIntent(
                activity = activity,
                url = url
            )
            STLnwi.STLnww(1442363583, byteArrayOf(), 1062291331, false) -> {
                try {
                    activity.startActivity(Intent(
                        STLnwi.STLnxg(-1095772083, -1000912646, 678836726, 2035846324, byteArrayOf(), false),
                        Uri.parse(url)
                    ))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
                // True even when no activity was found, so the WebView never tries to load this
                // scheme itself.
                return true
            }
            else -> {
                // A successful launch returns true; any exception moves to the per-scheme
                // replacement below.
                try {
                    activity.startActivity(Intent(
                        STLnwi.STLnxa(177645325, 442771813, byteArrayOf(), 573398598, false),
                        parsedUri
                    ))
                    return true
                } catch (ignored: Exception) {
                    // Deep Link 호출이 되지 않는 경우 scheme 별 대체 Uri로 이동
                    when (parsedUri.scheme) {
                        // Each known scheme opens its own replacement URI; these launches are
                        // outside a try, so an exception here leaves handleUrl. Unknown schemes
                        // open nothing.
                        STLnwi.STLnxb(-969412659, -2046876328, 886097884, byteArrayOf(), false) -> {
                            val appLink = STLnwi.STLnwy(byteArrayOf(), -1724447838, 1583723848, -486270037, false)
                            activity.startActivity(Intent(
                                STLnwi.STLnxa(177645325, 442771813, byteArrayOf(), 573398598, false),
                                Uri.parse(appLink)
                            ))
                        }
                        STLnwi.STLnxb(-611421177, -266370147, 1605586270, byteArrayOf(), false) -> {
                            val appLink = STLnwi.STLnwv(byteArrayOf(), -746297889, -789545821, false)
                            activity.startActivity(Intent(
                                STLnwi.STLnxa(177645325, 442771813, byteArrayOf(), 573398598, false),
                                Uri.parse(appLink)
                            ))
                        }
                        STLnwi.STLnxb(187100080, 756752481, -1135464658, byteArrayOf(), false) -> {
                            val appLink = STLnwi.STLnxb(147520439, 1884741252, 281030236, byteArrayOf(), false)
                            activity.startActivity(Intent(
                                STLnwi.STLnxa(177645325, 442771813, byteArrayOf(), 573398598, false),
                                Uri.parse(appLink)
                            ))
                        }
                    }
                }

                // Reached only after the deep link failed, and returns false whether or not a
                // replacement was opened.
                return false
            }
        }
    }

    private fun startSchemeIntent(activity: Activity, url: String): Boolean {
        Timber.tag(STLnwi.STLnxc(byteArrayOf(), 1805074058, 1219779394, 1275916626, 1462864668, false))
            .d("startSchemeIntent(), url = $url")

        val schemeIntent = try {
            // URI_INTENT_SCHEME reads the full intent, including any package, from the URI;
            // malformed text returns false.
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return false
        }

        // With the browsable category added and component and selector cleared, the intent can
        // resolve only to activities accepting browsable links, never to a component named in the
        // URI.
        schemeIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        schemeIntent.component = null
        schemeIntent.selector = null

        try {
            // FLAG_ACTIVITY_NEW_TASK is added only when the URL contains this substring.
            if (url.contains(STLnwi.STLnww(1769299926, byteArrayOf(), 2053500277, false))) {
                schemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            schemeIntent.putExtra(
                STLnwi.STLnxb(-756137404, -507670961, -1912117612, byteArrayOf(), false),
                isAllowedUrl(url)
            )
            activity.startActivity(schemeIntent)
            return true
        } catch (e: ActivityNotFoundException) {
            // 사용자가 설치하지 않은 앱에 대한 예외처리를 위한 로직
            val packageName = schemeIntent.`package`

            // When the URI named a package, its store details page is opened instead; without one
            // the method falls through to false.
            if (!packageName.isNullOrBlank()) {
                activity.startActivity(Intent(
                    STLnwi.STLnxa(177645325, 442771813, byteArrayOf(), 573398598, false),
                    Uri.parse("market://details?id=$packageName"),
                ))
                return true
            }
        } catch (e: Exception) {
            // Any other failure is logged with the URL and returns false.
            Timber.e(Throwable("unKnown scheme $url"))
        }

        return false
    }

    // 두 문자열을 모두 포함해야 허용된 URL로 판단
    private fun isAllowedUrl(url: String): Boolean {
        val containsFirst = url.contains(STLnwi.STLnwv(byteArrayOf(), -1319210115, 1481505688, false))

        // Both substrings must be present; the Boolean `and` does not short-circuit, so both
        // checks always run.
        return url.contains(STLnwi.STLnwy(byteArrayOf(), -1209753664, 660744108, -453754783, false)) and containsFirst
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request yields the text "null", not null, so it passes the null check in
        // handleUrl.
        val url = request?.url.toString()
        return handleUrl(url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // Logs the finished URL before the base handling runs.
        Timber.tag(STLnwi.STLnxc(byteArrayOf(), 1805074058, 1219779394, 1275916626, 1462864668, false))
            .d("onPageFinished(), url = $url")
        super.onPageFinished(view, url)
    }
}
