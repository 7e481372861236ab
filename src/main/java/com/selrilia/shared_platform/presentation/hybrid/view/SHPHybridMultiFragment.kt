/*
 * Builds the web content view for a fragment from a layout, wires it with a client, layer type,
 * event-popup flags, an optional bridge object and listeners, then loads mUrl once. initialize
 * reads mUrl, mPost, mAgent and mIndicatorEnabled a single time, so they must be set before it
 * runs. The user agent is extended with a platform tag and an environment tag, plus mAgent when
 * present. The page is then either posted with mPost as its body or fetched with the shared
 * headers. When the layout has no inline web view, an SHPHybridView is created in code and placed
 * in the container.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.presentation.base.BaseFragment
import com.selrilia.shared_platform.utils.SHSPProfiler

class SHPHybridMultiFragment : SHPHybridFragment() {
    /**
     * Read only by initialize, so changing it afterward does not reload the page.
     */
    var mUrl: String = ""
    /**
     * When non-empty, the page is requested with postUrl using the UTF-8 bytes of this string
     * instead of a GET.
     */
    var mPost: String = ""
    /**
     * Extra token appended to the user agent after the environment tag, only when non-empty.
     */
    var mAgent: String = ""
    /**
     * Passed to SHPWebViewClient when initialize builds the client, so changing it afterward
     * leaves the current client unchanged.
     */
    var mIndicatorEnabled = false

    fun setIndicatorEnabled(mIndicatorEnabled: Boolean) {
        this.mIndicatorEnabled = mIndicatorEnabled
    }

    /**
     * These hooks do nothing here; all setup happens in initialize.
     */
    override fun init() {}
    override fun setCollector() {}
    override fun initView() {}
    override fun initialize(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // attachToRoot is false, so the inflated view is not added to container at this point.
        _rootView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.shsp_fragment_hybrid, container, false)
        _hybridView = _rootView?.findViewById(R.id.shsp_hybridview)
        // Fallback path: the cast to FrameLayout throws if the container id is missing or refers
        // to another view type.
        if (_hybridView == null) {
            _container = _rootView?.findViewById<View>(R.id.shp_hybrid_container) as FrameLayout

            _hybridView = SHPHybridView(requireActivity())

            _container?.addView(_hybridView)

            // Only the view created in code gets LOAD_NO_CACHE and low render priority; a view
            // from the layout keeps its own cache settings.
            _hybridView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            _hybridView?.let {
                it.settings?.setRenderPriority(WebSettings.RenderPriority.LOW)
            }
        }
        _hybridView?.let {
            it.setWebViewClient(
                SHPWebViewClient(
                    mIndicatorEnabled
                )
            )
            // Uses a software layer unless _hwAccerlator is set.
            it.setLayerType(
                if (!_hwAccerlator) View.LAYER_TYPE_SOFTWARE
                else View.LAYER_TYPE_HARDWARE, null
            )
            it.isEventPopupCall = _isEventPopupCall
            it.disabledEventClose = _disabledEventClose

            // The plugin receives the view first and is then exposed to page script under
            // _pluginName; a null name registers it under an empty name.
            _plugin?.run {
                setHybridView(it)
                it.addJavascriptInterface(this, _pluginName ?: "")
            }
            _scrollListener?.let { listener ->
                it.setOnScrollChangeListener(listener)
            }
            _eventPopupListener?.let { listener ->
                it.eventPopupListener = listener
            }

            if (SHSharedPlatform.instance().booleanProperty("logging")) {
                //WebView 디버깅 활성화 ( Chrome에서 inspect로 사용 가능 )
                WebView.setWebContentsDebuggingEnabled(true)
            }
            SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("SHPHybridActivity init")
            SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("Hybrid loadUrl")
            SHSPLog.d("T_T", "load url : $mUrl")
            // Falls back to the develop tag when the environment property matches none of the
            // three names, so an unset value also yields SHPEnvDEVELOP.
            var env = "SHPEnvDEVELOP"
            when (SHSharedPlatform.instance().stringProperty("environment")) {
                "DEVELOP" -> env = "SHPEnvDEVELOP"
                "TEST" -> env = "SHPEnvTEST"
                "PRODUCT" -> env = "SHPEnvPRODUCT"
            }


            val webSettings = it.settings
            val agent = webSettings.userAgentString
            // Example: the stock agent "Mozilla/5.0 ..." in TEST becomes "Mozilla/5.0
            // ...;SHPAndroid;SHPEnvTEST", and gets ";" plus mAgent appended when mAgent is
            // non-empty.
            val ua = StringBuffer(agent)
            ua.append(";").append("SHPAndroid")
            ua.append(";").append(env)
            webSettings.userAgentString = ua.toString()
            // Both branches load the same way and differ only in whether mAgent is appended, so
            // the agent is always set before loading.
            if (mAgent.isNotEmpty()) {
                ua.append(";").append(mAgent)
                webSettings.userAgentString = ua.toString()
                if (mPost.isNotEmpty()) {
                    // postUrl takes no custom headers, so webviewHeader is sent only with GET
                    // loads.
                    it.postUrl(mUrl, mPost.toByteArray())
                } else {
                    it.loadUrl(mUrl, BaseFragment.webviewHeader)
                }
            } else {
                if (mPost.isNotEmpty()) {
                    it.postUrl(mUrl, mPost.toByteArray())
                } else {
                    it.loadUrl(mUrl, BaseFragment.webviewHeader)
                }
            }


        }
    }
}
