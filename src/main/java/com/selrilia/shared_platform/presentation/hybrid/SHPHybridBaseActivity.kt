/*
 * Base activity for hybrid screens that reads screen flags from the launching intent, builds the
 * navigation bar from them and acts as the shared API session listener. Sent and completed
 * transactions are counted in two maps. The first map drives the loading indicator and the second
 * decides whether the top fragment's web view may pause when the whole app goes to the background.
 * Successful and failed API calls are reported to the activator, and session errors are mapped to
 * alerts whose OK button exits, returns to main or opens the agreement menu. onCreate registers
 * the listener, onResume registers it again and onDestroy clears it only if this activity still
 * holds it. An external app can be launched for a result, which is routed to callbacks stored just
 * before launch.
 */
package com.selrilia.shared_platform.presentation.hybrid

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPIndicator
import com.selrilia.shared_platform.components.SHSPNavigationBar
import com.selrilia.shared_platform.core.SHSPActivator
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.navigator.NaviInfoItem
import com.selrilia.shared_platform.core.network.SHSPAPISession
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridFragment
import com.selrilia.shared_platform.presentation.menu.view.SHPMenuActivity
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPProfiler
import com.selrilia.shared_platform.view.SHSPIntroActivity
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEvent
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEventView
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment

import java.util.concurrent.ConcurrentHashMap

import net.lanvador.network.CXSession
import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the binding type T; implementing CXSessionEventListener lets the activity be
 * installed in SHSPAPISessionContainer, and LifecycleEventObserver lets it observe the process
 * lifecycle.
 */
abstract class SHPHybridBaseActivity<T : ViewDataBinding> : BaseActivity<T>(), CXSession.CXSessionEventListener, LifecycleEventObserver {
    /**
     * Set to true once a blocking error alert is queued; from then on onSessionExceptionThrown
     * returns at once, so further session errors never stack a second alert. This class never
     * resets it.
     */
    private var _ciriticalOut = false
    protected var _ignoreOnResumeCallShowNotice = false
    /**
     * One-shot flag: the next saveActivator call clears it and skips reporting.
     */
    protected var _ignoreSaveActivator = false
    protected var _navigationBar: SHSPNavigationBar? = null
    /**
     * Read from the "titlereload" extra; decides whether the navigation bar shows its reload
     * button.
     */
    var _titleReload = false
    /**
     * Read from the "toolbar" extra and passed to showToolBar once the navigation bar is found.
     */
    var _toolBar = false
    private var dialog: AlertDialog? = null
    /**
     * Both callbacks are lateinit, so requestMobileIdAppLauncher must run before a result can
     * reach activityResultLauncher. Otherwise the result is ignored, since reading them would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var failCallBackFun: (successString: String?, resultString: String?) -> Unit
    /**
     * When non-null, a non-OK result from the external app starts this intent and then calls the
     * success callback instead of the fail callback.
     */
    private var failIntent: Intent? = null
    /**
     * First argument handed to failCallBackFun on a failed result.
     */
    private var failString: String? = null

    var fragment: SHPHybridFragment? = null
    /**
     * Called with the tapped view before onTitleBackPress when the navigation bar's back button is
     * pressed.
     */
    var mTitleBackCallback : SHSPBaseActivity.ITitleBackCallBack? = null
    var showEventBtn = false

    //성공시 콜백할 함수
    private lateinit var successCallBackFun: (successString: String?, resultString: String?) -> Unit
    /**
     * First argument handed to successCallBackFun.
     */
    private var successString: String? = null

    /**
     * Key used to look up the menu item for notices, event popups and launch events; saveActivator
     * does nothing while it is null or empty.
     */
    protected var menuID: String? = ""
    var _category = ""
    var _contentsWas = ""
    /**
     * Maps an id to the listener stored by setInvocationListner and returned by
     * getInvocationListner.
     */
    var invocationListnerMap = ConcurrentHashMap<String?, SHPInvocationListner?>()
    /**
     * Defaults are replaced in onCreate by the "totalMenu" and "back" extras, which also default
     * to true.
     */
    var _totalMenuEnabled = true
    var _backButtonEnabled = true

    override fun setCollector() {}

    override fun initView(savedInstanceState: Bundle?) {}


    /**
     * Flags must be read from the intent before initialize() runs, so subclasses see the final
     * values there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // intent로 넘어온 indicator text가 있다면 적용
        intent?.let {
            // The "parameter" extra is a JSON string, and only its INIT_START key is used.
            // Malformed JSON is logged and ignored, leaving _indicatorText unchanged.
            if (it.hasExtra("parameter")) {
                try {
                    val param = JSONObject(intent.getStringExtra("parameter"))
                    if (param.has("INIT_START")) {
                        _indicatorText = param.getString("INIT_START");
                    }
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                }
            }
        }

        // Uses the custom indicator text when one was set, otherwise the indicator's default
        // constructor.
        indicator = _indicatorText?.let { SHSPIndicator(this, it) } ?: SHSPIndicator(this)
        // Missing extras fall back to defaults: back, totalMenu and titlebarUnderline become true;
        // titlebar, toolbar, titlereload and eventbutton become false; string extras become "".
        intent.let { extras ->
            _backButtonEnabled = extras.getBooleanExtra("back", true)
            _totalMenuEnabled = extras.getBooleanExtra("totalMenu", true)
            _category = extras.getStringExtra("category") ?: ""
            _contentsWas = extras.getStringExtra("contents_was") ?: ""
            _titleBar = extras.getBooleanExtra("titlebar", false)
            _titleBarUnderline = extras.getBooleanExtra("titlebarUnderline", true)
            _toolBar = extras.getBooleanExtra("toolbar", false)
            _titleReload = extras.getBooleanExtra("titlereload", false)
            // 전자 금융서비스에서 사용, 이벤트용 즐겨찾기 버튼 표시 유무
            showEventBtn = extras.getBooleanExtra("eventbutton", false)
        }

        // Subclass hook, called after all intent flags are applied.
        initialize()

        // The container holds one listener. Setting it here and again in onResume means the most
        // recently created or resumed activity receives session events.
        SHSPAPISessionContainer.instance().setEventListener(this)
        // The process lifecycle observer is added only when the subChannel property equals "03";
        // onDestroy checks the same condition before removing it.
        if ("03" == SHSharedPlatform.instance().stringProperty("subChannel")) {
            //앱이 백그라운드에 잇는지 확인자를 시작
            ProcessLifecycleOwner.get().lifecycle.addObserver(this);
        }
    }

    /**
     * Receives process-wide events, so ON_STOP means the whole app went to the background, not
     * just this activity.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                //앱이 백그라운드로 넘어갈시 처리
                var webview = getTopFragment()?._hybridView
                SHSPLog.d("dohyun", "웹뷰 background , indicator.show : " + indicator?.isShowing + " , 현재 transaction : " + allTransactionSet.size + " , webview : " + webview + " ")
                if(indicator != null) {
                    // The web view keeps running while a request is in flight or the indicator is
                    // visible. For example, with one API call still in allTransactionSet, the size
                    // is 1 and nothing is paused.
                    if (!indicator!!.isShowing && allTransactionSet.size == 0) {
                        webview?.onPause()
                        // WebView.pauseTimers pauses JavaScript timers for every WebView in the
                        // process, not only this one.
                        webview?.pauseTimers()
                    }
                }
            }

            Lifecycle.Event.ON_START -> {
                //앱이 백그라운드에서 포그라운드로 넘어왔을 때 처리
                var webview = getTopFragment()?._hybridView
                SHSPLog.d("dohyun","웹뷰 foreground , webview : " + webview)
                // Resumes on every ON_START with no check of the map, so a view that was never
                // paused is also resumed.
                webview?.onResume()
                webview?.resumeTimers()
            }

            else -> {}
        }
    }

    override fun onResume() {
        // Registers before super.onResume so this activity owns session events again after another
        // activity took them.
        SHSPAPISessionContainer.instance().setEventListener(this)
        super.onResume()
    }

    override fun onDestroy() {
        // Clears the listener only if it is still this activity, so a newer activity's
        // registration is not wiped when an older one is destroyed later.
        if (SHSPAPISessionContainer.instance().eventListener() === this) {
            SHSPAPISessionContainer.instance().setEventListener(null)
        }

        if ("03" == SHSharedPlatform.instance().stringProperty("subChannel")) {
            //앱 foreground/background check 해제
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this);
        }
        super.onDestroy()
    }

    /**
     * Returns null when no listener is stored under the id.
     */
    open fun getInvocationListner(id: String?): SHPInvocationListner? {
        var _invocationListner: SHPInvocationListner? = null
        if(invocationListnerMap.get(id) != null) {
            _invocationListner = invocationListnerMap.get(id)
            SHSPLog.e("PJY", "invocationHybrid : invocationListnerMap Size : " + invocationListnerMap.size)
        }
        return _invocationListner
    }

    open fun setInvocationListner(_invocationListner: SHPInvocationListner?, id: String?) {
        // ConcurrentHashMap throws NullPointerException on a null key or value. A second put with
        // the same id replaces the earlier listener.
        invocationListnerMap.put(id, _invocationListner)
    }

    protected open fun initialize() {}

    /**
     * If the view is missing or is not an SHSPNavigationBar, the cast throws, the exception is
     * printed, and the bar stays unconfigured.
     */
    protected open fun initializeNavigationBar() {
        try {
            _navigationBar = findViewById<View>(R.id.shsp_navigation_bar) as SHSPNavigationBar
            _navigationBar?.let {
                it.setOnReloadButtonListener { onRefresh() }
                it.setOnChangeButtonListener { onChangeTrading() }
                // The optional title callback runs first; then onTitleBackPress, which by default
                // closes the activity.
                it.setOnBackButtonListener { view ->
                    mTitleBackCallback?.onTitleClick(view)
                    onTitleBackPress()
                }
                it.setOnMenuButtonListener {
                    startActivity(Intent(this, SHPMenuActivity::class.java))
                }
                // 즐겨찾기 기능, showEventBtn이 true인 경우 보이게
                if (showEventBtn) {
                    it.setEventButtonVisibility(View.VISIBLE)
                } else {
                    it.setEventButtonVisibility(View.GONE)
                }
                it.setOnEventButtonListener { nowEvent() }
                it.setOnCloseButtonListener { close() }
                // INVISIBLE hides the button but keeps its layout space, so the title position
                // does not shift.
                if (!_backButtonEnabled) {
                    it.setBackButtonVisibility(View.INVISIBLE)
                }
                // The menu button is hidden if either the "totalMenu" extra or the platform's
                // totalMenuEnabled property is false.
                if (!_totalMenuEnabled) {
                    it.setMenuButtonVisibility(View.INVISIBLE)
                }
                if (!SHSharedPlatform.instance().booleanProperty("totalMenuEnabled")) {
                    it.setMenuButtonVisibility(View.INVISIBLE)
                }
                // Because the "titlebar" extra defaults to false, the whole bar is hidden unless a
                // caller asks for it.
                if (!_titleBar) {
                    it.visibility = View.GONE
                }
                if (!_titleBarUnderline) {
                    it.setBottomSeperatorVisibility(View.GONE)
                }
                if (_titleReload) {
                    it.setReloadButtonVisibility(View.VISIBLE)
                } else {
                    it.setReloadButtonVisibility(View.GONE)
                }
                // Runs only when the bar was found, since it sits inside the let block.
                showToolBar(_toolBar)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showToolBar(flags: Boolean) {}

    protected open fun onRefresh() {}

    protected open fun onChangeTrading() {}

    protected open fun nowEvent() {}

    /**
     * Default back behaviour for the navigation bar; subclasses may override it.
     */
    protected open fun onTitleBackPress() {
        close()
    }

    override fun onSessionIncomingTransaction(session: CXSession?, transaction: CXTransaction?) {}
    /**
     * Identifiers of indicator-enabled transactions in flight, used to show the loading indicator
     * on the first one and hide it after the last. The key equals the value.
     */
    val transactionSet = HashMap<String, String>()
    /**
     * Every transmitted transaction is added here and removed on completion; the ON_STOP handler
     * reads its size.
     */
    val allTransactionSet = HashMap<String, String>()

    /**
     * Example: A and B are sent. For A the map is empty, so showLoading runs. For B the size is 1,
     * so it does not run again. Completing A leaves size 1, and completing B empties the map and
     * hides the indicator.
     */
    override fun onSessionTransmitTransaction(session: CXSession?, transaction: CXTransaction) {
        val indicatorEnabled = transaction.indicatorEnabled()
        val indicatorRenewed = transaction.indicatorRenewed()
        if (transaction is SHSPAPITransaction) {
            transaction.indicatorCaptureEnabled()
        }
        // Transactions that renew the indicator are not counted, so they never trigger a second
        // show.
        if (indicatorEnabled && !indicatorRenewed) {
            SHSPLog.d("indicator", "SHSPBaseActivity.onSessionTransmitTransaction")
            // The size is checked before the insert below, so only the first counted transaction
            // shows the indicator.
            if (transactionSet.size <= 0) {
                // UI calls are posted with runOnUiThread so they run on the main thread.
                runOnUiThread {
                    SHSPLog.d("indicator", "SHSPBaseActivity.onSessionTransmitTransaction.showLoading")
                    showLoading(false)
                }
            }
            transactionSet[transaction.identifier()] = transaction.identifier()
        }
        // 모든 트랙잭션에 대해서 트랜잭션 세트에 담는다.
        allTransactionSet[transaction.identifier()] = transaction.identifier()
    }

    override fun onSessionCompleteTransaction(session: CXSession, transaction: CXTransaction) {
        // Removal is keyed by identifier, so a transaction that was never counted is a no-op here,
        // but it can still hide the indicator if the map is empty.
        if (transaction.indicatorEnabled()) {
            SHSPLog.d("indicator", "SHSPBaseActivity.onSessionCompleteTransaction")
            transactionSet.remove(transaction.identifier())
            if (transactionSet.size <= 0) {
                runOnUiThread {
                    SHSPLog.d("indicator", "SHSPBaseActivity.onSessionCompleteTransaction.hideLoading")
                    hideLoading()
                }
            }
        }
        if (transaction is SHSPAPITransaction) {
            // Only SHSPAPITransactions that completed without an error are reported as successes;
            // failures are reported from onSessionExceptionThrown.
            if (transaction.error() == null) {
                // The session target is the key used to read this call's timing from the profiler
                // in sendActivator.
                val sessionId = session.target()
                val code = transaction.code()
                sendActivator(sessionId, code, true, "")
            }
        }
        // 모든 트랙잭션에 대해서 트랜잭션 세트에서 삭제
        allTransactionSet.remove(transaction.identifier())
    }

    /**
     * Order matters: the critical-out check comes first, then the message is built, then the
     * session's ignore flag is checked. A session flagged by an earlier error produces no alert.
     */
    override fun onSessionExceptionThrown(session: CXSession, e: Exception) {
        if (_ciriticalOut) {
            return
        }
        val msg = SHSPAPISessionContainer.errorMessage(this, e)
        SHSPLog.d("", "onSessionExceptionThrown $msg ${e.javaClass.simpleName}")
        var isPopup = false
        var action = SessionErrorAction.NONE
        // The session must be an SHSPAPISession; any other type makes this cast throw.
        val apiso = session as SHSPAPISession
        if (apiso.isIgnoreException) {
            return
        }
        var isShowPop = false
        var _txSkipError = false
        // Only CXTransactionException is inspected. Other exceptions leave isPopup and isShowPop
        // false, so no alert is shown.
        if (e is CXTransactionException) {
            val apiSessionTransaction = e.transaction
            if (apiSessionTransaction is SHSPAPITransaction) {
                isShowPop = apiSessionTransaction.errorPopupEnabled()
                _txSkipError = apiSessionTransaction.controlErrorLevel()
                val sessionId = session.target()
                val code = apiSessionTransaction.code()
                sendActivator(sessionId, code, false, msg)
            }
            // Unlisted exception codes keep action NONE and isPopup false, so they can only reach
            // the second alert branch below.
            when (e.exception) {
                "UNDERCONSTRUCTION" -> {
                    action = SessionErrorAction.EXIT2MAIN
                }

                "UNAUTHORIZED", "CRITICALEXIT" -> {
                    isPopup = true
                    action = SessionErrorAction.CIRITICAL_OUT
                }

                "NONCUSTOMERSHP", "TRANSACTIONABLE" -> {
                    isPopup = true
                    // Flags the session so its later exceptions return early at the
                    // isIgnoreException check, showing only one agreement prompt.
                    apiso.isIgnoreException = true
                    action = SessionErrorAction.AGREE
                }

                "SHARED_PLATFORM_GATEWAY_ERROR" -> {
                    isPopup = true
                    action = SessionErrorAction.EXIT2MAIN
                }
            }
        }
        // A transaction with controlErrorLevel set skips the blocking path even for listed codes
        // and falls through to the errorPopupEnabled check.
        if (isPopup && !_txSkipError) {
            _ciriticalOut = true
            // The in-flight count is dropped so the next transmitted transaction starts counting
            // from empty again.
            transactionSet.clear()
            runOnUiThread(SessionErrorAlertRunnable(msg, action))
        } else if (isShowPop) {
            transactionSet.clear()
            runOnUiThread(SessionErrorAlertRunnable(msg, SessionErrorAction.NONE))
        }
    }

    /**
     * Chosen in onSessionExceptionThrown and applied when the user taps OK. NONE only dismisses
     * the alert.
     */
    enum class SessionErrorAction {
        NONE,
        EXIT2MAIN,
        CIRITICAL_OUT,
        AGREE
    }

    /**
     * The message and action are copied in the init block. It runs after the property initializers
     * above it, so the defaults do not overwrite them.
     */
    private inner class SessionErrorAlertRunnable(message: String, action: SessionErrorAction) :
        Runnable {
        private var _message = ""
        private var _action = SessionErrorAction.NONE
        override fun run() {
            // No alert is shown on an activity that is already finishing.
            if (isFinishing) {
                return
            }
            val alert = SHSPActionAlert()
            val activity: Context = this@SHPHybridBaseActivity
            alert.show(this@SHPHybridBaseActivity,
                null,
                _message,
                null,
                null,
                getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                { dialog: DialogInterface?, which: Int ->
                    when (_action) {
                        SessionErrorAction.EXIT2MAIN -> SHSPNavigator.instance().exitToMain(activity, null)
                        SessionErrorAction.CIRITICAL_OUT -> SHSPNavigator.instance().exit(activity)
                        // Opens the menu whose id is stored in the platform's agreePid property.
                        SessionErrorAction.AGREE -> SHSPNavigator.instance().open(activity, SHSharedPlatform.instance().stringProperty("agreePid"))
                        SessionErrorAction.NONE -> {}
                    }
                },
                false)
        }

        init {
            _message = message
            _action = action
        }
    }

    /**
     * Reports an API result to the activator, with the call's timing from the profiler keyed by
     * session target, then ends and finishes the profiler entry for the code.
     */
    private fun sendActivator(sessionId: String, code: String, isSuccess: Boolean, message: String) {
        try {
            // AUTH and SAML token request calls are not reported, and because this return comes
            // first, their profiler entries are not ended here either.
            if ("AUTH" == code || "SAML token request" == code) {
                return;
            }
            var param = JSONObject()
            param.put("MENU", SHSPNavigator.instance().currentMenuId)
            param.put("CODE", code)
            param.put("INTERVAL", SHSPProfiler.getProfiler("SHAREDPLATFORM_API").getResultTiem(sessionId))
            param.put("SUCCESS", isSuccess)
            param.put("MESSAGE", message)
            SHSPActivator.instance().request(SHSPActivator.Action.API_RESPONSE, param)

            // 로그를 남기고 제거한다.
            SHSPProfiler.getProfiler("SHAREDPLATFORM_API").end(code)
            SHSPProfiler.getProfiler("SHAREDPLATFORM_API").finish()
        } catch (e: JSONException) {
            SHSPLog.trace(e)
        }
    }

    fun showAlertDialog(message: String?) {
        // Skips showing the alert when the activity is finishing; otherwise shows a plain OK
        // alert.
        if (isFinishing) {
            return
        }
        SHSPActionAlert().show(this, null, message, null, null, getString(SHSPCommonUtil.getStringID("shsp_alert_ok")), null, true)
    }

    open fun root(item: NaviInfoItem, parameter: JSONObject) {}

    /**
     * Returns without showing anything when the menu is unknown, when the notice data declines the
     * item, or when this is an intro or hybrid activity. Note that the notice check runs before
     * the type check.
     */
    open fun showNotice() {
        //menuID 가 할당이 되었다고 가정
        val item = SHSPNavigator.instance().menu(menuID) ?: return
        if (!SHSPOneNoticeData.instance().showNoticeFromParam(item)) {
            return
        }
        val category = item.category
        if (this is SHSPIntroActivity || this is SHPHybridActivity) {
            return
        }

        SHSPOneNoticeData.instance().showNotice(menuID, category, false, this, object : SHSPOneNoticeFragment.Listener {
            override fun onContinue() {
                SHSPOneNoticeData.instance().setShowingPopup(false)
            }

            // Clears the showing flag and closes this activity, whereas onContinue only clears the
            // flag.
            override fun onFinish() {
                SHSPOneNoticeData.instance().setShowingPopup(false)
                finish()
            }
        })
    }

    /**
     * Same early returns as showNotice, apart from the notice check; finishing the popup closes
     * this activity.
     */
    open fun showEventPopup() {
        //menuID 가 할당이 되었다고 가정
        val item = SHSPNavigator.instance().menu(menuID) ?: return
        if (this is SHSPIntroActivity || this is SHPHybridActivity) {
            return
        }

        SHSPOneEventPopupData.instance().showEventPopup(menuID, this, object : SHSPOneNoticeFragment.Listener {
            override fun onContinue() {}
            override fun onFinish() {
                finish()
            }
        })
    }

    var _titleBar = true
    var _titleBarUnderline = true

    /**
     * Sends NAVIGATE_BACK only when the navigator has a current menu id and it differs from this
     * screen's. For example, current "A" and menuID "B" set current to "B" and send MENU "B" with
     * the navigator's previous id. A null current id sends nothing and stays null.
     */
    protected open fun saveActivator() {
        // 이전과 다른 경우만 남기도록 처리 하였습니다.
        if (_ignoreSaveActivator) {
            _ignoreSaveActivator = false
            return
        }
        if (TextUtils.isEmpty(menuID)) {
            return
        }

        if (SHSPNavigator.instance().currentMenuId != null && SHSPNavigator.instance().currentMenuId != menuID) {
            try {
                SHSPNavigator.instance().currentMenuId = menuID
                val param = JSONObject()
                param.put("MENU", SHSPNavigator.instance().currentMenuId)
                param.put("PREV", SHSPNavigator.instance().prevMenuId)
                SHSPActivator.instance().request(SHSPActivator.Action.NAVIGATE_BACK, param)
            } catch (e: Exception) {
                SHSPLog.trace(e)
            }
        }
    }

    fun closeEventPopup() {
        // Does nothing when no event popup fragment is present.
        if (SHSPOneEventPopupData.instance().popupFragment != null) {
            SHSPOneEventPopupData.instance().popupFragment.closeEventPopup()
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // LaunchEvent Area
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    open fun getLaunchEventView(): SHSPLaunchEventView? {
        return _launchEventView
    }

    protected open fun showLaunchEvent() {
        // Hands this activity and its menuID to the launch event singleton.
        SHSPLaunchEvent.instance().showLaunchEvent(this, menuID)
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // mobile-id-launcher  외부 앱 요청 영역
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            Heungsoo.logcat("activityResultLauncher callback , resultcode : "+ result.resultCode + " , data : " + result.data);
            // Both callbacks are lateinit; if requestMobileIdAppLauncher has not run yet, the
            // result is dropped instead of throwing.
            if (!::successCallBackFun.isInitialized || !::failCallBackFun.isInitialized) {
                return@registerForActivityResult
            }
            // RESULT_OK reports success. Any other code, such as a cancel, reports failure unless
            // a failIntent was supplied.
            when (result.resultCode) {
                RESULT_OK -> {
                    successCallBackFun(successString, "")
                }

                else -> {
                    try {
                        //ex : intent로 핸들링 할 경우는 여기서 처리
                        //runtime exception등을 대비하여 실패콜백 호출해준다.
                        failIntent?.let {
                            // With a failIntent, the intent is started and the success callback is
                            // called. If starting it throws, the catch calls the fail callback.
                            startActivity(failIntent)
                            successCallBackFun(successString, "")
                        }?: run {
                            failCallBackFun(failString, "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        failCallBackFun(failString, "")
                    }
                }
            }
        }


    //외부앱을 띄우고 callback 받을 intent 처리를 위한 함수
    fun requestMobileIdAppLauncher(intent: Intent, successString: String?, failedString: String?,
                                   successFun: (successString: String?, resultString: String?) -> Unit,
                                   failFun: (successString: String?, resultString: String?) -> Unit,
                                   failIntent: Intent?) {
        // Stores the strings and callbacks before launching, so the result handler sees them. A
        // second request before the first result overwrites them, and only the latest callbacks
        // run.
        this.successString = successString
        this.failString = failedString
        this.successCallBackFun = successFun
        this.failCallBackFun = failFun
        this.failIntent = failIntent
        activityResultLauncher.launch(intent)
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 현재 화면의 fragment 가져오기
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun getTopFragment(): SHPHybridFragment? {
        // Finds the fragment by the name of the top back stack entry. This works only if fragments
        // were added with a back stack name equal to their tag.
        try {
            val fragManager = supportFragmentManager
            // fragment가 없는 경우는 not found
            if (fragManager.backStackEntryCount == 0) {
                // No back stack entry means no web view, so the lifecycle handler skips pause and
                // resume.
                return null
            }
            val bse = supportFragmentManager.getBackStackEntryAt(fragManager.backStackEntryCount - 1)
            val tag = bse.name
            val currentFragment = supportFragmentManager.findFragmentByTag(tag)
            if (currentFragment is SHPHybridFragment) {
                return currentFragment
            }
        } catch (e: Exception) {
        }
        // Also reached when the top fragment is not an SHPHybridFragment or when any lookup
        // throws.
        return null
    }

    /**
     * Empty hook that subclasses override to handle navigator device status changes.
     */
    open fun executeDeviceStatus(status: SHSPNavigator.DeviceStatus, parameter: JSONObject) {

    }

    /**
     * Stored by id in invocationListnerMap; onComplete carries a result string and an error
     * string.
     */
    interface SHPInvocationListner {
        fun onComplete(id: String, result: String, errorString: String)
    }

}
