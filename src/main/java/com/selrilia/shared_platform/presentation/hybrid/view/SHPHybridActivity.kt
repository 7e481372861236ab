/*
 * Hosts a stack of hybrid web fragments in one activity, each stored in _fragments under a random
 * UUID that is also its back-stack entry name. Launch intents go through navigation(), which
 * either pushes a new SHPHybridFragment built from intent extras or hands the request to the
 * current fragment's own navigation. Most other methods take the top back-stack entry name and
 * resolve it through _fragments, so results, SMS data, refreshes and notices reach the visible
 * fragment. After every stack change a listener re-applies the navigation bar and the FLAG_SECURE
 * capture rule. It also reads _isPopBackStack, which the close paths set just before popping, to
 * choose between restoring menuID and showing popups.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.navigator.NaviInfoItem
import com.selrilia.shared_platform.core.sms.SHSPSmsRetriever
import com.selrilia.shared_platform.databinding.ShpActivityHybridBinding
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPlugin
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSPProfiler
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The layout defaults to shp_activity_hybrid, and subclasses may pass another id. The binding type
 * stays ShpActivityHybridBinding, so any replacement layout must still produce that binding,
 * including shp_bugreport and shp_hybrid_container.
 */
open class SHPHybridActivity(override val layoutResourceId: Int = R.layout.shp_activity_hybrid) :
    SHPHybridBaseActivity<ShpActivityHybridBinding>(), SHPHybridFragment.EventListener {

    /**
     * Keys are the UUID tags created in navigation(), matching back-stack entry names. Entries are
     * removed in onFragmentDestroyed, so a lookup for a popped entry returns null.
     */
    var _fragments = hashMapOf<String, SHPHybridFragment>()

    /**
     * Both close methods set this to true just before popBackStack. The back-stack listener
     * consumes it once and resets it, so a pop restores menuID and saves the activator instead of
     * showing the event popup and notice.
     */
    var _isPopBackStack: Boolean = false

    /**
     * Read only in onCreate. A subclass must set it to true before super.onCreate reaches that
     * check, or the screen is locked to portrait.
     */
    var _ignoreSetOrientation: Boolean = false

    /**
     * A fresh instance is made on every onResume and set back to null by unregisterSMSReceiver.
     */
    var mSMSRetriever: SHSPSmsRetriever? = null

    var _reactionBackButton: Boolean = false

    /**
     * Enabled from the start and tied to this activity's lifecycle in onCreate, so every system
     * back press goes to processOnBackPressed.
     */
    private val backpressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            processOnBackPressed()
        }
    }

    /**
     * When false, onNewIntent ignores later intents and only the launch intent handled in onCreate
     * is navigated.
     */
    var _newIntentNavigation: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _ignoreOnResumeCallShowNotice = true

        if (_ignoreSetOrientation == false) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        // Closes the "open Activity" step of the process profiler and marks initialisation. The
        // API profiler then starts with progress logging switched off.
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("open Activity")
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("SHPHybridActivity init")

        SHSPProfiler.getProfiler("SHAREDPLATFORM_API").setProgressLogEnabled(false)
        SHSPProfiler.getProfiler("SHAREDPLATFORM_API").begin()

        // Hands this activity to the layout's data-binding variable so bound views can call back
        // into it.
        viewDataBinding.view = this

        // initializeNavigation ends by calling navigation(getIntent()), so the first fragment
        // transaction is committed during onCreate. The back callback is added after that.
        initializeNavigation()
        onBackPressedDispatcher.addCallback(this, backpressCallback)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initBugReport(viewDataBinding.shpBugreport)

        initializeNavigationBar()
    }

    private fun initializeNavigation() {
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {
            }

            override fun onBackStackChangeProgressed(backEvent: BackEventCompat) {
            }

            override fun onBackStackChangeCancelled() {
            }

            override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {
            }

            // Runs after every push or pop. With an empty stack it does nothing. Otherwise it
            // works on the fragment mapped from the top entry name, which may be null if the tag
            // is unmapped.
            override fun onBackStackChanged() {
                val fm = supportFragmentManager
                val count = fm.backStackEntryCount
                if (count > 0) {
                    val fragmentTag = fm.getBackStackEntryAt(count - 1).name
                    val currentFragment = _fragments.get(fragmentTag)
                    if (currentFragment != null) {
                        updateNavigation(currentFragment)
                    }

                    // 히든메뉴 설정 시 캡쳐제한 해제
                    if (SHSPPreference(applicationContext).getBoolean("SHSP_PROPERTY", "CAPTURE_ENABLE")) {
                        Heungsoo.logcat("히든메뉴에서 캡쳐가능하도록 체크함.")
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } else if (SHSharedPlatform.instance().booleanProperty("captureEnabled")) {
                        // Reached only when the hidden-menu preference is off. If the
                        // captureEnabled platform property is set, a top fragment with
                        // _captureEnabled false gets FLAG_SECURE and every other case clears it.
                        // If the property is off, the window flag is left as it was.
                        if (currentFragment != null) {
                            if (currentFragment._captureEnabled == false) {
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                            } else {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                            }
                        } else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        }
                    }

                    // Pop path: menuID is taken from the revealed fragment (null if unmapped) and
                    // saveActivator runs. Push path: the event popup and notice are shown for the
                    // new top.
                    if (_isPopBackStack) {
                        _isPopBackStack = false

                        menuID = currentFragment?._menuID

                        saveActivator()
                    } else {
                        showEventPopup()
                        showNotice()
                    }
                    // Runs on both the push and pop paths.
                    showLaunchEvent()
                }
            }
        })

        // Popped fragments are dropped from _fragments when destroyed, so they can be released.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // Matches by identity, so every key pointing at the destroyed instance is removed
                // and no other fragment is touched.
                _fragments.values.removeAll { it === f }
            }
        }, false)

        // The launch intent is navigated once here. An intent without a "url" extra pushes nothing
        // and leaves the container empty.
        val intent = getIntent()
        navigation(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (_newIntentNavigation) {
            navigation(intent)
        }
    }

    /**
     * Invoked by the SMS retriever callback. The data goes only to the top fragment and is dropped
     * when the stack is empty or the top tag is unmapped.
     */
    fun onSMSReceived(resultData: JSONObject) {
        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        if (count > 0) {
            val fragmentTag = fm.getBackStackEntryAt(count - 1).name
            val currentFragment = _fragments.get(fragmentTag)
            if (currentFragment != null) {
                currentFragment.onSMSReceived(resultData)
            }
        }
    }

    /**
     * Prepares a close without popping anything. It dismisses any showing event popup, calls
     * onClose on the top fragment and records its menu id as prevMenuId. When bridge loading is on
     * and the closing fragment is not a POPUP, it runs checkBridge for the fragment about to be
     * revealed, with an empty JSON object and "DEFAULT".
     */
    protected fun callClose() {
        if (SHSPOneEventPopupData.instance().showingEventPopup) {
            closeEventPopup()
        }

        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        if (count > 0) {
            val fragmentTag = fm.getBackStackEntryAt(count - 1).name
            val lastFragment = _fragments.get(fragmentTag)

            if (lastFragment != null) {
                lastFragment.onClose()

                SHSPNavigator.instance().prevMenuId = lastFragment._menuID
                if (SHSharedPlatform.instance().bridgeLoading && lastFragment._style !== SHSPNavigator.Style.POPUP) {
                    if (count > 1) {
                        // The revealed fragment sits one entry below the top. With 3 entries,
                        // index 2 is closing and index 1 reappears.
                        val appearFragmentTag = fm.getBackStackEntryAt(count - 2).name
                        val appearedFragment = _fragments.get(appearFragmentTag)
                        if (appearedFragment != null) {
                            val menuId = appearedFragment._menuID
                            if (menuId != null) {
                                var info = SHSPNavigator.instance().menu(appearedFragment._menuID)
                                SHSPNavigator.instance().checkBridge(menuId, info, JSONObject(), "DEFAULT")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivers a result to the top fragment. "vue" contents receive an empty callback name, and
     * all other contents receive the callback stored from their launch intent.
     */
    override fun result(resultData: JSONObject?) {
        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        if (count > 0) {
            val fragmentTag = fm.getBackStackEntryAt(count - 1).name
            val lastContents = _fragments.get(fragmentTag)
            if (lastContents != null) {
                if (lastContents.contentsType().equals("vue")) {
                    lastContents.onResult(resultData, "")
                } else {
                    lastContents.onResult(resultData, lastContents._callback)
                }
            }
        }
    }

    /**
     * Requires a "url" extra. Whether a new fragment is pushed or the current one handles the
     * request is decided from the "history" option and the current fragment's checkNavigation.
     */
    protected open fun navigation(intent: Intent) {
        intent.getStringExtra("url") ?: return
        var callback = intent.getStringExtra("callback") ?: ""

        var options = JSONObject()
        var status: JSONObject? = null

        // JSONObject("") throws, so a missing or malformed "status" extra leaves status null and a
        // missing or malformed "option" extra leaves options as an empty object. Neither failure
        // is reported.
        try {
            val temp = intent.getStringExtra("status") ?: ""
            status = JSONObject(temp)
        } catch (e: Exception) {
        }
        try {
            val option = intent.getStringExtra("option") ?: ""
            options = JSONObject(option)
        } catch (e: Exception) {
        }

        // The "style" extra must match a Style constant name exactly, because valueOf has no
        // fallback. Only an absent extra gives DEFAULT.
        var style = intent.getStringExtra("style")?.let {
            SHSPNavigator.Style.valueOf(it)
        } ?: SHSPNavigator.Style.DEFAULT

        // With no current fragment, expr stays false and a new fragment is always pushed.
        // Otherwise the current fragment's checkNavigation(status) decides whether it can take
        // this request itself.
        var expr = false
        if (fragment != null) {
            expr = fragment?.checkNavigation(status)!!
        }
        // The lowercase key is tried first, then the uppercase key, then "DEFAULT". For example,
        // {"HISTORY":"NEW"} yields "NEW", which forces a push even when checkNavigation would
        // accept.
        var history = options.optString("history", options.optString("HISTORY", "DEFAULT"))
        if (history.equals("SINGLE") || history.equals("NEW") || expr == false) {
            var fragment = SHPHybridFragment()

            fragment = fragment

            // Every setting comes from intent extras except _transparent, which comes from
            // options. Boolean defaults are true for capture, accelerator, low_perform, back,
            // CLOSE and totalMenu, and false for titlebar, toolbar and titlereload.
            fragment?.let {
                it._listener = this
                it._menuID = intent.getStringExtra("id") ?: ""
                it._url = intent.getStringExtra("url") ?: ""
                it._style = style
                it._captureEnabled = (intent.getBooleanExtra("capture", true))
                it._category = intent.getStringExtra("category") ?: ""
                it._contentsWas = intent.getStringExtra("contents_was") ?: ""
                it._hwAccerlator = (intent.getBooleanExtra("accelerator", true))
                it._getParameter = intent.getStringExtra("GET_PARAMETER") ?: ""
                it._parameter = intent.getStringExtra("parameter")?.let { p -> JSONObject(p) } ?: JSONObject()
                it._status = status
                it._callback = callback
                it._option = options
                it._title = intent.getStringExtra("title") ?: ""
                it._lowPerformance = (intent.getBooleanExtra("low_perform", true))
                it._backButtonEnabled = (intent.getBooleanExtra("back", true))
                it._closeButtonEnabled = (intent.getBooleanExtra("CLOSE", true))
                it._totalMenuEnabled = (
                    intent.getBooleanExtra(
                        "totalMenu",
                        true
                    )
                )
                // 상단 UI 별도 옵션
                it._titleBar = (intent.getBooleanExtra("titlebar", false))
                it._toolBar = (intent.getBooleanExtra("toolbar", false))
                it._titleReload = (intent.getBooleanExtra("titlereload", false))

                // 투명모드
                it._transparent = (options.optBoolean("TRANSPARENT", false))
            }

            // The navigation bar is updated from the new fragment's settings before the
            // transaction is committed.
            fragment?.apply {
                updateNavigation(this)
            }

            // This UUID is used as both the fragment tag and the back-stack entry name. That
            // shared value is what lets the listener and the lookup methods find the fragment in
            // _fragments.
            val tag = UUID.randomUUID().toString()

            fragment?.apply {
                _fragments.put(tag, this)
            }
            val fm = supportFragmentManager
            val backStackEntryCount = fm.backStackEntryCount

            // The previous top is captured before the new transaction so the REPLACE handling
            // below can act on it.
            var targetFragment: SHPHybridFragment? = null
            var targetFragmentTag: String = ""
            if (backStackEntryCount > 0) {
                val fragmentTag = fm.getBackStackEntryAt(backStackEntryCount - 1).name
                targetFragmentTag = fragmentTag ?: ""
                targetFragment = _fragments.get(targetFragmentTag)
            }

            val tx = fm.beginTransaction()

            fragment?.apply {
                tx.replace(R.id.shp_hybrid_container, this, tag)
            }

            tx.addToBackStack(tag)

            // REPLACE 히스토리: 이전 화면을 웹뷰 뒤로가기 또는 백스택 제거로 대체
            if ("REPLACE" == intent.getStringExtra("HISTORY")) {
                // REPLACE is read from the intent's "HISTORY" extra, not from options. If the
                // previous fragment is jsp content, was opened with currentOption.history SINGLE,
                // or its web view cannot go back, its entry is popped. Otherwise only its web view
                // steps back one page and the entry stays. The pop is queued before tx.commit, so
                // it executes before the new fragment is pushed.
                if (targetFragment != null) {
                    var contentsType = targetFragment.contentsType()

                    val status: JSONObject? = targetFragment._status
                    // For example, a status of {"currentOption":{"history":"SINGLE"}} makes
                    // singlePage true. A status without currentOption makes it false.
                    var singlePage: Boolean = status != null && status.has("currentOption") &&
                        status.optJSONObject("currentOption")?.optString("history", "").equals("SINGLE")

                    var isReplaceReady: Boolean = contentsType.equals("jsp") || singlePage
                    var hybridView = targetFragment._hybridView
                    if (hybridView != null && hybridView.canGoBack() && isReplaceReady == false) {
                        targetFragment._hybridView?.goBack()
                    } else {
                        fm.popBackStack(targetFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                }
            }
            tx.commit()
        } else {
            // 같은 환경값이면 역히스처리아니면 추가히스처리
            if (fragment != null) {
                var prevStatus = fragment?._status
                // Uses Kotlin's nullable equals. If both statuses are null, null equals null is
                // true and history is replaced. A null previous status against a status with url
                // "" compares null to "" and is false.
                if(prevStatus?.optString("url", "").equals(status?.optString("url", ""))) {
                    SHSPNavigator.instance().replaceHistory()
                    options.putOpt("history", "REPLACE")
                }
            }
            // The current fragment navigates in place with the parsed "parameter" extra, or an
            // empty object, and then the notice for the top fragment is shown.
            fragment?.navigation(
                status,
                intent.getStringExtra("parameter")?.let { JSONObject(it) } ?: JSONObject(),
                options,
                callback
            )
            showNotice()
        }
    }

    /**
     * Copies category and contentsWas onto the activity and sets the title from the fragment's
     * _title. It then applies bar visibilities and copies the back and total-menu flags that
     * processOnBackPressed and the base class read.
     */
    open fun updateNavigation(fragment: SHPHybridFragment) {
        _navigationBar?.setTitle(fragment._title)

        val mMenuId = fragment._title

        _category = fragment._category
        _contentsWas = fragment._contentsWas

        if (mMenuId != null) {
            if (_navigationBar != null) {
                // 언어변환 적용
                if (!TextUtils.isEmpty(SHSharedPlatform.instance().stringProperty("language"))) {
                    try {
                        // Splits the title on '.', trims trailing empty pieces and uses the fourth
                        // piece as the key into localeTitle. For example, "@LOC.a.b.key" or
                        // "@LOC.a.b.key." shows localeTitle["key"], and a missing key shows an
                        // empty title. Fewer than four pieces or a null localeTitle throws, and
                        // the catch then shows the raw string.
                        if (mMenuId.startsWith("@LOC")) {
                            // '.'으로 나눈 네 번째 값을 다국어 타이틀 키로 사용
                            val titleParts = mMenuId.split(".").let {
                                it.subList(
                                    0,
                                    it.indexOfLast { l -> l.isNotEmpty() }.takeIf { i -> i >= 0 }
                                        ?.let { i -> i + 1 } ?: 0)
                            }.toTypedArray()

                            val mv2 = titleParts[1]
                            val mv3 = titleParts[2]
                            val mv4 = titleParts[3]

                            val stringResource: JSONObject =
                                SHSPNavigator.instance().localeTitle!!
                            _navigationBar?.setTitle(stringResource.optString(mv4, ""))
                        } else {
                            _navigationBar?.setTitle(mMenuId)
                        }
                    } catch (e: Exception) {
                        // 수신된값이 잘못되었거나 다국어값이 없을경우를 대비
                        _navigationBar?.setTitle(mMenuId)
                    }
                } else {
                    _navigationBar?.setTitle(mMenuId)
                }
            }
        } else {
            _navigationBar?.setTitle("")
        }

        // These calls dereference _navigationBar directly, unlike the guarded calls before and
        // after them.
        if (fragment._titleBar) {
            _navigationBar!!.setVisibility(View.VISIBLE)
        } else {
            _navigationBar!!.setVisibility(View.GONE)
        }

        if (fragment._titleReload) {
            _navigationBar!!.setReloadButtonVisibility(View.VISIBLE)
        } else {
            _navigationBar!!.setReloadButtonVisibility(View.GONE)
        }

        if (fragment._titleChange) {

            _navigationBar!!.setChangeButtonVisibility(
                View.VISIBLE,
                fragment._titleChangeText
            )
        } else {
            _navigationBar!!.setChangeButtonVisibility(View.GONE, "")
        }

        // The close button is always hidden here. The back button is only ever hidden, never made
        // visible again, and the menu button is set INVISIBLE on every call.
        if (_navigationBar != null) {
            _navigationBar?.toggleCloseButton(false)

            if (!fragment._backButtonEnabled) {
                _navigationBar?.setBackButtonVisibility(View.INVISIBLE)
            }
            _navigationBar?.setMenuButtonVisibility(View.INVISIBLE)
            if (SHSharedPlatform.instance().booleanProperty("totalMenuEnabled") == false) {
                _navigationBar?.setMenuButtonVisibility(View.INVISIBLE)
            }

            _backButtonEnabled = fragment._backButtonEnabled
            _totalMenuEnabled = fragment._totalMenuEnabled
        }
    }

    /**
     * Asks the page to run onSHSPNativeClose. If that throws in JavaScript, the page navigates to
     * the shspinterface Navigator.close URL instead. Native close() runs only when evaluating the
     * script throws on the Kotlin side, and with no hybrid view nothing happens.
     */
    private fun callNativeClose() {
        try {
            var hybridView: SHPHybridView? = null
            if (fragment != null) {
                hybridView = fragment?._hybridView
            }

            val script =
                "try {onSHSPNativeClose();}" + " catch (e) {" + "console.log( 'onSHSPNativeClose excetion : ' + e);" + "location.href='shspinterface://Navigator.close';}"
            hybridView?.evaluateJavascript(script, null)
        } catch (e: Exception) {
            close()
            return
        }
    }

    /**
     * With one or zero entries the activity finishes unless checkFinishAndGoMain handles it.
     * Otherwise the top fragment's back(null) decides: "remain" keeps everything, "empty" sends an
     * empty callback, and any other string is passed as the callback to the revealed fragment's
     * onResult before the pop.
     */
    open override fun close() {
        SHSPActionSecureKey().hide()

        callClose()

        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        if (count <= 1) {
            if (checkFinishAndGoMain()) {

            } else {
                finish()
            }
        } else {
            var callback: String? = ""

            var fragment: SHPHybridFragment? = fragment
            if (fragment != null) {
                val responseJson: String? = fragment?.back(null)

                if (responseJson.equals("remain")) {
                    return
                }
                if (responseJson.equals("empty") == false) {
                    callback = responseJson.toString()
                }
            }
            val tag = fm.getBackStackEntryAt(count - 2).name
            fragment = _fragments[tag]
            fragment?.onResult(null, callback)

            fragment = fragment

            // Set before popping so the back-stack listener takes the restore path instead of
            // showing popups.
            _isPopBackStack = true

            try {
                // popBackStack throws once state is saved, so the pop is skipped while the
                // activity is stopping. In that case the stack stays as it is.
                if (fm.isDestroyed == false && fm.isStateSaved == false) {
                    fm.popBackStack()
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Unlike close(), back(parameter) runs before the stack is counted. The parameter is also
     * given to the revealed fragment's onResult. Returns false for "remain", true when this was
     * the last entry (it is popped without finishing the activity) and false otherwise.
     */
    override fun close(parameter: JSONObject?): Boolean {
        SHSPActionSecureKey().hide()

        callClose()

        var callback: String? = ""
        var fragment: SHPHybridFragment? = fragment
        if (fragment != null) {
            val responseJson: String? = fragment?.back(parameter)
            if (responseJson.equals("remain")) {
                return false
            }
            if (responseJson.equals("empty") == false) {
                callback = responseJson.toString()
            }
        }
        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        val isLast: Boolean
        if (count <= 1) {
            isLast = true
        } else {
            val tag = fm.getBackStackEntryAt(count - 2).name
            fragment = _fragments[tag]
            fragment?.onResult(parameter, callback)

            fragment = fragment
            isLast = false
        }
        _isPopBackStack = true

        try {
            if (fm.isDestroyed == false && fm.isStateSaved == false) {
                fm.popBackStack()
            }
        } catch (e: Exception) {

        }
        return isLast
    }

    /**
     * Routes the legacy back path through the same handling as the dispatcher callback.
     */
    override fun onBackPressed() {
        SHSPLog.d("", "")

        processOnBackPressed()
    }

    /**
     * Does nothing while the current fragment disabled the back button via updateNavigation.
     * Otherwise back controllers registered by the page take priority, then POPUP style closes
     * through JavaScript, and any other style closes through the navigator.
     */
    private fun processOnBackPressed() {
        if (_backButtonEnabled == false) {
            return
        }

        var controllers = fragment?._backController
        if (fragment != null && controllers != null && !controllers.isEmpty()) {
            // Only the most recently registered controller is notified, with {"id": its id} sent
            // to its "controller" callback. The page stays open and decides what back means.
            var value = fragment?._backController?.last()

            // 콜백데이터 생성필요
            var contentsView = fragment?._hybridView

            contentsView?.let {
                val callbackValue = JSONObject()
                var plugin = SHPPlugin(it)
                callbackValue.putOpt("id", value?.optString("id", ""))
                plugin.callback(
                    true,
                    value?.optString("controller", ""),
                    arrayOf<Any>(callbackValue)
                )
            }
        } else {
            if (fragment?._style === SHSPNavigator.Style.POPUP) {
                callNativeClose()
            } else {
                // If hide() reports true, that press is consumed and the navigator close is
                // skipped.
                if (!SHSPActionSecureKey().hide()) {
                    SHSPNavigator.instance().close(this, null)
                }
            }
        }
    }

    /**
     * Walks the stack from the top down and pops entries until a fragment's root(parameters) stops
     * the walk. "unnecessary" stops without popping. Another non-"empty" answer above the bottom
     * pops that entry, sends the answer to the fragment below and stops. "empty", or any answer
     * from the bottom entry, pops and continues.
     */
    override fun root(item: NaviInfoItem, parameters: JSONObject) {
        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        var fragment: SHPHybridFragment? = null
        var tx = fm.beginTransaction()
        for (i in 0 until count) {
            val index = count - 1 - i;
            val tag = fm.getBackStackEntryAt(index).name
            fragment = _fragments.get(tag)

            fragment = fragment

            if (fragment == null) {
                // Unmapped entries are popped without asking anything.
                fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                val responseJson: String = fragment.root(parameters)
                if (responseJson.equals("unnecessary")) {
                    break
                }

                if (responseJson.equals("empty") == false && index > 0) {
                    fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                    // popBackStack only queues the pop, so index-1 still names the entry below.
                    // For example, with 3 entries where index 2 answers "empty" and index 1
                    // answers "cb", both are popped and index 0's page receives "cb".
                    val appeardTag = fm.getBackStackEntryAt(index - 1).name
                    val appearedFragment = _fragments.get(appeardTag)

                    fragment = appearedFragment

                    // runOnUiThread runs the block at once when already on the main thread, and
                    // posts it otherwise.
                    this.runOnUiThread(Runnable {
                        if (responseJson.isNotEmpty() && appearedFragment != null) {
                            appearedFragment._hybridView?.let {
                                var plugin = SHPPlugin(it)
                                plugin.callback(
                                    responseJson,
                                    parameters
                                )
                            }
                        }
                    })
                    break
                } else {
                    tx.let { fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
                }
            }
        }
        tx.commit()
    }

    /**
     * Forwards the device status to the current fragment's web view. Nothing happens without a
     * fragment or a view.
     */
    override fun executeDeviceStatus(status: SHSPNavigator.DeviceStatus, parameters: JSONObject) {
        var fragment: SHPHybridFragment? = fragment
        if (fragment != null) {
            fragment._hybridView?.executeDeviceStatus(status, parameters)
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-registered on every resume to match the unregister in onPause.
        registerSMSReceiver()

        // Reloads the top fragment only when the navigator reports that a refresh is pending.
        if (SHSPNavigator.instance().applyRefreshPreviousHibrid()) {
            val fm = supportFragmentManager
            val count = fm.backStackEntryCount
            if (count > 0) {
                val fragmentTag = fm.getBackStackEntryAt(count - 1).name
                val lastFragment = _fragments.get(fragmentTag)
                lastFragment?.refresh()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Removes the transition animation when setCloseNoAnimation(true) was called.
        if (disableCloseAnim) {
            overridePendingTransition(0, 0)
        }

        unregisterSMSReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterSMSReceiver()
    }

    /**
     * Forwards a refresh request to the top fragment only.
     */
    override fun onRefresh() {
        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        if (count > 0) {
            val fragmentTag = fm.getBackStackEntryAt(count - 1).name
            val lastFragment = _fragments.get(fragmentTag)
            if (lastFragment != null) {
                lastFragment.onRefresh()
            }
        }
    }

    override fun setCollector() {
    }

    /**
     * 문자수신 대기 receiver 등록
     */
    private fun registerSMSReceiver() {
        // Any previous retriever is unregistered first, so repeated resumes never leave two
        // receivers active. Results are routed to onSMSReceived.
        SHSPLog.d("SMS", "registerSMSReceiver")
        if (mSMSRetriever != null) {
            mSMSRetriever!!.unregisterSMSReceiver()
            mSMSRetriever = null
        }

        mSMSRetriever = SHSPSmsRetriever(this) { resultData: JSONObject ->
            onSMSReceived(resultData)
        }

        mSMSRetriever!!.registerSMSReceiver()
    }

    /**
     * 문자수신 대기 receiver 해제
     */
    private fun unregisterSMSReceiver() {

        // Called from both onPause and onDestroy. The null check makes the second call do nothing.
        SHSPLog.d("SMS", "unregisterSMSReceiver")
        if (mSMSRetriever != null) {
            mSMSRetriever!!.unregisterSMSReceiver()
            mSMSRetriever = null
        }
    }

    fun onNavigation(menu: String?, parameters: JSONObject?): Boolean {
        return true
    }

    override fun onHybridReady(fragment: SHPHybridFragment?) {
        // Launched on the main dispatcher so fragments may report readiness from any thread.
        CoroutineScope(Dispatchers.Main).launch {
            hideLoading()
        }
    }

    /**
     * Commits are asynchronous, so a fragment whose transaction has not executed yet is found only
     * through the _fragments fallback.
     */
    protected fun findFragmentByTag(fm: FragmentManager, tag: String?): Fragment? {
        return fm.findFragmentByTag(tag) ?: _fragments[tag]
    }

    fun setCloseNoAnimation(disable: Boolean) {
        disableCloseAnim = disable
    }

    /**
     * Shows the top fragment's event popup first and then its notice, both hosted by this
     * activity.
     */
    override fun showNotice() {
        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        if (count <= 0) {
            return
        }
        val fragmentTag = fm.getBackStackEntryAt(count - 1).name
        val lastFragment = _fragments.get(fragmentTag)

        if (lastFragment != null) {
            lastFragment.showEventPopup(this)
        }

        if (lastFragment != null) {
            lastFragment.showNotice(this)
        }
    }

    /**
     * Forwards only to the top fragment. The back-stack listener calls this after each push or
     * pop.
     */
    override fun showLaunchEvent() {
        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        if (count > 0) {
            val fragmentTag = fm.getBackStackEntryAt(count - 1).name
            val lastFragment = _fragments.get(fragmentTag)
            if (lastFragment != null) {
                lastFragment.showLaunchEvent(this)
            }
        }
    }

    /**
     * Set by setCloseNoAnimation and read in onPause.
     */
    var disableCloseAnim: Boolean = false
}
