/*
 * Decides which URLs the WebView loads itself and which are handed to other apps. Both
 * shouldOverrideUrlLoading overloads funnel into one private method. Network and javascript: URLs
 * stay in the WebView, "intent:" URLs are rebuilt by startSchemeIntent, and "tel:" opens the
 * dialer. Any other scheme goes to ACTION_VIEW, with store-page fallbacks for three schemes. Once
 * the weakly held activity is gone, every URL is left to the WebView.
 */
package com.selrilia.supersol.presentation.ui.food

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.google.accompanist.web.AccompanistWebViewClient

import java.lang.ref.WeakReference
import java.net.URISyntaxException

import timber.log.Timber

class FoodWebViewClient(activity: FoodWebViewActivity) : AccompanistWebViewClient() {
    private val wrActivity = WeakReference(activity)

    /** 외부 앱 링크 처리 **/
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request produces the string "null". It has no scheme, so it lands in the generic
        // ACTION_VIEW branch.
        return shouldOverrideUrlLoading(request?.url.toString())
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return shouldOverrideUrlLoading(url)
    }

    private fun shouldOverrideUrlLoading(url: String?): Boolean {
        Timber.tag("CHW_TEMPT").d("shouldOverrideUrlLoading(), url = $url")
        // Returning false lets the WebView load the URL itself.
        if (url == null || URLUtil.isNetworkUrl(url) || URLUtil.isJavaScriptUrl(url)) return false
        wrActivity.get()?.run {
            val uri = try {
                Uri.parse(url)
            } catch (e: Exception) {
                return false
            }
            Timber.d("shouldOverrideUrlLoading custom Uri : $uri")
            // The tel branch and the generic branch return true whether or not an app handled the
            // URI, so the WebView never tries to load those schemes. The intent branch returns
            // whatever startSchemeIntent reports.
            return when (uri.scheme) {
                // scheme = intent
                "intent" -> startSchemeIntent(this, url)
                // scheme = tel
                "tel" -> {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    try {
                        this.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                    }
                    true
                }
                else -> {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Exception) {
                        // Reached only when no activity accepted the original URI. The three
                        // listed schemes open a store page instead, and any other scheme is
                        // dropped.
                        when (uri.scheme) {
                            // 구글스토어 열기
                            "komscochak.com" -> {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.komscochak.m.client")))
                            }

                            "kakaotalk" -> {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk")))
                            }

                            "onestore" -> {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://m.onestore.co.kr/mobilepoc/etc/marketDownloadGuide.omp")))
                            }

                            else -> {}
                            // Do nothing
                        }
                    }
                    true
                }
            }
        }
        return false
    }

    private fun startSchemeIntent(activity: Activity, url: String): Boolean {
        Timber.tag("CHW_TEMPT").d("startSchemeIntent(), url = $url")
        val schemeIntent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return false
        }

        try {
            // Adding BROWSABLE and clearing component and selector limit the launch to activities
            // that accept browser links. A URL cannot name an explicit target class.
            schemeIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            schemeIntent.component = null
            schemeIntent.selector = null
            if (url.contains("kr.co.nmcs.chungjupay")) {
                schemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The extra is true only for payment intents that checkPayFromFood recognises.
            schemeIntent.putExtra("is_pay_from_food", checkPayFromFood(url))
            activity.startActivity(schemeIntent)
            return true
        } catch (e: ActivityNotFoundException) {
            // When the target app is missing but the intent names a package, that package's store
            // page opens. With no package, the method falls through to return false.
            if (schemeIntent.getPackage()?.isNotBlank() == true) {
                val uri = Uri.parse("market://details?id=${schemeIntent.getPackage()}")
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                return true
            }
        } catch (e: Exception) {
            Timber.e(Throwable("unKnown scheme $url"))
        }
        return false
    }

    // 스마트케어매니저 결제 인텐트 여부
    private fun checkPayFromFood(url: String): Boolean {
        return (url.contains("intent://pay") and url.contains("com.selrilia.smartcaremgr"))
    }

    /**
     * Only logs the finished URL and otherwise keeps the base class behaviour.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        Timber.tag("CHW_TEMPT").d("onPageFinished(), url = $url")
        super.onPageFinished(view, url)
    }
}
