/*
 * Shows two hybrid web fragments stacked on one portrait screen, each set up from the JSON
 * "parameter" extra of the launching intent. initView calls initialize, and initialize calls
 * navigation. navigation parses the extra into viewModel.top and viewModel.bottom, sizes both
 * containers through setViewValue, resolves each URL, then creates both fragments and commits
 * them. The "master" value picks which pane back presses, goBack/goForward and sharing act on.
 * While a user is logged in, a timer started in onResume and cancelled in onPause extends the
 * session every minute.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.SHSPWebView
import com.selrilia.shared_platform.core.action.SHSPActionAuth
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.databinding.ShpActivityHybridMultiBinding
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginDevice
import com.selrilia.shared_platform.presentation.hybrid.viewModel.SHPHybridMultiViewActivityViewModel
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * The layout defaults to shp_activity_hybrid_multi. A subclass can pass another layout, but
 * navigation still casts that layout's shpHybridContainer1/2 params to LinearLayout.LayoutParams.
 */
open class SHPHybridMultiActivity  constructor(@LayoutRes override val layoutResourceId: Int = R.layout.shp_activity_hybrid_multi) :
    SHPHybridBaseActivity<ShpActivityHybridMultiBinding>() {
    private var _webView: SHSPWebView? = null
    /**
     * Both fragments stay null until navigation creates them, so the safe calls in onRefresh,
     * result and masterView do nothing before that.
     */
    private var topFg: SHPHybridMultiFragment? = null
    private var btmFg: SHPHybridMultiFragment? = null
    /**
     * Read from the "enabledIndicator" key and passed to both fragments; it stays false when the
     * key is absent.
     */
    var enabledIndicator: Boolean = false

    private var viewModel: SHPHybridMultiViewActivityViewModel =
        SHPHybridMultiViewActivityViewModel()

    /**
     * When true, back closes the activity at once instead of first walking the master pane's web
     * history.
     */
    var mIsHistoryNotAllowed = false
    /**
     * Non-null only between startTimer and cancelTimer. startTimer checks mTimer for null so a
     * second resume cannot start a second repeating timer.
     */
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null

    /**
     * The navigation bar is set up before initialize because navigation sets its visibility and
     * title. If the bar is still null, those safe calls are skipped. The back callback is
     * registered last, once the fragments exist.
     */
    override fun initView(savedInstanceState: Bundle?) {

        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        val binding = viewDataBinding
        binding.view = this
        binding.viewModel = viewModel

        initBugReport(binding.shpBugreport)

        initializeNavigationBar()
        initialize()
        onBackPressedDispatcher.addCallback(this, backpressCallback)
    }

    override fun initialize() {
        val intent = this.intent
        navigation(intent)
    }

    /**
     * Forwards the refresh to both panes, not only the master.
     */
    override fun onRefresh() {
        topFg?.onRefresh()
        btmFg?.onRefresh()
    }

    /**
     * Both fragments get the same JSON, each with its own stored callback.
     */
    override fun result(parameter: JSONObject?) {
        topFg?.onResult(parameter, topFg?._callback)
        btmFg?.onResult(parameter, btmFg?._callback)
    }

    /**
     * Enabled from construction, so the dispatcher routes back presses here. It applies the same
     * rule as the onBackPressed override.
     */
    private val backpressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                if (this@SHPHybridMultiActivity.mIsHistoryNotAllowed)  this@SHPHybridMultiActivity.close()
                else this@SHPHybridMultiActivity.backProcess()

            }
        }

    val KEY_TITLE = "title"
    val KEY_URL = "url"
    val KEY_POST = "post"
    val KEY_AGENT = "agent"
    val KEY_INDICATOR = "enabledIndicator"
    val KEY_HISTORY_NOT_ALLOWED = "historyNotAllowed"
    val KEY_TITLE_KEY = "titleKey"
    val KEY_TITLE_CONVERT = "titleConvert"
    val KEY_SHOW_TITLE_BAR = "showTitleBar"

    /**
     * Interval in milliseconds between session extensions, 60000 ms = 60 s.
     */
    private val SESSION_TIMER = 60000
    private var strTitle = ""
    private var titleKey = ""
    private var titleConvert = ""
    private var landingUrl = ""
    private val VIEW_TOP = "top"
    private val VIEW_BOTTOM = "bottom"

    /**
     * Back Process Function
     */
    private fun backProcess () {
        // Only the master pane's history is used. "Top" matches too, because the comparison
        // ignores case. If master is neither "top" nor "bottom", back does nothing at all, not
        // even close.
        if (viewModel.master.equals(VIEW_TOP, ignoreCase = true)) {
            val mHybridWebView = topFg?._hybridView
            if (mHybridWebView != null && mHybridWebView.canGoBack()) {
                mHybridWebView.goBack()
            } else {
                close()
            }
        } else if (viewModel.master.equals(VIEW_BOTTOM, ignoreCase = true)) {
            val mHybridWebView = btmFg?._hybridView
            if (mHybridWebView != null && mHybridWebView.canGoBack()) {
                mHybridWebView.goBack()
            } else {
                close()
            }
        }
    }

    private fun navigation(intent: Intent) {
        val category = intent.getStringExtra("category")
        // A missing category becomes "". The reload methods later pass _category to
        // SHSPConstants.domain.
        this._category = category ?: ""
        val jsonString = intent.getStringExtra("parameter")
        // Without a "parameter" extra, parsing is skipped and the view model keeps its defaults,
        // but the panes below are still built.
        if (jsonString != null) {
            try {
                val jsonObject = JSONObject(jsonString)
                strTitle = jsonObject.optString("title")
                mIsHistoryNotAllowed = jsonObject.optBoolean(KEY_HISTORY_NOT_ALLOWED, false)
                enabledIndicator = jsonObject.optBoolean(KEY_INDICATOR, false)
                titleKey = jsonObject.optString(KEY_TITLE_KEY)
                titleConvert = jsonObject.optString(KEY_TITLE_CONVERT)

                // The bar shows only for the exact string "Y". A missing key defaults to "N",
                // which hides it.
                val isVisibleTitleBar = jsonObject.optString(KEY_SHOW_TITLE_BAR, "N")
                if (isVisibleTitleBar.equals("Y")) {
                    _navigationBar?.visibility = View.VISIBLE
                } else {
                    _navigationBar?.visibility = View.GONE
                }

                // 파라미터 데이터 세팅
                viewModel.master = jsonObject.optString("master")
                viewModel.layoutType = jsonObject.optString("layoutType")

                // Top
                val top = viewModel.top
                try {
                    // getJSONObject throws when the value is missing or not a JSON object, which
                    // sends control to the string fallback.
                    val subJsonObject = jsonObject.getJSONObject(VIEW_TOP)
                    top.pid = subJsonObject.optString("pid")
                    top.url = subJsonObject.optString("url")
                    top.post = subJsonObject.optString("post")
                    top.param = subJsonObject.optString("param")
                    top.height = subJsonObject.optString("height")
                    viewModel.top = top
                } catch (e: Exception) {
                    // Fallback: value given as a "{key=value, ...}" string instead of a JSON object
                    val jsonMulti = jsonObject.optString(VIEW_TOP)
                    // Example: "{pid=A1, height=200}" loses its braces and spaces, becoming
                    // "pid=A1,height=200". Splitting at commas and then at the first "=" sets
                    // pid=A1 and height=200. Spaces inside values are removed, and a comma inside
                    // a value splits it.
                    val mJsonMulti = jsonMulti.replace("{", "")
                    val multis: Array<String?> = mJsonMulti.replace("}", "").replace(" ", "").split(",").toTypedArray()
                    for (mMulti in multis) {
                        // A known key with no "=" has no mValues[1], so it throws. That exception
                        // is caught at the outer catch, which skips the remaining parsing. Unknown
                        // keys are ignored.
                        val mValues: Array<String> = mMulti!!.split("=", limit = 2).toTypedArray()
                        for (mValue in mValues.indices) {
                            when (mValues[0]) {
                                "height" -> top.height = mValues[1]
                                "pid" -> top.pid = mValues[1]
                                "url" -> top.url = mValues[1]
                                "post" -> top.post = mValues[1]
                                "param" -> top.param = mValues[1]
                            }
                        }
                    }
                    viewModel.top = top
                }

                // bottom
                val bottom = viewModel.bottom
                try {
                    // Same two-stage parse as the top pane: a JSON object first, then the
                    // "{key=value, ...}" string fallback.
                    val subJsonObject = jsonObject.getJSONObject(VIEW_BOTTOM)
                    bottom.pid = subJsonObject.optString("pid")
                    bottom.url = subJsonObject.optString("url")
                    bottom.post = subJsonObject.optString("post")
                    bottom.param = subJsonObject.optString("param")
                    bottom.height = subJsonObject.optString("height")
                    viewModel.bottom = bottom
                } catch (e: Exception) {
                    // Fallback: value given as a "{key=value, ...}" string instead of a JSON object
                    val jsonMulti = jsonObject.optString(VIEW_BOTTOM)
                    val mJsonMulti = jsonMulti.replace("{", "")
                    val multis: Array<String?> = mJsonMulti.replace("}", "").replace(" ", "").split(",").toTypedArray()
                    for (mMulti in multis) {
                        val mValues: Array<String> = mMulti!!.split("=", limit = 2).toTypedArray()
                        for (mValue in mValues.indices) {
                            when (mValues[0]) {
                                "height" -> bottom.height = mValues[1]
                                "pid" -> bottom.pid = mValues[1]
                                "url" -> bottom.url = mValues[1]
                                "post" -> bottom.post = mValues[1]
                                "param" -> bottom.param = mValues[1]
                            }
                        }
                    }
                    viewModel.bottom = bottom
                }
            } catch (e: Exception) {
                // Fields assigned before the failure are kept, and the containers and fragments
                // below are still built from them.
                SHSPLog.trace(e)
            }
        }
        val topLayout: FrameLayout = viewDataBinding.shpHybridContainer1
        val bottomLayout: FrameLayout = viewDataBinding.shpHybridContainer2

        try {
            val top = viewModel.top
            val btm = viewModel.bottom

            // Unlike backProcess, this comparison is case-sensitive, so "Top" leaves landingUrl
            // empty.
            if (viewModel.master == VIEW_TOP) {
                landingUrl = top.url
            } else if (viewModel.master == VIEW_BOTTOM) {
                landingUrl = btm.url
            }

            // Both containers must sit in a LinearLayout. Otherwise the cast throws, the catch at
            // the end swallows it, and no fragment is added.
            val topParams = topLayout.layoutParams as LinearLayout.LayoutParams
            val bottomParams = bottomLayout.layoutParams as LinearLayout.LayoutParams
            val viewTopUrl = this.setViewValue(topLayout, topParams, top)
            val viewBottomUrl = this.setViewValue(bottomLayout, bottomParams, btm)

            val style = intent.getStringExtra("style")
            // An unknown style name makes valueOf throw, which also skips both fragments.
            val naviStyle = if (style != null)  SHSPNavigator.Style.valueOf(style) else SHSPNavigator.Style.DEFAULT
            when (naviStyle) {
                SHSPNavigator.Style.DEFAULT -> _navigationBar?.toggleCloseButton(false)
                SHSPNavigator.Style.POPUP -> {
                    _navigationBar?.toggleCloseButton(true)
                    // A popup also turns off the total menu.
                    _totalMenuEnabled = false
                }
                else -> {}
            }

            _navigationBar?.setTitle(strTitle)

            topFg = SHPHybridMultiFragment()
            // A random UUID serves as both the fragment tag and the back stack entry name, so
            // every launch uses unique tags.
            val topTag = UUID.randomUUID().toString()
            // Title lookup codes are given to the top fragment only.
            topFg?.setFindTitleCode(titleKey, titleConvert)
            topFg?.mUrl = viewTopUrl
            topFg?.mPost = top.post
            // A param that is not valid JSON throws here, before either commit, so neither pane is
            // added.
            if (!TextUtils.isEmpty(top.param)) topFg?._parameter = JSONObject(top.param ?: "")

            topFg?.setIndicatorEnabled(enabledIndicator)
            val rTop = supportFragmentManager.beginTransaction()
            topFg?.let { rTop.replace(R.id.shp_hybrid_container1, it, topTag) }
            rTop.addToBackStack(topTag)
            rTop.commit()

            btmFg = SHPHybridMultiFragment()
            val btmTag = UUID.randomUUID().toString()
            btmFg?.mUrl = viewBottomUrl
            btmFg?.mPost = btm.post
            if (!TextUtils.isEmpty(btm.param)) btmFg?._parameter = JSONObject(btm.param ?: "")
            btmFg?.setIndicatorEnabled(enabledIndicator)
            val rBtm = supportFragmentManager.beginTransaction()
            btmFg?.let { rBtm.replace(R.id.shp_hybrid_container2, it, btmTag) }
            rBtm.addToBackStack(btmTag)
            rBtm.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With layoutType "F", height means dp, for example "120" at density 2.0 gives 240 px. Any
     * other layoutType uses height as a weight, so top "1" and bottom "3" split the space 1:3. A
     * missing, zero or non-integer height such as "1.5" makes toIntOrNull give 0, which falls back
     * to weight 1.
     */
    private fun setViewValue(fl: FrameLayout, ll: LinearLayout.LayoutParams, llModel: SHPHybridMultiViewActivityViewModel.MultiLayer): String {
        if (viewModel.layoutType == "F") {
            if ((llModel.height.toIntOrNull() ?: 0) != 0) {
                ll.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, llModel.height.toFloat(), resources.displayMetrics
                ).toInt()
            } else {
                ll.weight = 1f
            }
            // Only this branch reassigns the params to the container. The weight branch only
            // changes the existing params object.
            fl.layoutParams = ll
        } else {
            if ((llModel.height.toIntOrNull() ?: 0) != 0) {
                ll.weight = llModel.height.toFloat()
            } else {
                ll.weight = 1f
            }
        }

        var url = llModel.url
        var category = ""
        // An empty url is looked up by pid in the navigator menu, which can also supply the
        // category. A failed lookup leaves url "" and category "".
        if (TextUtils.isEmpty(url)) {
            val naviMenu = SHSPNavigator.instance().menu(llModel.pid)
            url = naviMenu?.url ?: ""
            naviMenu?.category?.let { category = it }
        }
        SHSPLog.d("DKLog", "[SHPHybridMultiActivity] setViewValue: category => $category")
        // "https" also passes this check. A relative URL is joined to the domain with no
        // separator, so domain "X" plus "/main" gives "X/main".
        if (!url.startsWith("http")) { url = String.format("%s%s", SHSPConstants.domain(category), url) }
        SHSPLog.d("DKLog", "[SHPHybridMultiActivity] setViewValue: url => $url")

        return url
    }

    /**
     * Uses strUrl, or else the menu URL for id s. Nothing happens if the top fragment's view does
     * not exist yet. Relative URLs are joined with "/" to the domain of the intent's _category,
     * not the menu entry's category.
     */
    fun reloadTopWebView(strUrl: String?, s: String?) {
        if (viewModel == null) {
            SHSPLog.d("DKLog", "[SHPHybridMultiActivity] reloadTopWebView: ERROR")
            return
        }

        if (topFg?._hybridView != null) {
            var url = strUrl
            if (TextUtils.isEmpty(url)) url = SHSPNavigator.instance().menu(s)?.url

            if (!url.isNullOrEmpty()) {
                if (!url.startsWith("http")) url = String.format("%s/%s", SHSPConstants.domain(_category), url)
                topFg?._hybridView?.loadUrl(url)
            }
        }
    }

    /**
     * Same rules as reloadTopWebView, applied to the bottom pane.
     */
    fun reloadBottomWebView(strUrl: String?, s: String?) {
        if (viewModel == null) {
            SHSPLog.d("DKLog", "[SHPHybridMultiActivity] reloadBottomWebView: ERROR")
            return
        }

        if (btmFg?._hybridView != null) {
            var url = strUrl
            if (TextUtils.isEmpty(url)) url = SHSPNavigator.instance().menu(s)?.url

            if (!url.isNullOrEmpty()) {
                if (!url.startsWith("http")) url = String.format("%s/%s", SHSPConstants.domain(_category), url)
                btmFg?._hybridView?.loadUrl(url)
            }
        }
    }

    /**
     * Moves the master pane back one page. If master matches neither pane, masterView is null and
     * nothing happens.
     */
    fun goBackToMaster() {
        if (viewModel == null) {
            SHSPLog.d("DKLog", "[SHPHybridMultiActivity] goBackToMaster: ERROR")
            return
        }
        val targetWebView = this.masterView
        targetWebView?.goBack()
    }

    /**
     * Moves the master pane forward one page. If master matches neither pane, nothing happens.
     */
    fun goForwardToMaster() {
        if (viewModel == null) {
            SHSPLog.d("DKLog", "[SHPHybridMultiActivity] goForwardToMaster: ERROR")
            return
        }
        val targetWebView = this.masterView
        targetWebView?.goForward()
    }

    /**
     * Shares the master pane's current URL through the device plugin, with the other two arguments
     * empty.
     */
    fun sharedUrlToMaster() {
        if (viewModel == null) {
            SHSPLog.d("DKLog", "[SHPMultiWebViewActivity] sharedUrlToMaster: ERROR")
            return
        }
        val targetWebView = this.masterView
        if (targetWebView != null) {
            val device = SHPPluginDevice(targetWebView)
            device.sharedContents(targetWebView.url, "", "")
        }
    }

    /**
     * Picks the pane by master, ignoring case. It is null for any other value or before the
     * fragments exist.
     */
    private val masterView: SHPHybridView?
        get() {
            if (viewModel.master.equals(VIEW_TOP, ignoreCase = true)) {
                return topFg?._hybridView
            } else if (viewModel.master.equals(VIEW_BOTTOM, ignoreCase = true)) {
                return btmFg?._hybridView
            }
            return null
        }

    /**
     * Same decision as backpressCallback, for calls that reach this override directly.
     */
    override fun onBackPressed() {
        if (mIsHistoryNotAllowed)  close()
        else backProcess()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        cancelTimer()
    }

    /**
     * Starts only if a user is logged in when the activity resumes. Login is not checked again
     * while the timer runs. The first extension runs immediately (delay 0), then one runs every 60
     * s. Timer(true) uses a daemon thread, and each run posts extendSession to the UI thread.
     */
    protected fun startTimer() {
        if (mTimer == null && SHSPUser.instance().isLogin) {
            mTimer = Timer(true)
            val task = object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        SHSPActionAuth().extendSession()
                    }
                }
            }
            mTimerTask = task
            mTimer?.schedule(task, 0, SESSION_TIMER.toLong())
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so both references are cleared and the next
     * startTimer builds a new one.
     */
    protected fun cancelTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
            mTimerTask = null
        }
    }

    /**
     * Intentionally empty override; this activity registers no collectors.
     */
    override fun setCollector() {
    }
}
