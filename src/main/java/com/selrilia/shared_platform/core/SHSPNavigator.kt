/*
 * Routes screen requests for the platform. open() looks up a menu entry by id and passes it
 * through a chain of gates: alimi-only screens, minimum version, runtime permissions, session and
 * agreement state, authority, notices, bridge and a duplicate-call guard. It then starts a native
 * or hybrid activity with the menu's settings packed as intent extras. The single instance from
 * instance() holds the shared state: menu maps built from server data, the last opened id and
 * parameter, and a StateFlow list of NaviInfoItem that the history methods rewrite in coroutines.
 * An optional lifecycle callback tracks activities and launches the first menu; other helpers
 * cover URL schemes, external apps, store links, layer popups, transitions, menu-list filtering
 * and analytics.
 */
package com.selrilia.shared_platform.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.selrilia.shared_platform.core.navigator.NaviInfoItem
import com.selrilia.shared_platform.domain.model.ResponseActivityData
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkItem
import com.selrilia.shared_platform.domain.model.entity.ResponseEventItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import android.content.Context
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.presentation.utils.LoginInfoUserType
import com.selrilia.shared_platform.utils.SHSPProfiler
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.selrilia.shared_platform.components.SHSPIndicator
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity
import com.selrilia.shared_platform.core.network.SHSPAPICardPayContainer
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.presentation.base.BaseComposeActivity
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMainActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridTransparentActivity
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil
import com.selrilia.shared_platform.presentation.utils.endsWithDigit
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSStringUtil
import com.selrilia.shared_platform.view.SHSPIntroActivity
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException
import android.os.Build
import com.selrilia.shared_platform.R
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.selrilia.shared_platform.view.allplus.main.popup.center.SHSPCommonHybridDialogFragment
import com.selrilia.shared_platform.view.allplus.main.popup.center.base.SHSPPopupCenterFragment
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import kotlin.Pair
import android.content.ActivityNotFoundException
import android.util.Log
import androidx.fragment.app.DialogFragment
import java.net.URISyntaxException
import java.net.URLDecoder

class SHSPNavigator {
    var isNetFunnel = false

    var useAssetForTest = false

    /**
     * Dropped by clearVersion(), which clearDataAndUnregisterListener() calls right after clearing
     * the platform's in-memory meta data.
     */
    var version: List<ResponseVersionInfoItem>? = null
    var downloadFontList: JSONArray? = null
    var cameraApi1ModelList: JSONArray? = null
    var foldableModelList: JSONArray? = null
    var downloadFontPath: String? = null

    /**
     * Menu entries keyed by menu id. menu() and menuJson() read this map, and checkDevMenu()
     * overwrites entries in it. While it is null, every lookup returns null and open() shows the
     * "screen id not found" alert.
     */
    var menus: ConcurrentHashMap<String, ResponseMenuItem>? = null
    /**
     * Non-null while the lifecycle callback tracks an activity. A null value is what makes the
     * next created or started activity launch the default menu. detachActivity() resets it to null
     * once the tracked data reports that the activity stopped.
     */
    var _activity: ResponseActivityData? = null
    /**
     * App link entries keyed by app id. When the map is set, executeApp() and toStoreDirect()
     * ignore ids that are not in it. When it is null, those methods go ahead and then find no
     * entry.
     */
    var externalApp: HashMap<String, ResponseAppLinkItem>? = null
    var updateNotice: HashMap<String, String>? = null
    /**
     * The visible menu tree that createMenuList() rebuilds from _allMenuList. Items hidden by OS,
     * channel or version rules are left out.
     */
    var showMenuList: MutableList<ResponseMenuListItem>? = null
    var _allMenuList: List<ResponseMenuListItem>? = null
    /**
     * Items below the top level that carry a url, each with its breadcrumb path set.
     * createShowMenuList() fills it.
     */
    var searchMenuList: MutableList<ResponseMenuListItem>? = null
    /**
     * Maps a menu id to a pair of (title, depth-1 menu id). createAllMenuListHashMap() builds it.
     * saveHistoryMenu() only records ids that appear in this map.
     */
    var allMenuListHashMap: HashMap<String, Pair<String, String>>? = null
    var allEventList: List<ResponseEventItem>? = null

    /**
     * Menu id of the last open() that passed the duplicate-call guard. launchDefaultMenu() prefers
     * it over the stored start-up menu. clearBeforeMenu() resets it so the next identical open is
     * not dropped.
     */
    var savedMenuId: String? = null
    var localeTitle: JSONObject? = null

    lateinit var currentActivity: SHSPBaseActivity

    /**
     * Development menu entries, keyed by menu id, that checkDevMenu() lays over the loaded menus
     * on each activity resume.
     */
    var devMenuJson: JSONObject? = null

    /**
     * Wall-clock time in ms of the previous open() that reached the duplicate-call guard. It is
     * updated on every such call, including calls the guard drops.
     */
    var openCallTime = 0L

    /**
     * One-shot flag: enableRefreshPreviousHibrid() sets it, and applyRefreshPreviousHibrid() reads
     * it and clears it.
     */
    var refreshPreviousHibrid = false

    //메뉴 JSON 의 Key 중복 검사 여부와 그 결과 메시지
    var checkDuplicateKeyForJsonMsg: String? = null
    var __checkDuplicateKeyForJson = true

    /**
     * The navigation history, newest entry last. Each edit copies value, changes the copy and
     * emits it, so a list handed out earlier never changes. Edits launch their own coroutines and
     * return at once, so a read right after an edit call may still see the old list.
     */
    val naviHistoryFlow: MutableStateFlow<List<NaviInfoItem>> = MutableStateFlow(mutableListOf())
    private lateinit var naviHistoryFlowJob: Job

    /**
     * The collector starts as soon as the instance is built, which is what lets naviHistoryFlowJob
     * be lateinit.
     */
    init {
        startNaviHistoryFlow()
    }

    //현재 실행된 화면의 menuid 정보
    var currentMenuId: String? = ""
    var prevMenuId: String? = ""

    /**
     * Collects on an IO scope without acting on the values. The job stays active until
     * stopNaviHistoryFlow() cancels it.
     */
    private fun startNaviHistoryFlow() {
        naviHistoryFlowJob = CoroutineScope(Dispatchers.IO).launch {
            naviHistoryFlow.collect { }
        }
    }

    private fun stopNaviHistoryFlow() {
        naviHistoryFlowJob.cancel()
    }

    /**
     * The new item becomes the newest entry, at the end of the list.
     */
    open fun addHistory(item: NaviInfoItem) {
        CoroutineScope(Dispatchers.Default).launch {
            val currentHistory = naviHistoryFlow.value.toMutableList()
            currentHistory.add(item)
            naviHistoryFlow.emit(currentHistory)
        }
    }
    /**
     * Drops the newest entry. An empty history is re-emitted unchanged.
     */
    open fun closeHistroy() {
        CoroutineScope(Dispatchers.Default).launch {
            val currentHistory = naviHistoryFlow.value.toMutableList()
            if (currentHistory.isNotEmpty()) {
                currentHistory.removeLast()
            }
            naviHistoryFlow.emit(currentHistory)
        }
    }
    /**
     * The loop removes the first element of the reversed copy, that is, the newest entry, and then
     * stops. On an empty history it removes nothing and emits the empty list.
     */
    open fun popHistory() {
        CoroutineScope(Dispatchers.Default).launch {
            val currentHistory = naviHistoryFlow.value.toMutableList()
            for (item in currentHistory.reversed()) {
                currentHistory.remove(item)
                break
            }
            naviHistoryFlow.emit(currentHistory)
        }
    }

    /**
     * Removes the two newest entries and puts the newest one back, so only the entry beneath the
     * top disappears: [A, B, C] becomes [A, C]. With one entry, [A] stays [A]. An empty history
     * emits nothing.
     */
    open fun replaceHistory() {
        CoroutineScope(Dispatchers.Default).launch {
            val currentHistory = naviHistoryFlow.value.toMutableList()
            if (currentHistory.isNotEmpty()) {
                val lastItem = currentHistory.last()
                for (item in currentHistory.reversed()) {
                    currentHistory.remove(item)
                    break
                }
                for (item in currentHistory.reversed()) {
                    currentHistory.remove(item)
                    break
                }
                currentHistory.add(lastItem)
                naviHistoryFlow.emit(currentHistory)
            }
        }
    }

    /**
     * Set by registerActivityLifecycleCallbacks(). clearDataAndUnregisterListener() sets it back
     * to null, after which registering again is possible.
     */
    var _lifecycleCallback: NavigatorActivityLifecycleCallback? = null

    //navigator 와 application 은 WeakReference 로 참조한다.
    class NavigatorActivityLifecycleCallback(
        val navigator: WeakReference<SHSPNavigator>,
        private val application: WeakReference<Application>,
    ) : Application.ActivityLifecycleCallbacks {
        /**
         * isFirst is read before attachActivity() fills _activity, so only an activity that finds
         * nothing tracked launches the default menu. A cleared navigator reference counts as not
         * first.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val isFirst = navigator.get()?.let { it._activity == null } ?: false
            attachActivity(activity)
            if (isFirst) launchDefaultMenu(activity)
        }

        /**
         * Same first-activity check as on create. An activity that is already finishing is
         * attached, but it never launches the default menu.
         */
        override fun onActivityStarted(activity: Activity) {
            val isFirst = navigator.get()?.let { it._activity == null } ?: false
            attachActivity(activity)
            if (activity.isFinishing) {
                SHLog.i("@@@ act started - ${activity.javaClass} is finishing")
            } else {
                SHLog.i("@@@ act started - ${activity.javaClass} is not finishing")
                if (isFirst) launchDefaultMenu(activity)
            }
        }

        /**
         * Dev menus are reapplied on every resume, so entries placed in devMenuJson take effect at
         * the next screen change.
         */
        override fun onActivityResumed(activity: Activity) {
            SHLog.i("@@@ act resumed - ${activity.javaClass}")
            Octo.setActivity(activity)
            navigator.get()?.checkDevMenu()
        }

        /**
         * Pause and stop both detach. detachActivity() clears the tracked data only when
         * stopActivity() on it returns true for this activity.
         */
        override fun onActivityPaused(activity: Activity) {
            SHLog.i("@@@ act paused - ${activity.javaClass}")
            detachActivity(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            SHLog.i("@@@ act stopped - ${activity.javaClass}")
            detachActivity(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            SHLog.i("@@@ act saveInstanceState - ${activity.javaClass}")
        }

        /**
         * Destruction detaches as well. An activity started with the REFRESH_DATA_BASEINFO extra
         * set to true also drops the in-memory data.
         */
        override fun onActivityDestroyed(activity: Activity) {
            SHLog.i("@@@ act destroyed - ${activity.javaClass}")
            detachActivity(activity)
            //데이터 갱신 오류 처리
            if (activity.intent != null && activity.intent.getBooleanExtra("REFRESH_DATA_BASEINFO", false)) {
                // This also unregisters the callback and nulls _lifecycleCallback, so no activity
                // is tracked until registerActivityLifecycleCallbacks() runs again.
                navigator.get()?.clearDataAndUnregisterListener()
            }
        }

        //=== Util method ===
        private fun attachActivity(activity: Activity) {
            // GoogleApiActivity is not tracked.
            if (activity.javaClass.toString().contains("com.google.android.gms.common.api.GoogleApiActivity")) return
            // Inside this block, this is the nullable navigator. With a cleared reference, each ?.
            // step is skipped and nothing is tracked.
            with(navigator.get()) {
                //깊게 쌓이는 Activity 방어 처리
                this?.removeReactNativeActivitiesWithHighDepth(activity)

                // Only the first attached activity is recorded. Later activities do not replace it
                // until a detach clears _activity.
                if (this?._activity == null) {
                    this?._activity = ResponseActivityData(activity)
                }
                // A screen that is no SHSPBaseActivity leaves currentActivity as it was.
                (activity as? SHSPBaseActivity)?.let { this?.currentActivity = it }
            }
        }

        private fun detachActivity(activity: Activity) {
            if (activity.javaClass.toString().contains("com.google.android.gms.common.api.GoogleApiActivity")) return
            with(navigator.get()) {
                // check is true only when the tracked data's stopActivity() reports this activity.
                // A null _activity gives false, and then nothing changes.
                val check = this?._activity?.stopActivity(activity) ?: false
                if(check){
                    this?._activity = null
                    // When SHSPNaviCommonUtil.isRunningTest() is true, the callback also removes
                    // itself from the application once the tracked activity stops.
                    if(SHSPNaviCommonUtil.isRunningTest()){
                        application.get()?.unregisterActivityLifecycleCallbacks(this?._lifecycleCallback)
                    }
                }
            }
        }

        // 최초 실행이면 인트로를, 아니면 저장된 메뉴 또는 시작 메뉴를 띄운다.
        private fun launchDefaultMenu(activity: Activity) {
            // The first-run preference defaults to "Y", so an unset preference counts as a first
            // run and opens the intro menu id.
            if (SHSPNaviCommonUtil.getPreference(
                    KeyConst.PREFERENCE_IS_FIRST,
                    "Y"
                ) == "Y"
            ) {
                SHSPNaviCommonUtil.startActivity(activity, KeyConst.DefaultMenuId.INTRO.id)
            } else {
                // Uses the stored start-up menu, falling back to the general main id. A non-null
                // savedMenuId from this process overrides both.
                var willLaunchMenuId = SHSPNaviCommonUtil.getPreference(
                    KeyConst.PREFERENCE_START_UP_MENU,
                    KeyConst.DefaultMenuId.GENERAL_MAIN.id
                )
                navigator.get()?.savedMenuId?.let { willLaunchMenuId = it }
                SHSPNaviCommonUtil.startActivity(activity, willLaunchMenuId)
            }
        }
    }

    private val _commandReceiverMap by lazy { CommandReceiverMapFactory() }

    /**
     * Parameter of the last open() that passed the duplicate-call guard. The guard compares it by
     * toString() with the next call's parameter, so key order inside the JSON matters.
     */
    var savedParameter: JSONObject? = JSONObject()

    /**
     * Menu id taken from an item's url, mapped to (title, url). createShowMenuList() adds to it,
     * and createMenuList() does not clear it, so entries from earlier builds stay.
     */
    var showMenuListHashMap: HashMap<String, Pair<String, String>>? = HashMap()



    companion object {
        @JvmStatic
        fun instance(): SHSPNavigator {
            // Creates the navigator on the first call and hands back the same instance afterward.
            __instance = __instance ?: SHSPNavigator()
            return __instance!!                 //리턴시점에 절대 null 없는 것이 보장됨.!!를 그래서 사용.
        }

        // Same id that open() treats as the main screen: it is the default movePid off subChannel
        // "03", and on the hybrid branch it forces SHPHybridMainActivity.
        const val GENERAL_MAIN_ID = "ACXMI02010010"
        // Cap used by removeReactNativeActivitiesWithHighDepth(): when a sixth live React Native
        // screen is attached, the oldest tracked one is finished.
        const val MAX_REACT_NATIVE_DEPTH = 5

        // onShspScheme() matches the same two intent-URL markers and the store prefix, written
        // there as literals.
        const val INTENT_PROTOCOL_INTENT = "#Intent;"
        const val INTENT_PROTOCOL_START = "intent:"
        const val GOOGLE_PLAY_STORE_PREFIX = "market://details?id="

        //Navigation Key
        const val KEY_ACCELERATOR = "accelerator"
        const val KEY_AUTHORITY = "authority"
        const val KEY_ACTIVITY = "activity"
        const val KEY_APP_AUTH = "appAuth"
        const val KEY_APP_NEED_EXIT = "appNeedExit"
        const val KEY_BACK_MAIN = "back_main"
        const val KEY_ANDROID = "android"
        const val KEY_CATEGORY = "category"
        const val KEY_URL = "url"
        const val KEY_CLOSE = "close"
        const val KEY_DATA_CLOSE = "CLOSE"

        const val KEY_TITLE = "title"
        const val KEY_PARAMETER = "parameter"
        const val KEY_ID = "id"
        const val KEY_PERFORMANCE = "low_perform"
        const val KEY_RETURN_MENU_ID = "return_menu_id"
        const val KEY_CAPTURE = "capture"

        const val KEY_TOTALMENU = "totalMenu"
        const val KEY_TARGETMENU = "targetMenu"
        const val KEY_DATA_HISTORY = "HISTORY"
        const val KEY_CAMP_URL = "camp_url"
        const val KEY_EVENT_BUTTON = "eventbutton"
        const val KEY_DEPTH = "depth"
        const val KEY_CONTENTS_WAS = "contents_was"

        const val VALUE_SHOW_MEMBERSHIP = "SHOW_MEMBERSHIP"
        const val VALUE_SHOW_CATEGORY = "SHOW_CATEGORY"
        const val VALUE_SHOW_MAIN_TAB = "SHOW_MAIN_TAB"
        const val VALUE_EXTERNAL = "EXTERNAL"
        const val VALUE_INTERNAL = "INTERNAL"

        const val KEY_TITLEBAR = "titlebar"
        const val KEY_TITLERELOAD = "titlereload"

        const val KEY_TOOLBAR = "toolbar"
        const val KEY_IMAGE_TITLE = "imageTitle"

        const val KEY_CHECK_PERMISSION = "checkPermission"
        // Set to true when open() targets a main activity class. While it is true, a RESET history
        // and toMain() go to the main screen directly instead of through SHSPIntroActivity.
        @JvmStatic
        var fromIntro: Boolean = false
        const val KEY_STATIC = "static"
        const val KEY_BACK = "back"
        const val KEY_STYLE = "style"
        const val KEY_DUPLICATE_CIF_CALLBACK_PID = "callBackPID"
        const val KEY_DUPLICATE_CIF_CALLBACK_PARAMETER = "callBackParam"

        const val VALUE_NEW = "NEW"
        const val VALUE_DEFAULT = "DEFAULT"
        const val VALUE_POPUP = "POPUP"
        const val VALUE_SINGLE = "SINGLE"

        const val VALUE_SIMPLE = "SIMPLE"

        const val VALUE_FREE = "FREE"

        const val KEY_DATA_ANIMATION = "ANIMATION"
        const val KEY_DATA_ANIMATION_TYPE = "ANIMATION_TYPE"

        const val KEY_DATA_GET_PARAMETER = "GET_PARAMETER"
        const val KEY_DATA_CURSOR = "CURSOR"
        const val KEY_DATA_OPTION = "OPTION"
        const val KEY_DATA_TITLE = "TITLE"
        const val KEY_DATA_LIMIT = "LIMIT"
        const val KEY_DATA_TRANSPARENT = "TRANSPARENT"
        const val KEY_DATA_NOTICE_POPUP_ENABLED = "noticePopupEnabled"
        const val KEY_DATA_MARKETING_POPUP_ENABLED = "marketingPopupEnabled"

        const val KEY_DATA_LINKSTYLE = "LINK_STYLE"

        const val KEY_MENUS = "menus"

        const val KEY_ASPECTRATIO = "aspectRatio"

        const val KEY_TILTEBAR_UNDERLINE = "titlebarUnderline"

        const val TAG_VERSION = "VERSION"

        const val SUPER_MAIN_CLASS =
            "com.selrilia.shared_platform.presentation.main.view.SHPMainActivity"

        const val VALUE_INIT_START = "INIT_START"
        const val VALUE_NONE = "NONE"
        const val VALUE_CLEAR = "CLEAR"
        const val VALUE_AUTH = "AUTH"
        const val VALUE_REPLACE = "REPLACE"
        const val VALUE_RESET = "RESET"
        const val VALUE_MAIN_RESTART = "MAIN_RESTART"

        @Volatile
        private var __instance: SHSPNavigator? = null
        const val REQUEST_SHSP = 100
        // Resolves to 101. close() sets it as the result code of an activity it finishes.
        const val RESULT_SHSP_CLOSE = REQUEST_SHSP + 1 //101

        const val VALUE_PASS_UPDATEAUTH = "PASS_UPDATEAUTH"
        @Volatile
        private var cachedInstance: SHSPNavigator? = null

    }
    /**
     * Receivers keyed by id. executeCommand() broadcasts to all of them, and registering an id
     * that already exists replaces the earlier receiver.
     */
    private val commandReceiverMap: ConcurrentHashMap<String, CommandReceiver> by lazy {
        ConcurrentHashMap()
    }

    /**
     * Implemented by components that want every command passed to executeCommand(), together with
     * its JSON parameter.
     */
    interface CommandReceiver
    {
        fun onReceive(command: String, resultData: JSONObject)
    }

    /**
     * A single-method interface, so a lambda can be passed where a result listener is expected.
     */
    fun interface CommandListener {
        fun onResult(resultData: HashMap<String, Any>?)
    }

    // Keeps only the first history entry
    private fun clearHistoryMain() {
        // [A, B, C] becomes [A]. A history with zero or one entry is re-emitted as it is.
        CoroutineScope(Dispatchers.Default).launch {
            val temp = naviHistoryFlow.value.toMutableList()
            while (temp.size > 1) {
                temp.removeLast()
            }
            naviHistoryFlow.emit(temp)
        }
    }

    /**
     * Empties the history asynchronously, like every other history edit.
     */
    fun clearHistory() {
        CoroutineScope(Dispatchers.Default).launch {
            val temp = naviHistoryFlow.value.toMutableList()
            temp.clear()
            naviHistoryFlow.emit(temp)
        }
    }

    /**
     * Reads the newest entry synchronously. An empty history gives an empty JSONObject, and putOpt
     * skips null values, so missing fields are left out rather than set to null.
     */
    fun currentHistory(): JSONObject {
        return naviHistoryFlow.value.toMutableList().let { temp ->
            JSONObject().apply {
                if (temp.isNotEmpty()) {
                    putOpt("id", temp.last().id)
                    putOpt("uniqueKey", temp.last().uniqueKey)
                    putOpt("parameters", temp.last().parameter)
                    putOpt("option", temp.last().option)
                    putOpt("root", temp.last().root)
                    putOpt("callback", temp.last().callback)
                }
            }
        }
    }

    /**
     * Registers only when the "logging" boolean property is true and no callback is held yet. Both
     * references are weak, so the callback neither keeps the navigator nor the application alive.
     */
    fun registerActivityLifecycleCallbacks(context: Context) {
        if (!SHSharedPlatform.instance().booleanProperty("logging")) return
        if (null != _lifecycleCallback) return
        // applicationContext must be an Application here; the cast throws for any other type.
        val application = context.applicationContext as Application
        _lifecycleCallback = NavigatorActivityLifecycleCallback(WeakReference(this), WeakReference(application))
        application.registerActivityLifecycleCallbacks(
            _lifecycleCallback as Application.ActivityLifecycleCallbacks
        )
    }

    /**
     * Opening the current id again leaves prevMenuId alone; a new id shifts the current one into
     * prev. Current A, open B: prev A, current B. Open B again: unchanged.
     */
    private fun setMenuIds(menuId: String?) {
        if (null != currentMenuId && menuId == currentMenuId) {
            return
        }
        prevMenuId = currentMenuId
        currentMenuId = menuId
    }

    fun enableRefreshPreviousHibrid() {
        refreshPreviousHibrid = true
    }

    /**
     * apply returns the Boolean it was called on, which was captured before the block ran. So a
     * set flag yields true once and false after that.
     */
    fun applyRefreshPreviousHibrid(): Boolean {
        return refreshPreviousHibrid.apply {
            refreshPreviousHibrid = false
        }
    }

    /**
     * SET_PUSH_TOKEN also stores the token in SHSPConstants before the broadcast. Every registered
     * receiver gets the command, and a null parameter is passed as an empty JSONObject.
     */
    fun executeCommand(command: String, parameter: JSONObject?, resultListener: CommandListener) {
        if (command == "SET_PUSH_TOKEN")
            SHSPConstants.pushToken = parameter?.optString("pushToken", "")
        commandReceiverMap.forEach { (_, receiver) ->
            receiver.onReceive(command, parameter ?: JSONObject())
        }
    }

    fun regiCommandReceiver(id: String, receiver: CommandReceiver) {
        commandReceiverMap[id] = receiver
    }

    fun unregiCommandReceiver(id: String) {
        // Removing an id that is not registered does nothing.
        commandReceiverMap.takeIf { it.containsKey(id) }?.remove(id)
    }

    /**
     * onFailed has a default empty body, which leaves onComplate as the single abstract method and
     * lets a lambda implement it.
     */
    fun interface loginListener {
        fun onComplate(request: JSONObject?, resultData: HashMap<String, Any>)

        fun onFailed(request: JSONObject?, resultData: HashMap<String, Any>) {}
    }

    /**
     * toLogin() always gets an empty JSONObject; parameter is only handed back to the listener or
     * read for a follow-up open. Without a listener, a user who has not agreed goes to the
     * agreement screen. Otherwise the screen described by parameter's "Navigator.open" object
     * (key, parameter, option, isShowNotice, callback) opens.
     */
    fun login(context: Context, parameter: JSONObject? = null, listener: loginListener? = null) {
        SHSPActionNavigator().toLogin(context, JSONObject()) { resultData ->
            if (null != listener) {
                if (SHSPUser.instance().isLogin()) {
                    listener.onComplate(parameter, resultData)
                } else {
                    listener.onFailed(parameter, resultData)
                }
            } else if (!SHSPUser.instance().isAgree()) {
                open(context, SHSharedPlatform.instance().stringProperty("agreePid"))
            } else if (null != parameter && parameter.has("Navigator.open")) {
                try {
                    parameter.optJSONObject("Navigator.open").let {
                        open(
                            context,
                            it.optString("key", ""),
                            Style.DEFAULT,
                            it.optJSONObject("parameter"),
                            it.optJSONObject("option"),
                            null,
                            -1,
                            it.optBoolean("isShowNotice", true),
                            it.optString("callback", "")
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Builds the same shape that login() reads back from "Navigator.open". Null parameter, option
     * or callback values are left out, and any put failure leaves a partly filled object.
     */
    fun openStatus(
        key: String,
        parameter: JSONObject?,
        option: JSONObject?,
        isShowNotice: Boolean,
        callback: String?
    ): JSONObject {
        return JSONObject().apply {
            try {
                put("key", key)
                parameter?.let {
                    put("parameter", parameter)
                }
                option?.let {
                    put("option", option)
                }
                put("isShowNotice", isShowNotice)
                callback?.let {
                    put("callback", callback)
                }
            } catch (e: Exception) {
            }
        }
    }

    // The alimi program's login screens call this first: the expiry notice that the platform's settings hold
    // (EXPIRED_NOTICE, kept by SHSharedPlatform.putExpiredNoticeSetting) is shown to the user, its texts one a line.
    fun checkExpiredFromAlimi(activity: Activity) {
        // A missing or non-object setting ends here. Each key's value becomes one line, in keys()
        // order, with blank values skipped: {"a":"x","b":" ","c":"y"} shows "x" and "y" on two
        // lines.
        val notice = SHSharedPlatform.instance().objectProperty("expired_notice") as? JSONObject ?: return
        val message = notice.keys().asSequence().map { notice.optString(it) }.filter { it.isNotBlank() }.joinToString("\n")
        // A finishing activity cannot host a dialog, so nothing is shown then.
        if (message.isEmpty() || activity.isFinishing) return
        android.app.AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    // Returns false when the screen is blocked for alimi-only customers and a redirect or alert was shown
    fun alimiOnlyChecker(context: Context, id: String?, isAlimi: LoginInfoUserType): Boolean {
        // The checks only apply on subChannel "03" with a logged-in user. A null id always passes.
        if (null == id) return true

        if (SHSharedPlatform.instance().stringProperty("subChannel") != "03")
            return true

        if (!SHSPUser.instance().isLogin())
            return true // 로그인 여부 체크

        // Ids are matched in upper case, so "main" counts the same as "MAIN".
        val uppercaseId = id.uppercase()

        // Other user types are sent to ACMLG03010010P06 from these screens
        if (LoginInfoUserType.SUPER_SOL_USER != isAlimi && id != "ACMLG03010010P06") {
            // These main and summary screens send a user who is not SUPER_SOL_USER to
            // ACMLG03010010P06 with history CLEAR. Opening ACMLG03010010P06 itself is exempt,
            // which keeps the redirect from looping.
            when (uppercaseId) {
                "ACMXI01040030", "ACMXI01040040", "AISMI01010010", "MAIN",
                "ACXMI01020010", "ACXMI01030010", "ACXMI01040010", "ACXMI01040020" -> {
                    val option = JSONObject()
                    option.put("history", "CLEAR")
                    fromIntro = false
                    open(context, "ACMLG03010010P06", Style.DEFAULT, JSONObject(), option, "")
                    return false
                }
            }
        }

        // Only users with LEGACY_ALIMI set reach the block list below; every other user passes.
        if (!SHSPUser.instance().getBoolean("LEGACY_ALIMI"))
            return true

        // Any id starting with ACM is caught here, so the ACM ids listed below are the only ACM
        // screens let through.
        if (uppercaseId.startsWith("ACXIN") ||
            uppercaseId == "ACXCZ07010010" ||
            uppercaseId == "ACXCZ08020010" ||
            uppercaseId == "ACXCZ03010010" ||
            uppercaseId == "ACXCZ04020010" ||
            uppercaseId == "ACXEV01020010" ||
            uppercaseId == "ABFCO02010010" ||
            uppercaseId.startsWith("ACM")
        ) {
            // Screens still allowed for legacy alimi users
            if (uppercaseId == "ACMLG03010010P06" ||
                uppercaseId == "ACMWM03020010" ||
                uppercaseId == "ACMWM03060010" ||
                uppercaseId == "ACMWM03080010" ||
                uppercaseId == "ACMWM03080020" ||
                uppercaseId == "ACMWM03090010"
            ) {
                return true
            } else {
                // Blocked screens get a two-button alert. "나중에" only closes it, and "가입하기" opens
                // ACMLG03010010P06 with history CLEAR.
                SHSPActionAlert().show(
                    context,
                    null,
                    "현재 예시뱅크 통합알림함 전용고객 상태입니다.\n" +
                            "예시뱅크의 모든 서비스를 이용하시려면 재가입이 필요합니다.\n" +
                            "예시뱅크 앱 재가입을 진행하시겠습니까?",
                    "나중에", { _, _ ->
                    }, "가입하기",
                    { _, _ ->
                        val option = JSONObject()
                        option.put("history", "CLEAR")
                        fromIntro = false
                        // The button opens on the tracked currentActivity instead of the context
                        // passed to this method.
                        instance().open(instance().currentActivity, "ACMLG03010010P06", Style.DEFAULT, JSONObject(), option, "")
                    },
                    false
                )
                return false
            }
        }
        return true
    }

    /**
     * Only this overload restarts the SHAREDPLATFORM_PROCESS profiler, with progress logging off,
     * before delegating.
     */
    fun open(context: Context, key: String?): Boolean {
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").setProgressLogEnabled(false)
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").begin()

        return open(context, key, Style.DEFAULT, null)
    }

    fun open(context: Context, key: String?, style: Style, parameter: JSONObject?): Boolean {
        return open(context, key, style, parameter, extensionClass = null, flags = -1)
    }

    /**
     * Delegates with an empty option, notices shown and an empty callback.
     */
    fun open(
        context: Context,
        key: String?,
        style: Style,
        parameter: JSONObject?,
        extensionClass: Class<*>?,
        flags: Int
    ): Boolean {

        return open(context, key, style, parameter, JSONObject(), extensionClass, flags, true, "")
    }

    fun open(
        context: Context,
        key: String?,
        style: Style,
        parameter: JSONObject?,
        extensionClass: Class<*>?,
        flags: Int,
        isShowNotice: Boolean
    ): Boolean {
        return open(context, key, style, parameter, JSONObject(), extensionClass, flags, isShowNotice, "")
    }

    /**
     * Delegates with no extension class, flags -1 (meaning no extra intent flags) and notices
     * shown.
     */
    fun open(
        context: Context,
        key: String?,
        style: Style,
        parameter: JSONObject?,
        option: JSONObject?,
        callback: String?
    ): Boolean {
        return open(context, key, style, parameter, option, null, -1, true, callback)
    }

    /**
     * value is the string that open() writes into the "style" result field.
     */
    enum class Style(val value: String) {
        DEFAULT("DEFAULT"), POPUP("POPUP");

        companion object {
            /** The style named by value; DEFAULT for any other value. */
            @JvmStatic
            fun parse(value: String?): Style = values().firstOrNull { it.value == value } ?: DEFAULT
        }
    }

    /**
     * setAnimation() matches these names as strings. DONE means no transition.
     */
    enum class AnimationType {
        DEFAULT,
        DONE,
        SLIDE_RIGHT_IN_OUT,
        SLIDE_LEFT_IN_OUT,
        SLIDE_TOP_IN_OUT,
        SLIDE_BOTTOM_IN_OUT,
        FADE_IN_OUT
    }

    /**
     * Returns true when openFood() handles the key or a screen is started through a resolved class
     * (including the AGREEMENT intro). Redirects, alerts, the main-screen route and deferred flows
     * return false. The deferred flows (permissions, auth refresh) call open() again with the same
     * arguments once they finish.
     */
    fun open(
        context: Context,
        key: String?,
        style: Style,
        sendParameter: JSONObject?,
        option: JSONObject?,
        extensionClass: Class<*>?,
        flags: Int,
        isShowNotice: Boolean,
        callback: String?,
    ): Boolean {
        SHSPLog.d("SHPNavigationDebug", "key : $key option : ${option?.toString() ?: ""}")
        // "openFood" on subChannel "03" is handed to a command before any check runs.
        if (openFood(key, context, sendParameter)) {
            return true
        }

        val bankCategory = SHPCommonUtil.getLoginUserGooAlimiCustomer(context)
        if (!alimiOnlyChecker(context, key, bankCategory)) {
            return false
        }

        var processOption: JSONObject? = option
        val result = JSONObject()

        try {
            // Records the requested id and parameter before any gate runs; the duplicate-CIF flow
            // below sends them as callBackPID and callBackParam. An empty key records "MAIN" on
            // subChannel "03" and "ACXMI02010010" otherwise.
            SHSharedPlatform.instance().movePid = (if (TextUtils.isEmpty(key)) (if (SHSharedPlatform.instance()
                    .stringProperty("subChannel") == "03"
            ) "MAIN" else "ACXMI02010010") else key)
            SHSharedPlatform.instance().moveParameter = sendParameter ?: JSONObject()
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }

        // An OPTION object inside the parameter stands in for a missing option argument.
        if ((processOption == null) && (sendParameter != null) && sendParameter.has("OPTION")) {
            processOption = sendParameter.optJSONObject("OPTION")
        }

        val mainMenu = this.menu("MAIN")
        if (mainMenu?.android != null) {
        }
        if (sendParameter != null) {
            SHSPLog.e("parameter", "$sendParameter/$key")
        }

        var opened = false
        var root = false

        // A parameter that carries AGREEMENT skips the menu lookup. It reopens the intro over the
        // existing stack with updateAuth set and counts as opened.
        if ((sendParameter != null) && sendParameter.has("AGREEMENT")) {
            context.startActivity(
                Intent(context, SHSPIntroActivity::class.java)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    .putExtra("updateAuth", true).putExtra("parameter", sendParameter.toString())
            )
            opened = true
        } else {
            var item = this.menu(key) // 메뉴정보 가져오기

            // An id missing from menus, including a null id, ends with an alert and false.
            if (item == null) {
                SHSPLog.d("DKLog_MENU", "화면 아이디를 찾을 수 없습니다.($key)")
                SHSPActionAlert().show(
                    context,
                    null,
                    "화면 아이디를 찾을 수 없습니다.($key)",
                    null,
                    null,
                    "확인",
                    null,
                    false
                )
                return false
            }
            SHSPLog.d("DKLog_MENU", "[] open: $item")

            // Redirect
            if (!item.redirect.isNullOrEmpty()) {
                // Only one level of redirect is followed. A redirect to an unknown id leaves item
                // null, every item?. read below falls back to its default, and the open stops at
                // the empty-class check.
                item = this.menu(item.redirect)
            }

            // minVersion is split by getMapVersion() into MODULE_VERSION and BUILD_VERSIN and
            // compared with the built-in "5.2.2" and build "0000", both converted by
            // getStringNumber(). A higher module number, or the same module with a higher build,
            // means the app is too old. An update alert with a store button then replaces the
            // screen.
            if (!item?.minVersion.isNullOrEmpty()) {
                val appVersion = SHSStringUtil.getStringNumber("5.2.2")
                val buildVersion = SHSStringUtil.getStringNumber("0000")
                val map = SHSStringUtil.getMapVersion(item?.minVersion ?: "")
                val currentAppVersion: Int? = map["MODULE_VERSION"]
                if (currentAppVersion != null) {
                    val currentBuildVersion: Int? = map["BUILD_VERSIN"]
                    if (currentBuildVersion != null) {
                        if (currentAppVersion > appVersion || (currentAppVersion == appVersion && currentBuildVersion > buildVersion)) { // 버전이 작을때 처리
                            SHSPActionAlert().show(
                                context, "",
                                context.getString(SHSPCommonUtil.getStringID("shsp_one_update_notice_msg")),
                                context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                                { _, _ ->

                                },
                                context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                                { _, _ ->
                                    PackageUtil(context)
                                        .launchStore(context.applicationContext.packageName)
                                },
                                false
                            )
                            return false
                        }
                    }
                }
            }

            // 앱 권한 검사
            if (!item?.appAuth.isNullOrEmpty()) {
                // The permission check runs once per call chain: the retry puts checkPermission
                // into the parameter. A null parameter skips the check altogether.
                if (sendParameter != null && !sendParameter.has("checkPermission")) {
                    try {
                        val permission =
                            Permission(context).setPermissions(item?.appAuth).setNeedAppExit(
                                item?.appNeedExit ?: false
                            )
                                .setPermissionListener(object : PermissionListener {
                                    override fun onPermissionDenied(deniedPermissions: java.util.ArrayList<String>?) = onPermissionGranted()
                                    // Reopens with the same arguments. checkPermission is now set,
                                    // so this time the permission check is skipped.
                                    override fun onPermissionGranted() {
                                        try {
                                            sendParameter.put("checkPermission", "Y")
                                            open(
                                                context,
                                                key,
                                                style,
                                                sendParameter,
                                                processOption,
                                                extensionClass,
                                                flags,
                                                isShowNotice,
                                                callback
                                            )
                                        } catch (ex: Exception) {
                                            SHSPLog.trace(ex)
                                        }
                                    }
                                })
                        permission.check()
                        // check() reports later through the listener, so this call returns false
                        // right away and the listener reopens the screen.
                        return false
                    } catch (ex: JSONException) {
                        SHSPLog.trace(ex)
                    }
                }
            }

            var link: String? = item?.url
            var cls: String? = item?.android
            var title: String? = null

            // A TITLE in the parameter overrides the menu's title. An empty TITLE string also
            // overrides it, because only null falls back.
            if ((sendParameter != null) && sendParameter.has("TITLE")) {
                title = sendParameter.optString("TITLE")
            }

            if (title == null) {
                title = item?.title
            }
            val imageTitle = item?.imageTitle
            val submenus = item?.static
            val depth = item?.depth
            val menus = item?.menus

            var animationType: String? = null

            // ANIMATION_TYPE from the parameter, otherwise DEFAULT. The value is later passed to
            // setAnimation() and into the intent.
            if ((sendParameter != null) && sendParameter.has("ANIMATION_TYPE")) {
                animationType =
                    sendParameter.optString("ANIMATION_TYPE", AnimationType.DEFAULT.name)
            }

            if (animationType == null) {
                animationType = AnimationType.DEFAULT.name
            }

            val authority = item?.authority ?: ""
            var category = item?.category ?: ""
            val contentsWas = item?.contentsWas ?: ""
            val back: Boolean = item?.back ?: true
            var close: Boolean = item?.close ?: true

            // A CLOSE key in the parameter overrides the menu's close flag.
            if ((sendParameter != null) && sendParameter.has("CLOSE")) {
                close = sendParameter.optBoolean("CLOSE", true)
            }

            val totalMenu: Boolean = item?.totalMenu ?: true
            val capture: Boolean = item?.capture ?: true
            val targetMenu = item?.targetMenu ?: ""
            val accelerator = item?.accelerator
            var titlebar: Boolean = item?.titlebar ?: false
            val titlebarUnderline: Boolean = item?.titlebarUnderline ?: true
            val titlereload: Boolean = item?.titlereload ?: false
            val toolbar: Boolean = item?.toolbar ?: false
            // Acceleration is on unless the menu says "SOFTWARE", so a missing accelerator also
            // turns it on.
            val activityAccelerator = (accelerator != "SOFTWARE")
            val lowPerform = item?.lowPerform
            val eventbutton = item?.eventbutton ?: false
            var getParam = ""

            if ((sendParameter != null) && sendParameter.has("GET_PARAMETER")) {
                getParam = sendParameter.optString("GET_PARAMETER", "")
            }

            // A titlebar entry in the menu's parameter map overrides the menu field. The cast
            // requires that entry to be a Boolean.
            val itemParam = item?.parameter
            if (itemParam != null && itemParam.containsKey("titlebar")) {
                titlebar = itemParam["titlebar"] as Boolean
            }

            // Short category names are normalized: INVEST becomes INVESTMENT and LIFE becomes
            // INSURANCE. The session lookup and the error-menu mapping below use the normalized
            // names.
            if (category == "INVEST") {
                category = "INVESTMENT"
            } else if (category == "LIFE") {
                category = "INSURANCE"
            }

            // 메뉴별 처리
            if (targetMenu.isNotEmpty()) {
                // Menus with a targetMenu go to that app menu instead of a screen, and open()
                // returns false. targetParameter is the caller's object when one was given, so the
                // defaults are added to it.
                val targetParameter = sendParameter ?: JSONObject()

                try {
                    val param = item?.parameter
                    if (param != null) {
                        // Menu parameters are collected first and written afterward. Keys already
                        // in the caller's parameter win over the menu's defaults.
                        val insertParam = LinkedHashMap<String, Any?>()

                        for ((key1, value) in param) {
                            if (!targetParameter.has(key1)) {
                                insertParam[key1] = value
                            }
                        }

                        for ((key1, value) in insertParam) {
                            targetParameter.putOpt(key1, value)
                        }
                    }
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                }

                SHSPActionNavigator().toAppMenu(context, targetMenu, targetParameter)
                return false
            }

            // For a logged-in user, the BANK gateway session is checked before any screen opens.
            // Failures in these checks are logged and the open continues.
            if (SHSPUser.instance().isLogin) {
                try {
                    val session = SHSPAPISessionContainer.instance()
                        .session(SHSharedPlatform.CATEGORY.valueOf("BANK").gateway)

                    // A CIF error shows the default API error with "(650)" appended. Its OK button
                    // sends the user to the home screen in a new, cleared task.
                    if (session.isCifError) {
                        val errorMessage = (context.getString(SHSPCommonUtil.getStringID("shsp_api_error_default"))
                                + "(650)")

                        SHSPActionAlert().show(
                            context,
                            null,
                            errorMessage,
                            null,
                            null,
                            context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                            { dialog: DialogInterface?, which: Int ->
                                context.startActivity(Intent(Intent.ACTION_MAIN).addCategory(
                                    Intent.CATEGORY_HOME
                                ).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                )
                            }, false
                        )

                        return false
                    } else if (session.isDuplicateCif) {
                        // Duplicate CIF records under different names stop the open. The alert's
                        // OK button leaves for the home screen.
                        if (!session.isSameName) { // 불일치
                            SHSPActionAlert().show(
                                context,
                                null,
                                "고객님 죄송합니다!\n예시은행 고객정보가\n중복으로 확인되고 있습니다.\n\n슈퍼SOL은 예시금융그룹 공동 서비스 플랫폼입니다. 고객님은 예시은행의 정확한 고객정보 확인이 어려워 슈퍼SOL 이용에 제한이 있습니다.\n가까운 예시은행 영업점을 방문하시어 직원에게 '고객정보 통합(병합)' 요청을 해주세요. (신분증 지참)",
                                null,
                                null,
                                context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                                { dialog: DialogInterface?, which: Int ->
                                    context.startActivity(
                                        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                                            .setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            )
                                    )
                                }, false
                            )
                            return false
                        } else { // 일치
                            // In this branch isSameName is true, so only the second test can pick
                            // a pid. The auth pid opens with the original request as callBackPID
                            // and callBackParam, unless that pid is the one being opened, which
                            // then passes through.
                            var pidKey: String? = null
                            if (!session.isSameName && SHSharedPlatform.instance()
                                    .stringProperty("duplicateCifInfoPid") != key
                            ) {
                                pidKey = "duplicateCifInfoPid"
                            } else if (session.isSameName && SHSharedPlatform.instance()
                                    .stringProperty("duplicateCifAuthPid") != key
                            ) {
                                pidKey = "duplicateCifAuthPid"
                            }

                            if (pidKey != null) {
                                // Resets the duplicate-call guard before the redirect.
                                clearBeforeMenu()
                                this.open(
                                    context,
                                    SHSharedPlatform.instance().stringProperty(pidKey),
                                    Style.DEFAULT,
                                    JSONObject().put(
                                        "callBackPID",
                                        SHSharedPlatform.instance().movePid
                                    ).put(
                                        "callBackParam", SHSharedPlatform.instance()
                                            .moveParameter
                                    )
                                )
                                return false
                            }
                        }
                    }
                    // While the session still needs agreement, every screen except the agreement
                    // pid, ACMWM03070020 and SPCM_TERMS is replaced by the agreement screen.
                    if (session.isNeedAgree) {
                        // Asking for the main id while agreement is pending clears fromIntro, so a
                        // later RESET or toMain() goes through the intro again.
                        if (key == "ACXMI02010010") { // 인트로를 열려했으면
                            fromIntro = false
                        }

                        if ((key != SHSharedPlatform.instance()
                                .stringProperty("agreePid")) // 약관동의 화면이 아니면서
                            && key != "ACMWM03070020" && key != "SPCM_TERMS"
                        ) {
                            open(
                                context, SHSharedPlatform.instance().stringProperty("agreePid")
                            )
                            return false
                        }
                    }
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                }
            }

            // AUTH and SIMPLE menus need a logged-in user who has agreed and needs no member
            // conversion. After that, the category session is checked.
            if (authority == "AUTH" || authority == "SIMPLE") {
                if (!SHSPUser.instance().isLogin) {
                    // The OK button starts SHSPLoginActivity with request code 150 and the whole
                    // request in extras (menuId, parameter, noticeShow, options, callback). It
                    // also stores loginMenuId in the parameter. The cast requires context to be an
                    // Activity.
                    SHSPActionAlert().show(
                        context,
                        null,
                        context.getString(SHSPCommonUtil.getStringID("shsp_str_need_to_login")),
                        context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                        { dialog: DialogInterface?, which: Int -> },
                        context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                        { dialog: DialogInterface?, which: Int ->
                            sendParameter?.putOpt("loginMenuId", key)
                            (context as Activity).startActivityForResult(
                                Intent(
                                    context,
                                    SHSPLoginActivity::class.java
                                ).putExtra("menuId", key)
                                    .putExtra("parameter", sendParameter.toString())
                                    .putExtra("noticeShow", isShowNotice).putExtra("options", option.toString())
                                    .putExtra("callback", callback),
                                150
                            )
                        },
                        false
                    )
                    return false
                } else if (!SHSPUser.instance().isAgree) { // 약관동의 진행
                    clearBeforeMenu()
                    open(context, SHSharedPlatform.instance().stringProperty("agreePid"))
                    return false
                } else if (SHSPSimpleSignManager.needMemberConversion(authority)) {
                    SHSPSimpleSignManager.moveConversionPage(context, sendParameter)
                    return false
                }
                //after login
                else if (category.isNotEmpty()) {
                    try {
                        // valueOf throws for a category that is not a CATEGORY constant name; the
                        // catch then lets the open continue past these checks.
                        val session = SHSPAPISessionContainer.instance().session(
                            SHSharedPlatform.CATEGORY.valueOf(category).gateway
                        )
                        // The non-member preference is read only when the "logging" property is
                        // true; otherwise it counts as false.
                        val isNonMember =
                            if (SHSharedPlatform.instance().booleanProperty("logging"))
                                SHSPPreference(context).getBoolean("SHSP_PROPERTY", "IS_NONMEMBER")
                            else false

                        // A session under construction blocks members with an alert. The text
                        // starts with the category code, followed by the session's message or a
                        // default one.
                        if (session.isUnderconstruction && !isNonMember) {
                            SHSPActionAlert().show(
                                context,
                                null,
                                if (TextUtils.isEmpty(session.underconstructionMessage)) {
                                    SHSPConstants.getCategoryCode(
                                        session.key
                                    ) + context.getString(SHSPCommonUtil.getStringID("shsp_api_error_under_construction"))
                                } else {
                                    SHSPConstants.getCategoryCode(
                                        session.key
                                    ) + session.underconstructionMessage
                                },
                                null,
                                null,
                                context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                                { dlg: DialogInterface?, which: Int -> },
                                false
                            )
                            return false
                        }

                        // With an updated session, a non-member, or a non-customer of the category
                        // while updateAuthEnabled is set, goes to that category's error menu. For
                        // a category missing from the when, errorMenuId stays empty and that open
                        // ends in the not-found alert.
                        if (session.isStatusUpdated || isNonMember) {
                            val user = SHSPUser.instance()
                            val isNotCustomer = (!user.isCustomer(category))
                            if ((session.updateAuthEnabled && isNotCustomer) || (isNonMember)) {
                                var errorMenuId: String? = ""
                                when (category) {
                                    "BANK" -> errorMenuId = "ACMCO28010010"
                                    "CARD" -> errorMenuId = "ACMCO28010020"
                                    "INVESTMENT", "INVEST" -> errorMenuId =
                                        "ACMCO28010030"

                                    "INSURANCE", "LIFE" -> errorMenuId = "ACMCO28010040"
                                }
                                clearBeforeMenu()
                                open(context, errorMenuId)
                                return false
                            }
                        } else {
                            // A session whose status has not been updated is refreshed first. Once
                            // updateAuth finishes, open() is called again with the same arguments;
                            // if it fails, nothing opens.
                            clearBeforeMenu()
                            SHSPAPISessionContainer.instance()
                                .updateAuth(object : SHSPAPISessionContainer.AuthListener {
                                    override fun onSessionContainerAuthFinished(container: SHSPAPISessionContainer) {
                                        open(
                                            context,
                                            key,
                                            style,
                                            sendParameter,
                                            processOption,
                                            extensionClass,
                                            flags,
                                            isShowNotice,
                                            callback
                                        )
                                    }

                                    override fun onSessionContainerAuthFailed(
                                        container: SHSPAPISessionContainer,
                                        e: Exception
                                    ) {
                                    }
                                })
                            return false
                        }
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                    }
                }
            } else if ((cls != null) && cls.isNotEmpty()) {
                // The card pay activity under simple sign goes to member conversion instead.
                if ((cls == "com.selrilia.shared_platform.view.allplus.SHPCardPayActivity") && SHSPSimpleSignManager.isSimpleSign()) {
                    SHSPSimpleSignManager.moveConversionPage(context, sendParameter)
                    return false
                }
            }

            // Without TRANSFER_ACCOUNT_CHECKED, subChannel "02" goes to the app menu
            // TRANSFER_ACCOUNT. Any other channel reopens as SPHB_APBKTF00000001 with the flag
            // set. Both paths return false, and a re-entry carrying the flag passes.
            if (key == "SPAP_BANK_APBKET01000000") { // 계좌이체 예외처리
                val param = sendParameter ?: JSONObject()

                if (!param.has("TRANSFER_ACCOUNT_CHECKED")) {
                    if (SHSharedPlatform.instance().stringProperty("subChannel") == "02") {
                        SHSPActionNavigator().toAppMenu(context, "TRANSFER_ACCOUNT", param)
                    } else {
                        try {
                            param.put("TRANSFER_ACCOUNT_CHECKED", true)
                            open(context, "SPHB_APBKTF00000001", style, param, extensionClass, flags)
                        } catch (_: Exception) {
                        }
                    }
                    return false
                }
            }

            // For SUPER_SOL_USER on the listed ids, a hybrid menu class is swapped for a native
            // one and the url is cleared. That moves the open onto the native branch below.
            if (bankCategory == LoginInfoUserType.SUPER_SOL_USER) {
                if (isOpenSuperSolInBox(key)) { // 화면 아이디에 따라 처리
                    if (cls == "com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity") {
                        cls = "com.selrilia.supersol.presentation.ui.inbox.InBoxActivity"
                        link = ""
                    }
                } else if (isOpenSuperSolAccountHistory(key)) {
                    // Outside PRODUCT, the account-history swap also needs a non-null parameter
                    // without isFromNative. In PRODUCT it only depends on the class.
                    if (SHSharedPlatform.instance().stringProperty("environment") != "PRODUCT") {
                        if ((sendParameter != null) && !sendParameter.has("isFromNative") && cls == "com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity") {
                            cls = "com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountActivity"
                            link = ""
                        }
                    } else {
                        if (cls == "com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity") {
                            cls = "com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountActivity"
                            link = ""
                        }
                    }
                }
            }

            // 메뉴별 파라메터 설정
            val itemParameter = item?.parameter

            // param is the caller's own object when one was given, so the menu defaults added here
            // and later puts are visible to the caller.
            val param: JSONObject = sendParameter ?: JSONObject()

            if (itemParameter != null) {
                val insertParam = LinkedHashMap<String, Any?>()

                for ((key1, value) in itemParameter) {
                    if (!param.has(key1)) {
                        insertParam[key1] = value
                    }
                }

                for ((key1, value) in insertParam) {
                    param.putOpt(key1, value)
                }
            }

            // A TRANSPARENT parameter runs the hybrid page as a back process with the menu's
            // static map, and no screen starts.
            if (param.optBoolean("TRANSPARENT", false)) {
                SHSPActionNavigator().loadHybridBackProcess(
                    context,
                    key,
                    param,
                    JSONObject(Gson().toJson(submenus ?: HashMap<String, String>()))
                )
                return false
            }

            // History comes from the parameter's HISTORY (default DEFAULT), then the option's
            // HISTORY, then its history key, so the lowercase key wins. Example: parameter HISTORY
            // NEW with option {"history":"CLEAR"} gives CLEAR. The option keys are read only when
            // the option argument was non-null; an OPTION taken from the parameter sets root but
            // not history.
            var defaultHistory = param.optString("HISTORY", "DEFAULT")

            root = if (processOption != null) processOption!!.optBoolean("root", false) else false

            if (option != null) {
                defaultHistory = processOption!!.optString("HISTORY", defaultHistory)
                defaultHistory = processOption!!.optString("history", defaultHistory)
            }
            // A non-empty url selects the hybrid branch; otherwise the menu's native class is
            // started.
            val enableBrowser = (link != null && link.isNotEmpty())

            if (context is SHSPBaseActivity) {
                // The current screen is captured for the indicator before leaving it.
                SHSPIndicator._capture = context.takeCapture()
            }

            try {
                // Payload for SHSPActivator's NAVIGATE request. IGNORE_SAVE marks a RESET open.
                result.put("INFO", item)
                result.put("MENU", key)
                result.put("PREV", prevMenuId)
                result.put("SUCCESS", true)
                result.put("STYLE", style.value)

                if (param.length() > 0) {
                    result.put("PAREMETER", param)
                }

                if (defaultHistory == "RESET") {
                    result.put("IGNORE_SAVE", true)
                }
            } catch (e: JSONException) {
                SHSPLog.trace(e)
            }

            SHSPOneEventPopupData.instance().setShowingEventPopup(false)

            // 알림함 기능 On/Off
            if (!SHSharedPlatform.instance().booleanProperty("noticeDisabled", false)) {
                if (context is SHSPBaseActivity) {
                    var checkExistNotices = false
                    // This branch gives showNoticeFromParam() the menu item as a JSONObject, while
                    // the AppCompatActivity branch below passes the item itself.
                    if (item != null) {
                        checkExistNotices = SHSPOneNoticeData.instance()
                            .showNoticeFromParam(JSONObject(Gson().toJson(item)))
                    }

                    if (checkExistNotices) {
                        val notices =
                            SHSPOneNoticeData.instance().getNotices(context, key, category, true, null)

                        if (notices != null && notices.length() > 0) {
                            SHSPOneNoticeData.instance().showNotice(
                                key,
                                category,
                                true,
                                context,
                                object : SHSPOneNoticeFragment.Listener {
                                    override fun onContinue() = onFinish()
                                    override fun onFinish() {
                                        setAnimation(context, AnimationType.DEFAULT.name, true)
                                    }
                                })
                            return false
                        }
                    }
                } else {
                    if (context is AppCompatActivity) {
                        val checkExistNotices = item != null && SHSPOneNoticeData.instance().showNoticeFromParam(item)

                        // 알림함 정보 있는지 확인 후 있을경우 아래 쇼노티스 flow
                        if (checkExistNotices) {
                            val notices =
                                SHSPOneNoticeData.instance().getNotices(context, key, category, true, null)

                            if (notices != null && notices.length() > 0) {
                                SHSPOneNoticeData.instance().showNotice(
                                    key,
                                    category,
                                    true,
                                    context,
                                    object : SHSPOneNoticeFragment.Listener {
                                        override fun onContinue() = onFinish()
                                    override fun onFinish() {
                                            setAnimation(context, AnimationType.DEFAULT.name, true)
                                        }
                                    })
                                return false
                            }
                        }
                    }
                }
            }

            // 브릿지 액션
            var spmItem: ResponseMenuItem? = null

            // checkBridge() may also update the platform's bridgeCategory. When it fires, a copy
            // of this menu's entry is filled with the next screen's pid, category, style,
            // parameter, title and history. Of that copy, only bridgeNextCategory is passed on
            // here, to the bridge toast.
            if (checkBridge(key, item, param, defaultHistory)) {
                menu("ACMCO27010010")
                spmItem = this.menu(key)?.copy()

                try {
                    // The bridge control flags are removed so they do not reach the next screen.
                    param.remove("isClearBridge")
                    param.remove("isSkipBridge")
                    param.remove("isForceBridge")

                    // For the two browser keys the bridge came from the parameter, so it is
                    // removed there, and the copy's history is set to NEW.
                    if (isInternalBrowserKey(key)) {
                        param.remove("bridge")
                    }

                    val bridgeOption = processOption
                    if (bridgeOption != null) {
                        param.putOpt("OPTION", bridgeOption)
                    }

                    if (spmItem != null) {
                        spmItem.bridgeNextPid = key
                        spmItem.bridgeNextCategory = SHSharedPlatform.instance().bridgeCategory
                        spmItem.bridgeNextStyle = style.value
                        spmItem.bridgeNextParam =
                            Gson().fromJson(
                                param.toString(),
                                HashMap::class.java
                            ) as HashMap<String, Any>?
                        spmItem.bridgeNextType = "1"

                        spmItem.TITLE = title
                        spmItem.ANIMATION_TYPE = animationType
                        spmItem.HISTORY = if (isInternalBrowserKey(key)) "NEW" else defaultHistory
                        if (spmItem.title?.isEmpty() == true) {
                            spmItem.title = title
                        }

                        // Built as a query string. With bridgeCategory "CARD" and title "My Page",
                        // GET_PARAMETER becomes "bridgeNextCategory=CARD&title=My%20Page": the "+"
                        // that URLEncoder writes for a space is turned into %20 in the title only.
                        val sMenuId =
                            "bridgeNextCategory" + (if (TextUtils.isEmpty(SHSharedPlatform.instance().bridgeCategory)) "=&" else "=" + URLEncoder.encode(
                                SHSharedPlatform.instance().bridgeCategory
                            ) + "&")
                        val sTitle =
                            if (TextUtils.isEmpty(title)) "title=" else "title=" + URLEncoder.encode(title)
                                .replace("+", "%20")

                        spmItem.GET_PARAMETER = sMenuId + sTitle
                    }
                } catch (e: JSONException) {
                }

                SHSPMainUtil.instance().setBridgeToastInfo(spmItem?.bridgeNextCategory, 6000)
            }

            // On subChannel "02", a pending card pay join is checked against the server once. This
            // runs in the background and does not hold up the open.
            if (SHSharedPlatform.instance().stringProperty("subChannel") == "02") {
                SHSPLog.e("SHSPNavigator", "SBANK_SUB_CHANNEL 진입")

                val jobGb = SHSPPreference(context).getString("SHPCardPay", "joinConfirm")

                if (!jobGb.isNullOrEmpty()) {
                    val validCardPayKey = SHSPUser.instance().getString("VALID_CARDPAY_KEY")

                    // The server is asked only when no VALID_CARDPAY_KEY is cached. Each failure
                    // path stores "N", so the request is not repeated while that value stays.
                    if (validCardPayKey.isNullOrEmpty()) {
                        val sso_uuid = SHSPAES.getDecryptedString(
                            context.getSharedPreferences(
                                context.packageName
                                        + ".shared_platform", Context.MODE_PRIVATE
                            ).getString(
                                "SSO_UUID", ""
                            )
                                .toString()
                        )
                        // The request time is formatted as yyyyMMddHHmmss in the device's default
                        // time zone.
                        val today = Calendar.getInstance().time
                        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
                        val now = dateFormat.format(today)

                        SHSPAPICardPayContainer.instance()
                            .requestCardMemberConfirm(sso_uuid, jobGb, now, { api ->
                                try {
                                    val responseString: String? = api.toString()

                                    if (responseString.isNullOrEmpty()) {
                                        SHSPUser.instance().put("VALID_CARDPAY_KEY", "N")
                                    } else {
                                        val responseJson = JSONObject(responseString)
                                        SHSPUser.instance().put("VALID_CARDPAY_KEY", responseJson.getString("validCardpayKey"))
                                    }
                                } catch (e: Exception) {
                                    SHSPUser.instance().put("VALID_CARDPAY_KEY", "N")
                                }
                            }, {
                                SHSPUser.instance()
                                    .put("VALID_CARDPAY_KEY", "N") // 실패한 경우에도 N 으로 저장
                            })
                    } else {
                        // A cached value other than "Y" makes sure a temporary SSO_UUID_TEMP
                        // exists, creating a random UUID only when it is missing or empty. The
                        // cast requires the stored value to be a String.
                        if (validCardPayKey != "Y") {
                            val uuid = SHSPGlobalStorage.instance().get("SSO_UUID_TEMP") ?: ""

                            if ((uuid as String).isEmpty()) {
                                SHSPGlobalStorage.instance().put("SSO_UUID_TEMP", UUID.randomUUID().toString())
                            }
                        }
                    }
                }
            }

            val currentTime = System.currentTimeMillis()
            val intervalTime = currentTime - openCallTime

            // The timestamp moves on every call that gets here, so a repeat is measured from the
            // previous call, whether or not that call was dropped.
            openCallTime = currentTime

            // 같은 메뉴·파라미터로 0.5초 안에 다시 호출되면 무시
            if (enableBrowser && intervalTime < 500 && !savedMenuId.isNullOrEmpty() && key.endsWithDigit() && key == savedMenuId && param.toString() == savedParameter.toString()) {
                SHPCommonUtil.setSplunkMintError(
                    "",
                    "open 함수 중복호출 방어, intervalTime : $intervalTime , menuId : $key , parameter : $param , history : $defaultHistory"
                )
                return false
            }

            savedMenuId = key
            savedParameter = param

            // A menu without a url must name a class; an empty class ends the open with false.
            if (!enableBrowser) {
                if (cls.isNullOrEmpty()) {
                    return false
                }

                try {
                    val intent = Intent().putExtra("id", key).putExtra("style", style.toString())
                        .putExtra("HISTORY", defaultHistory)
                        .putExtra("ANIMATION_TYPE", animationType)
                        .putExtra("back", back)
                        .putExtra("CLOSE", close)
                        .putExtra("totalMenu", totalMenu)
                        .putExtra("capture", capture)
                        .putExtra("category", category)
                        .putExtra("contents_was", contentsWas)
                        .putExtra("accelerator", activityAccelerator)
                        .putExtra("titlebar", titlebar)
                        .putExtra("titlebarUnderline", titlebarUnderline)
                        .putExtra("toolbar", toolbar)
                        .putExtra("titlereload", titlereload)
                        .putExtra("low_perform", lowPerform)
                        .putExtra("eventbutton", eventbutton)
                        .putExtra("imageTitle", imageTitle)
                        .putExtra("parameter", param.toString())

                    if (title != null) {
                        intent.putExtra("title", title)
                    }
                    if (depth != null) {
                        // The depth and static maps travel as JSON object strings, and menus as a
                        // JSON array string.
                        intent.putExtra("depth", JSONObject(depth.toMap()).toString())
                    }
                    if (submenus != null) {
                        intent.putExtra("static", JSONObject(submenus.toMap()).toString())
                    }
                    if (menus != null) {
                        val names: MutableList<String?> = ArrayList()
                        names.addAll(menus)
                        intent.putExtra("menus", JSONArray(names).toString())
                    }

                    // The menu ids, the NAVIGATE request and the analytics run before the class is
                    // loaded, so they happen even when Class.forName then throws and the open
                    // returns false.
                    setMenuIds(key)
                    SHSPActivator.instance().request(SHSPActivator.Action.NAVIGATE, result)

                    if (key == "ACXEV01020010" // 이벤트 상세 화면 별도 처리
                        && SHSharedPlatform.instance().stringProperty("subChannel") == "03"
                    ) {
                        setNaviSplunkMintEventDetail(key, param)
                    } else {
                        setNaviSplunkMintIn(key)
                    }

                    wiseCollectorScreen(context, key, null)

                    val targetClass: Class<*>?
                    if (defaultHistory == "RESET") {
                        clearBeforeMenu()
                        targetClass = if (!fromIntro) {
                            SHSPIntroActivity::class.java
                        } else {
                            null
                        }
                    } else {
                        // A class name containing SHSPMultiWebViewActivity is replaced by
                        // SHPHybridMultiActivity.
                        if (cls != null && cls.contains("SHSPMultiWebViewActivity")) {
                            cls = "com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMultiActivity"
                        }

                        // Opening either main activity class marks that the main screen has been
                        // reached.
                        if (cls != null && cls.contains("SHPMainActivity")) {
                            fromIntro = true
                        } else if (cls != null && cls.contains("SHPHybridMainActivity")) {
                            fromIntro = true
                        }

                        // The main activity class resolves to null, which routes the open to the
                        // main-screen branch instead of starting that class by name.
                        targetClass = if (("com.selrilia.shared_platform.presentation.main.view.SHPMainActivity") != cls) {
                            Class.forName(cls)
                        } else {
                            null
                        }
                    }

                    if (targetClass != null) {
                        intent.setClass(context, targetClass)

                        // SINGLE and NEW start the target in a new task. CLEAR and RESET clear the
                        // stack above an existing instance of it.
                        when (defaultHistory) {
                            "SINGLE", "NEW", "CLEAR", "RESET" -> {
                                val flag =
                                    if (defaultHistory == "SINGLE" || defaultHistory == "NEW") Intent.FLAG_ACTIVITY_NEW_TASK else Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

                                intent.addFlags(flag)
                                context.startActivity(intent)
                            }

                            "REPLACE" -> {
                                // Drops the newest history entry and starts the target. The
                                // calling activity is finished on the main thread 500 ms later.
                                popHistory()
                                context.startActivity(intent)
                                CoroutineScope(Dispatchers.IO).launch {
                                    delay(500)

                                    withContext(Dispatchers.Main) {
                                        (context as? Activity)?.finish()
                                    }
                                }
                            }

                            else ->
                                if (isOpenSuperSolInBox(item?.id)) {
                                    // On subChannel "03", the listed in-box and account-history
                                    // ids are handed to commands with the prepared intent instead
                                    // of being started here.
                                    SHSPActionCommand().execute(
                                        context,
                                        intent,
                                        "Navigator.openInBox",
                                        param,
                                        null
                                    )
                                } else if (isOpenSuperSolAccountHistory(item?.id)) {
                                    SHSPActionCommand().execute(
                                        context,
                                        intent,
                                        "Navigator.openAccountHistory",
                                        param.put("key", item?.id),
                                        null
                                    )
                                } else {
                                    // The known base activity types start through their
                                    // activityResultNaviOpenLauncher, so results come back to
                                    // them. Any other context uses startActivity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                                    if (context is SHSPBaseActivity) {
                                        context.activityResultNaviOpenLauncher.launch(intent)
                                    } else if (context is SHPHybridBaseActivity<*>) {
                                        context.activityResultNaviOpenLauncher.launch(intent)
                                    } else if (context is BaseComposeActivity) {
                                        context.activityResultNaviOpenLauncher.launch(intent)
                                    } else if (context is BaseActivity<*>) {
                                        context.activityResultNaviOpenLauncher.launch(intent)
                                    } else {
                                        context.startActivity(intent)
                                    }
                                    SHSPLog.d(
                                        "SHPNavigationStartActivity",
                                        "${context.javaClass.simpleName} -> ${targetClass.simpleName}"
                                    )
                                }
                        }

                        opened = true
                    } else {
                        // A null target means the main screen: a MainModule.open command on
                        // subChannel "03", otherwise SHPHybridMainActivity over the existing
                        // stack. Either way, no history entry is added.
                        opened = false

                        if (SHSharedPlatform.instance().stringProperty("subChannel") == "03") {
                            SHSPActionCommand().execute(
                                context,
                                intent,
                                "MainModule.open",
                                null,
                                null
                            )
                        } else {
                            intent.setClass(
                                context, SHPHybridMainActivity::class.java
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            context.startActivity(intent)
                        }
                    }

                    setAnimation(context, animationType, true)
                } catch (e: Exception) {
                    // Any failure while building or starting the intent returns false, and no
                    // history entry is added.
                    SHSPLog.trace(e)
                    return false
                }
            } else {
                // Each later step overrides the earlier ones. The order is: SHPHybridActivity
                // (transparent with the option's TRANSPARENT), the caller's class when its
                // onNavigation accepts the key, back to SHPHybridActivity for POPUP,
                // SHPHybridMainActivity for the main id, the menu's class, extensionClass, and
                // finally RESET.
                val currentClass: Class<*> = context.javaClass
                var targetClass: Class<*>? = SHPHybridActivity::class.java

                if (processOption?.optBoolean("TRANSPARENT", false) == true) {
                    targetClass = SHPHybridTransparentActivity::class.java
                }

                if (context !is SHPHybridMainActivity) {
                    if (context is SHPHybridActivity) {
                        // When onNavigation() accepts the key, the hybrid screen is reopened in
                        // the caller's own class.
                        if (context.onNavigation(key, param)) { // HISTORY, ACTIVITY_FLAG 값 변경 여부 확인
                            // redirect 정보가 있음
                            targetClass = context.javaClass
                        }
                    } else if (context is SHSPHybridActivity && context.onNavigation(key, param)) {
                        // redirect 정보가 있음
                        targetClass = context.javaClass
                    }

                    if (style == Style.POPUP) {
                        targetClass = SHPHybridActivity::class.java
                    }
                }

                if (key == "ACXMI02010010") {
                    targetClass = SHPHybridMainActivity::class.java
                }

                // A menu class that cannot be loaded returns false before anything has started.
                if (!cls.isNullOrEmpty()) {
                    val cls2 = if (cls.contains("SHSPMultiWebViewActivity")) {
                        "com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMultiActivity"
                    } else {
                        cls
                    }

                    try {
                        targetClass = Class.forName(cls2)
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                        return false
                    }
                }

                if (extensionClass != null) {
                    targetClass = extensionClass
                }

                SHSPLog.d("SHSPNavigator open()", "FromIntro fromIntro = " + fromIntro)

                // RESET clears the guard and goes through SHSPIntroActivity, or through the
                // main-screen route while fromIntro is set.
                if (defaultHistory == "RESET") {
                    clearBeforeMenu()
                    targetClass = if (fromIntro) {
                        null
                    } else {
                        SHSPIntroActivity::class.java
                    }
                }

                // Besides the menu settings, the hybrid intent carries the url, the whole menu
                // entry as JSON under "status", the callback and the option.
                val intent = Intent().putExtra("url", link).putExtra("id", key)
                    .putExtra("style", style.toString())
                    .putExtra("HISTORY", defaultHistory)
                    .putExtra("ANIMATION_TYPE", animationType)
                    .putExtra("back", back)
                    .putExtra("CLOSE", close)
                    .putExtra("totalMenu", totalMenu)
                    .putExtra("capture", capture)
                    .putExtra("category", category)
                    .putExtra("contents_was", contentsWas)
                    .putExtra("accelerator", activityAccelerator)
                    .putExtra("titlebar", titlebar)
                    .putExtra("titlebarUnderline", titlebarUnderline)
                    .putExtra("toolbar", toolbar)
                    .putExtra("titlereload", titlereload)
                    .putExtra("low_perform", lowPerform)
                    .putExtra("imageTitle", imageTitle)
                    .putExtra("parameter", param.toString())
                    .putExtra("status", Gson().toJson(item))
                    .putExtra("callback", callback)
                    .putExtra("option", (processOption ?: JSONObject()).toString())

                if (title != null) {
                    intent.putExtra("title", title)
                }
                if (depth != null) {
                    intent.putExtra("depth", JSONObject(depth.toMap()).toString())
                }
                if (submenus != null) {
                    intent.putExtra("static", JSONObject(submenus.toMap()).toString())
                }

                // NO_ANIMATION "Y" or a TRANSPARENT parameter starts the screen without a
                // transition. setCloseNoAnimation() is also called on a hybrid caller.
                if (("Y" == param.optString("NO_ANIMATION", "N")) || param.optBoolean("TRANSPARENT", false)) {
                    if (context is SHPHybridActivity) {
                        context.setCloseNoAnimation(true)
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    animationType = AnimationType.DONE.name
                }

                if (menus != null) {
                    val names: MutableList<String?> = ArrayList()
                    names.addAll(menus)
                    intent.putExtra("menus", JSONArray(names).toString())
                }

                if (!TextUtils.isEmpty(getParam)) {
                    intent.putExtra("GET_PARAMETER", getParam)
                }

                // -1 means that no extra flags were requested.
                if (-1 != flags) {
                    intent.addFlags(flags)
                }

                setMenuIds(key)
                SHSPActivator.instance().request(SHSPActivator.Action.NAVIGATE, result)

                if (key == "ACXEV01020010" // 이벤트 상세 화면 별도 처리
                    && SHSharedPlatform.instance().stringProperty("subChannel") == "03"
                ) {
                    setNaviSplunkMintEventDetail(key, param)
                } else {
                    setNaviSplunkMintIn(key)
                }

                wiseCollectorScreen(context, key, null)

                if (targetClass != null) {
                    intent.setClass(context, targetClass)
                    opened = true

                    when (defaultHistory) {
                        "CLEAR" -> {
                            SHSPLog.d("SHSPNavigator open()", "cls is not null VALUE_CLEAR ")
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                            context.startActivity(intent)
                        }
                        "RESET" -> { // IntroActivity 메뉴 체계 초기화
                            // This branch is reached only when fromIntro is false, because RESET
                            // with fromIntro set leaves no target class.
                            if (!fromIntro) {
                                SHSPLog.d("SHSPNavigator open()", "cls is not null VALUE_RESET fromIntro = false ")
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                                context.startActivity(intent)
                            } else {
                                opened = false
                            }
                        }
                        "REPLACE" -> { // 현재 Activity를 지우고 신규 Activity를 호출한다.
                            SHSPLog.d("SHSPNavigator open()", "cls is not null VALUE_REPLACE ")
                            // Drops the newest history entry and starts the target. The caller is
                            // finished 500 ms later, but only when the target is a different class
                            // and the caller is not the intro.
                            popHistory()
                            startHybridActivity(context, intent, currentClass, targetClass)
                            if (targetClass != currentClass && context !is SHSPIntroActivity) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    delay(500)

                                    withContext(Dispatchers.Main) {
                                        (context as? Activity)?.finish()
                                    }
                                }
                            }
                        }
                        else -> {
                            // After any started screen, the native stack is arranged on the
                            // superSol channel: a clear for CLEAR and RESET, otherwise a showStack
                            // command.
                            startHybridActivity(context, intent, currentClass, targetClass)
                        }
                    }

                    // set Arrange for native stack
                    setNativeStackArrange(context, intent, defaultHistory)
                } else {
                    // A null target routes to the main screen as on the native branch, and the
                    // open does not count as opened.
                    opened = false

                    SHSPLog.d("SHSPNavigator open()", "cls is null")
                    if (SHSharedPlatform.instance().stringProperty("subChannel") == "03") {
                        SHSPLog.d("SHSPNavigator open()", "cls is null - > MainModule.open")
                        SHSPActionCommand().execute(
                            context, intent,
                            "MainModule.open", null, null
                        )
                    } else {
                        SHSPLog.d("SHSPNavigator open()", "cls is null - > SHPHybridMainActivity")
                        intent.setClass(
                            context, SHPHybridMainActivity::class.java
                        )

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        context.startActivity(intent)
                    }
                }

                setAnimation(context, animationType, true)
            }
        }

        // 화면 이동에 성공한 경우에만 히스토리에 추가
        if (opened) {
            // Only started screens are recorded. The uniqueKey field is the fixed string
            // "uniqueKey", and the parameter is the caller's object, which the menu defaults were
            // added to.
            addHistory(
                NaviInfoItem(
                    context,
                    key ?: "",
                    "uniqueKey",
                    sendParameter ?: JSONObject(),
                    processOption ?: JSONObject(),
                    callback ?: "",
                    root
                )
            )
        }
        return opened
    }

    /**
     * @param animationType SLIDE_RIGHT_IN_OUT, SLIDE_LEFT_IN_OUT, ... / DONE:애니메이션 이펙트 없음
     * @param isIn in:true, out:false
     */
    fun setAnimation(context: Context, animationType: String, isIn: Boolean) {
        // Only SHSPBaseActivity contexts get a transition, and an unknown name does nothing. With
        // isIn true, the enter animation is paired with sp_hold; with isIn false, sp_hold is
        // paired with the exit animation.
        try {
            if (TextUtils.isEmpty(animationType) or (context !is SHSPBaseActivity)) return
            if (animationType == AnimationType.DONE.name) {
                (context as SHSPBaseActivity).overridePendingTransition(0, 0)
            } else if (animationType == AnimationType.SLIDE_RIGHT_IN_OUT.name) {
                (context as SHSPBaseActivity).overridePendingTransition(
                    if (isIn) R.anim.sp_right_in else R.anim.sp_hold,
                    if (isIn) R.anim.sp_hold else R.anim.sp_right_out
                )
            } else if (animationType == AnimationType.SLIDE_LEFT_IN_OUT.name) {
                (context as SHSPBaseActivity).overridePendingTransition(
                    if (isIn) R.anim.sp_left_in else R.anim.sp_hold,
                    if (isIn) R.anim.sp_hold else R.anim.sp_left_out
                )
            } else if (animationType == AnimationType.SLIDE_TOP_IN_OUT.name) {
                (context as SHSPBaseActivity).overridePendingTransition(
                    if (isIn) R.anim.sp_top_in else R.anim.sp_hold,
                    if (isIn) R.anim.sp_hold else R.anim.sp_top_out
                )
            } else if (animationType == AnimationType.SLIDE_BOTTOM_IN_OUT.name) {
                (context as SHSPBaseActivity).overridePendingTransition(
                    if (isIn) R.anim.sp_bottom_in else R.anim.sp_hold,
                    if (isIn) R.anim.sp_hold else R.anim.sp_bottom_out
                )
            } else if (animationType == AnimationType.FADE_IN_OUT.name) {
                (context as SHSPBaseActivity).overridePendingTransition(
                    if (isIn) R.anim.shsp_fade_in else R.anim.sp_hold,
                    if (isIn) R.anim.sp_hold else R.anim.shsp_fade_out
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only the key "openFood" on subChannel "03" is handled, as the command "Navigator.openFood"
     * with the raw parameter. Every other case returns false, and open() continues.
     */
    private fun openFood(key: String?, context: Context, parameter: JSONObject?): Boolean {
        if (key != null) {
            val target = if ("openFood" == key && "03" == SHSharedPlatform.instance()
                    .stringProperty("subChannel")
            ) key else null
            if (target != null) {
                SHSPActionCommand().execute(
                    context,
                    null,
                    "Navigator.$target",
                    parameter,
                    null
                )
                return true
            }
        }

        return false
    }

    /**
     * Same shape as openFood(): only the key "openInBox" on subChannel "03" becomes the command
     * "Navigator.openInBox".
     */
    private fun openInBox(key: String?, context: Context, parameter: JSONObject?): Boolean {
        if (key != null) {
            val target = if ("openInBox" == key && "03" == SHSharedPlatform.instance()
                    .stringProperty("subChannel")
            ) key else null
            if (target != null) {
                SHSPActionCommand().execute(
                    context,
                    null,
                    "Navigator.$target",
                    parameter,
                    null
                )
                return true
            }
        }

        return false
    }

    /**
     * Logs only on subChannel "03", on a Default-dispatcher coroutine so the open is not held up.
     */
    private fun setNaviSplunkMintIn(key: String?) {
        if ("03" == SHSharedPlatform.instance()
                .stringProperty("subChannel")
        ) {
            CoroutineScope(Dispatchers.Default).launch {
                logSplunkMintIn(key ?: "")
            }
        }
    }

    /**
     * The event detail screen logs its parameter too, on the same channel and dispatcher.
     */
    private fun setNaviSplunkMintEventDetail(key: String, parameter: JSONObject?) {
        if ("03" == SHSharedPlatform.instance()
                .stringProperty("subChannel")
        ) {
            CoroutineScope(Dispatchers.Default).launch {
                splunkMintEventDetail(key, parameter)
            }
        }
    }

    /**
     * For these two keys checkBridge() reads the bridge from the parameter instead of the menu.
     */
    fun isInternalBrowserKey(key: String?): Boolean {
        return key == "SPNV_WEB_BROWSER" || key == "SPNV_HYBRID_BROWSER"
    }

    /**
     * Keeps at most 10 known menu ids, most recent first: stored [B, A, C] plus menuId A gives [A,
     * B, C]. Ids missing from allMenuListHashMap and empty ids are not saved. Stored JSON that
     * cannot be read starts a fresh list.
     */
    private fun saveHistoryMenu(context: Context, menuId: String?) {
        if (allMenuListHashMap == null || allMenuListHashMap?.containsKey(menuId) == false) return
        if (TextUtils.isEmpty(menuId)) return
        val list = mutableListOf<String>()
        val preferences = SHSPPreference(context.applicationContext)
        var history : JSONArray? = null
        try{
            history = JSONArray(preferences.getString("SHARED_COMMON_SETTING", "USER_MENU_HISTORY"))
        }catch (e: Exception){}
        if (menuId != null) {
            list.add(menuId)
        }
        if (history != null) {
            val length = history.length()
            for (i in 0 until length) {
                val value = history.optString(i)
                if (value != menuId) {
                    list.add(value)
                }
            }
        }
        val tempList = if(list.size > 10) list.subList(0, 10) else list
        val newHistory = JSONArray()
        for (item in tempList) {
            newHistory.put(item)
        }
        preferences.put("SHARED_COMMON_SETTING", "USER_MENU_HISTORY", newHistory.toString())
    }
    /**
     * Below API 33, reopening the same class also adds REORDER_TO_FRONT so the existing instance
     * comes forward. From API 33 on, only SINGLE_TOP is added.
     */
    private fun startHybridActivity(
        context: Context,
        intent: Intent,
        srcActivityClazz: Class<*>,
        destActivityClazz: Class<*>
    ) {
        SHSPLog.d(
            "SHPNavigationStartActivity",
            srcActivityClazz.simpleName + " -> " + destActivityClazz.simpleName
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            if (srcActivityClazz == destActivityClazz) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
        try {
            if (context is SHSPBaseActivity) {
                // An SHSPBaseActivity does not launch anything when source and destination classes
                // match; the other base types launch either way.
                if (srcActivityClazz != destActivityClazz) {
                    (context as SHSPBaseActivity).activityResultNaviOpenLauncher.launch(intent)
                }
            } else if (context is SHPHybridBaseActivity<*>) {
                (context as SHPHybridBaseActivity<*>).activityResultNaviOpenLauncher.launch(intent)
            } else if (context is BaseComposeActivity) {
                (context as BaseComposeActivity).activityResultNaviOpenLauncher.launch(intent)
            } else if (context is BaseActivity<*>) {
                (context as BaseActivity<*>).activityResultNaviOpenLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // A launch failure is printed and swallowed, so the caller still treats the screen as
            // opened.
            e.printStackTrace()
        }
    }

    /**
     * 브릿지 발동 확인(동일 모듈내 단일 컨텐츠만 발동)
     *
     * @param key         기능키
     * @param menu        메뉴정보
     * @param parameter   메뉴 프로퍼티
     * @param history
     * @return 브릿지 발동 여부
     */
    fun checkBridge(
        key: String?,
        menu: JSONObject,
        parameter: JSONObject,
        history: String
    ): Boolean {
        // RESET history turns the bridge off, but isForceBridge still forces it. isClearBridge
        // clears the stored bridge info before the skip and force checks.
        val compareValue = history.equals("RESET")

        var bridgeString: String? = ""
        bridgeString = if (isInternalBrowserKey(key)) parameter.optString("bridge", "") else menu.optString("bridge", "")

        var isBridge = !(compareValue) && !TextUtils.isEmpty(bridgeString)
        if (parameter.optBoolean("isClearBridge", false))
            SHSharedPlatform.instance().clearBridgeInfo()

        if (parameter.optBoolean("isSkipBridge", false)) {
            return false
        }else if(parameter.optBoolean("isForceBridge", false)){
            return true
        }

        // POINT and PLUS bridges clear the stored bridge info and never fire.
        if (bridgeString == "POINT" || bridgeString == "PLUS") {
            SHSharedPlatform.instance().clearBridgeInfo()
            return false
        }
        var bridgeCategoryString: String? = ""
        bridgeCategoryString = SHSharedPlatform.instance().bridgeCategory
        if(bridgeCategoryString == null){
            bridgeCategoryString = ""
        }
        // Parts of the bridge string are split on "|". Any part already inside bridgeCategory
        // stops the bridge: "BANK|CARD" with stored "CARD" gives false. "BANK" with nothing stored
        // gives true and stores "BANK".
        if (!TextUtils.isEmpty(bridgeCategoryString) && isBridge){
            for (bridge in bridgeString!!.split("\\|".toRegex()).toTypedArray()){
                if(bridgeCategoryString.contains(bridge)){
                    isBridge = false
                    break
                }
            }
        }
        if (isBridge) {
            bridgeString?.let{ SHSharedPlatform.instance().bridgeCategory = it }
        }
        return isBridge
    }

    /**
     * Same rules as the JSONObject version, reading the bridge from a ResponseMenuItem. open()
     * uses this version.
     */
    fun checkBridge(
        key: String?,
        menu: ResponseMenuItem?,
        parameter: JSONObject,
        history: String
    ): Boolean {
        val compareValue = history.equals("RESET")

        var bridgeString: String? = ""
        bridgeString = if (isInternalBrowserKey(key)) parameter.optString("bridge", "") else menu?.bridge

        var isBridge = !(compareValue) && !TextUtils.isEmpty(bridgeString)
        if (parameter.optBoolean("isClearBridge", false))
            SHSharedPlatform.instance().clearBridgeInfo()

        if (parameter.optBoolean("isSkipBridge", false)) {
            return false
        }else if(parameter.optBoolean("isForceBridge", false)){
            return true
        }

        if (bridgeString == "POINT" || bridgeString == "PLUS") {
            SHSharedPlatform.instance().clearBridgeInfo()
            return false
        }
        var bridgeCategoryString: String? = ""
        bridgeCategoryString = SHSharedPlatform.instance().bridgeCategory
        if(bridgeCategoryString == null){
            bridgeCategoryString = ""
        }
        if (!TextUtils.isEmpty(bridgeCategoryString) && isBridge){
            for (bridge in bridgeString?.split("\\|".toRegex())!!.toTypedArray()){
                if(bridgeCategoryString.contains(bridge)){
                    isBridge = false
                    break
                }
            }
        }
        if (isBridge) {
            bridgeString?.let{ SHSharedPlatform.instance().bridgeCategory = it }
        }
        return isBridge
    }

    /**
     * 팝업 호출
     *
     * @param context
     * @param key 이동할 기능 키
     * @param parameter 팝업에 전달할 JSON 프로퍼티 구조체
     */
    fun openPopup(context: Context, key: String, parameter: JSONObject) {
        // Opens the menu with the POPUP style, which sends a hybrid menu to SHPHybridActivity
        // unless the menu names its own class.
        open(context, key, Style.POPUP, parameter)
    }

    /**
     * 메인 화면으로 이동합니다.
     * @param context
     * @param parameter 메인화면으로 이동 시 전달할 parameter가 존재의 경우
     */
    fun toMain(context: Context, parameter: JSONObject?) {
        // Keeps only the oldest history entry and clears the bridge. Then it goes to main directly
        // while fromIntro is set, or otherwise through SHSPIntroActivity with toMain set to true.
        clearHistoryMain()

        SHSharedPlatform.instance().clearBridgeInfo()

        SHSPLog.d("SHSPNavigator toMain()", "FromIntro fromIntro = $fromIntro")

        val intent = (if (fromIntro) {
            Intent()
        } else {
            Intent(context, SHSPIntroActivity::class.java).putExtra("toMain", true)
        }).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        parameter?.let {
            intent.putExtra("parameter", it.toString())
        }


        if (fromIntro) {

            // On subChannel "03" the main screen is opened by the MainModule.open command;
            // elsewhere SHPHybridMainActivity is started over the existing stack.
            if("03" == SHSharedPlatform.instance().stringProperty(("subChannel"))){
                SHSPActionCommand().execute(context, intent, "MainModule.open", null, null)
            }else{
                try {
                    intent.setClass(context, SHPHybridMainActivity::class.java)

                    context.startActivity(intent)
                } catch (e:Exception){
                    e.printStackTrace()
                }

            }
        } else {
            if (!fromIntro) {
                context.startActivity(intent)
            }
        }
    }

    fun exitToMain(context: Context, parameter: JSONObject?) {
        toMain(context, parameter)
    }

    /**
     * 인트로 화면으로 이동합니다.
     * @param context
     */
    fun exit(context: Context) {
        // Brings SHSPIntroActivity to the top with exit set to true, clearing the activities above
        // it.
        context.startActivity(
            Intent(context, SHSPIntroActivity::class.java)
                .putExtra("exit", true)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    /**
     * 화면을 종료합니다.
     * @param context
     */
    fun close(context: Context, parameter: JSONObject?) {
        // The activity's own close(parameter) decides whether it finishes. When it does, the
        // parameter goes back as a string extra with RESULT_SHSP_CLOSE. The newest history entry
        // is dropped whether or not anything closed.
        if (context is SHSPBaseActivity) {
            if (context.close(parameter)) {
                var intent = Intent()
                //화면 종료 및 결과값 전달
                if(parameter != null) {
                    intent.putExtra("parameter", parameter.toString())
                }
                context.setResult(RESULT_SHSP_CLOSE, intent)

                context.finish()
            }
        } else if (context is BaseActivity<*>) {
            if (context.close(parameter)) {
                var intent = Intent()
                //BaseActivity 종료 및 결과값 전달
                if(parameter != null) {
                    intent.putExtra("parameter", parameter.toString())
                }
                context.setResult(RESULT_SHSP_CLOSE, intent)

                context.finish()
            }
        } else if (context is BaseComposeActivity) {
            if (context.close(parameter)) {
                var intent = Intent()
                //화면 종료 및 결과값 전달
                if(parameter != null) {
                    intent.putExtra("parameter", parameter.toString())
                }
                context.setResult(RESULT_SHSP_CLOSE, intent)

                context.finish()
            }
        }
        closeHistroy()
    }

    /**
     * 백그라운드 코루틴에서 root 처리를 실행합니다.
     * @param context
     */
    fun root(context: Context, parameter: JSONObject?) {
        // popToRoot runs on a Default-dispatcher coroutine, and this call returns at once.
        CoroutineScope(Dispatchers.Default).launch {
            this@SHSPNavigator.popToRoot(context, parameter)
        }
    }

    /**
     * 앱 열기 기능
     *
     * @param context
     * @param id 열고자 하는 appId
     * @param command 열고자 하는 action
     * @param parameter 앱에 전달하고자 하는 parameter
     */
    fun executeApp(context: Context, id: String, command: String?, parameter: JSONObject?) {

        // With a loaded app map, unknown ids are ignored, and an entry whose enabled field is the
        // string "false" is skipped.
        if (externalApp != null && !externalApp!!.containsKey(id)) {
            return
        }
        try {
            val android = externalApp?.get(id)?.android
            val androidStore = externalApp?.get(id)?.androidStore
            val enabled = externalApp?.get(id)?.enabled

            if ("false" == enabled) {
                return
            }


            //앱설치여부 관련 콜백
            SHSPActionNavigator().isExecuteApp(context, android, command, parameter) { given ->
                //앱설치 여부에 따른 분기 처리
                if (given == null) {
                    //결과 없으면 미설치일 수 있어 설치 유도
                    if (!android.isNullOrEmpty()) {
                        NoticePopup(context, null)
                            .setGuide(context, android, androidStore, null, true)
                            .completed()
                    }
                } else {
                    //결과 있지만 비활성화일 수 있어 켜는 방법 유도
                    if (given!!.contains("disabled")) {
                        SHSPHandler.getDefaultHandler().post {
                            val noticeMessage = (given.get("disabled") as? Map<*, *>)?.get("notice") as String?
                            val noticeFromSystem = (given.get("disabled") as? Map<*, *>)?.get("noticeFromSystem") as String?
                            if(!TextUtils.isEmpty(noticeMessage)) {
                                NoticePopup(context, null)
                                    .setContent(context, android, noticeMessage, null, true)
                                    .completed()
                            } else {
                                if (noticeFromSystem != null) {
                                    NoticePopup(context, null)
                                        .setContentForShinhanCard(context, android, androidStore, noticeFromSystem)
                                        .completed()
                                } else {
                                    NoticePopup(context, null)
                                        .setGuide(context, android, androidStore, null, true)
                                        .completed()
                                }
                            }
                            //외부앱 정상 실행
                            open(
                                context, android
                            )
                        }
                    } else {
                        //활성화 되어 있어 외부앱 정상 실행
                        open(
                            context, android, Style.DEFAULT, parameter,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }


    /**
     * Gson writes a missing entry as "null", which JSONObject rejects, so an unknown id returns
     * null.
     */
    fun getExternalAppJson(appId: String): JSONObject? {
        val gson = Gson()
        try {
            val ret = externalApp?.get(appId)
            val json = gson.toJson(ret)
            return JSONObject(json)
        } catch (e: JSONException) {
            SHSPLog.trace(e)
            return null
        }

    }

    // 실행 확인 결과(RESULT)가 true 이면 패키지명 또는 URL 스킴으로 외부 앱을 실행하고, 실패 시 웹 주소로 이동
    private fun launchExternalApp(
        context: Context,
        packageName: String?,
        servletName: String?,
        params: JSONObject?,
        webAddr: String,
        execParams: HashMap<String, Any?>
    ) {
        try {
            // A missing or false RESULT stops here. A missing RESULT makes the cast throw, and the
            // catch at the end then opens webAddr.
            if (!(execParams["RESULT"] as Boolean)) return

            var intent: Intent?
            if (packageName != null && !packageName.contains("://")) {
                intent = context.packageManager.getLaunchIntentForPackage(packageName)
                if (intent != null) {
                    var appendUrl = ""
                    if (servletName != null && !servletName.isEmpty()) appendUrl = "http://$servletName"
                    if (params != null && params.keys().hasNext()) {
                        val paramStr = StringBuffer()
                        val paramKeys = params.keys()
                        while (paramKeys.hasNext()) {
                            val key = paramKeys.next()
                            val value = params.optString(key, "")
                            val encodedValue: String = URLEncoder.encode(value, "UTF-8")

                            paramStr.append(key).append("=").append(encodedValue).append("&")
                        }
                        if (paramStr.length == 0) appendUrl += "http://"
                        paramStr.deleteCharAt(paramStr.length - 1)
                        appendUrl += "?$paramStr"
                    }
                    if (appendUrl.isNotEmpty()) intent.data = Uri.parse(appendUrl)
                    intent.action = Intent.ACTION_MAIN
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                } else { //웹브라우저로 실행 로직
                    // An installed package was not found, so the web address opens in a browser.
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(webAddr))
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            } else {
                // URL 스킴으로 실행, 실패 시 웹 주소로 이동
                intent = try {
                    var url = packageName
                    if (servletName != null) url = packageName + servletName
                    if (params != null && params.keys().hasNext()) {
                        if (url != null && !url.contains("?")) url += "?"
                        val paramStr = StringBuffer()
                        val paramKeys = params.keys()
                        while (paramKeys.hasNext()) {
                            val key = paramKeys.next()
                            val value = params.optString(key, "")
                            val encodedValue: String = URLEncoder.encode(value, "UTF-8")

                            paramStr.append(key).append("=").append(encodedValue).append("&")
                        }
                        if (paramStr.length > 0) paramStr.deleteCharAt(paramStr.length - 1)
                        url += paramStr
                    }
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                    viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    viewIntent.data = Uri.parse(url)
                    viewIntent
                } catch (e: Exception) {
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webAddr))
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                    webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    webIntent
                }
            }
            context.startActivity(intent)
        } catch (ex: Exception) {
            // Any failure, including a missing handler for the app or scheme intent, falls back to
            // opening webAddr in a browser.
            SHSPLog.trace(ex)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webAddr))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    /**
     * Copies in 1024-byte chunks until read() returns -1. Neither stream is closed here.
     */
    @Throws(IOException::class)
    private fun copyFile(`in`: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        while (true) {
            val read = `in`.read(buffer)
            if (-1 == read) {
                break
            }
            out.write(buffer, 0, read)
        }
    }

    /**
     * 키에 해당하는 메뉴 데이터 가져오기
     *
     * @param key 메뉴 키
     * @return Menu 데이터
     */
    fun menu(key: String?): ResponseMenuItem? {
        // A null key or an unloaded map returns null before the lookup.
        if (null == key || menus == null) return null
        return menus?.get(key)
    }


    /**
     * Returns null when the id is unknown or key is null: a null key makes the ConcurrentHashMap
     * lookup throw, and the Throwable catch turns that into null.
     */
    fun menuJson(key: String?): JSONObject? {
        SHSPLog.d("", "menuJson() key: $key")
        try {
            val ret = menus?.get(key)
            val gson = Gson()
            val json = gson.toJson(ret)
            return JSONObject(json)
        } catch (th: Throwable) {
            return null
        }
    }


    /**
     * The popup id is put into param as HYBRID_DIALOG_PID, changing a caller's object. The dialog
     * is shown under the tag "layerPopup", which closeNativeLayerPopup() looks up. Other context
     * types show nothing.
     */
    fun openNativeLayerPopup(
        context: Context,
        id: String,
        style: Style,
        param: JSONObject?
    ) {
        try {
            var param = param
            if (context is SHSPBaseActivity) { //Activity 에서 호출인 경우

                if (param == null) {
                    param = JSONObject()
                }
                param.put("HYBRID_DIALOG_PID", id)
                val popupFragment =
                    SHSPCommonHybridDialogFragment()

                SHSPPopupCenterFragment.Builder(popupFragment)
                    .setActivity(context)
                    .setTitle("")
                    .setObjectData(param)
                    .setMargin(context.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_0dp))
                    .build()
                    .show(
                        context.supportFragmentManager,
                        "layerPopup"
                    )
            } else if (context is FragmentActivity) {

                if (param == null) {
                    param = JSONObject()
                }
                param.put("HYBRID_DIALOG_PID", id)
                val popupFragment =
                    SHSPCommonHybridDialogFragment()

                SHSPPopupCenterFragment.Builder(popupFragment)
                    .setActivity(context)
                    .setTitle("")
                    .setObjectData(param)
                    .setMargin(context.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_0dp))
                    .build()
                    .show(context.supportFragmentManager, "layerPopup")
            }
        } catch (e: JSONException) {
            SHSPLog.d("DKLog", "[] openNativeLayerPopup: " + e.message)
            e.printStackTrace()
        }

    }

    /**
     * Rebuilds the id lookup map, then empties and refills the visible tree and the search list
     * from _allMenuList.
     */
    fun createMenuList() {
        createAllMenuListHashMap()
        this.showMenuList = ArrayList()
        this.searchMenuList = ArrayList()

        val allMenuList = this._allMenuList
        val showMenuList = this.showMenuList ?: return
        createShowMenuList(allMenuList, showMenuList, "")
    }

    /**
     * Recursive filter. Each kept item is copied into showMenuList with its children filtered the
     * same way, and prePath carries the breadcrumb of its parents.
     */
    private fun createShowMenuList(
        menuList: List<ResponseMenuListItem>?,
        showMenuList: MutableList<ResponseMenuListItem>,
        prePath: String,
    ) {

        if (menuList == null) return

        if (menuList.isEmpty()) return

        for (value: ResponseMenuListItem in menuList) {
            val exposureOs = value.exposureOs
            // Items limited to other OSes, to other sub-channels, or hidden on this sub-channel
            // are skipped.
            if (exposureOs != null && !exposureOs.contains("ANDROID")) {
                continue
            }
            val exposureChannel = value.exposureChannel
            if (exposureChannel != null && !exposureChannel.contains(
                    SHSharedPlatform.instance().stringProperty("subChannel")
                )
            ) {
                continue
            }
            val hideChannel = value.hideChannel
            if (hideChannel != null && hideChannel.contains(
                    SHSharedPlatform.instance().stringProperty("subChannel")
                )
            ) {
                continue
            }
            val exposureVersion = value.exposureVersion
            if (exposureVersion != null && !exposureVersion.isBlank()) {
                // compareVersions() with the built-in "5.2.2:0000" returns 1 when exposureVersion
                // is newer. Results 0 (equal) and 2 (older) keep the item: "5.1.0" is kept,
                // "5.3.0" is skipped. -1, for input it cannot parse, also skips the item.
                val compareResult = compareVersions(
                    exposureVersion,
                    "5.2.2:0000"
                )
                if (compareResult != 0 && compareResult != 2) {
                    continue
                }
            }

            val minVersion = value.minVersion
            // When the app is older than minVersion's ANDROID value, TYPE HIDE drops the item and
            // TYPE UPDATE marks it with hiddenType "UPDATE". Other types keep it unmarked.
            if (minVersion != null) {
                val appVersion = SHSStringUtil.getStringNumber("5.2.2")
                val appBuild = SHSStringUtil.getStringNumber("0000")
                val expVer = minVersion["ANDROID"]
                val type = minVersion["TYPE"]
                val versionMap = SHSStringUtil.getMapVersion(expVer)
                val modVer = versionMap["MODULE_VERSION"]
                val buildVer = versionMap["BUILD_VERSIN"]
                if ((modVer != null && modVer > appVersion)
                    || (modVer != null && modVer == appVersion && buildVer != null && buildVer > appBuild)
                ) {
                    if (type == "HIDE") continue
                    if (type == "UPDATE") value.hiddenType = "UPDATE"
                }
            }
            val maxVersion = value.maxVersion
            // Mirror of the minVersion rule for an app newer than maxVersion's ANDROID value.
            if (maxVersion != null) {
                val appVersion = SHSStringUtil.getStringNumber("5.2.2")
                val appBuild = SHSStringUtil.getStringNumber("0000")
                val expVer = maxVersion["ANDROID"]
                val type = maxVersion["TYPE"]
                val versionMap = SHSStringUtil.getMapVersion(expVer)
                val modVer = versionMap["MODULE_VERSION"]
                val buildVer = versionMap["BUILD_VERSIN"]
                if ((modVer != null && modVer < appVersion)
                    || (modVer != null && modVer == appVersion && buildVer != null && buildVer < appBuild)
                ) {
                    if (type == "HIDE") continue
                    if (type == "UPDATE") value.hiddenType = "UPDATE"
                }
            }

            // Breadcrumb of titles: a top item "A" with a child "B" gives the child the path "A >
            // B".
            val path = prePath + if (TextUtils.isEmpty(prePath)) value.title else " > ${value.title}"

            val url = value.url
            // Only items below the top level that have a url become searchable and enter
            // showMenuListHashMap.
            if (prePath.isNotEmpty() && !url.isNullOrEmpty()) {
                value.path = path
                this.searchMenuList?.add(value)

                // url에서 menuKey 가져옴
                val menuArray = url.replace("shspinterface://Navigator.open?id=", "").split("&")

                showMenuListHashMap?.put(menuArray[0], Pair(value.title ?: "", value.url ?: ""))
            }
            // The copy, not the source item, gets the filtered children. path and hiddenType were
            // already set on the source, so both carry them.
            val AllMenuVO2: ResponseMenuListItem = value.copy()

            val sublist = value.sublist
            if (null != sublist) {
                val list: MutableList<ResponseMenuListItem> = ArrayList()
                createShowMenuList(sublist, list, path)
                AllMenuVO2.sublist = list
            }

            showMenuList.add(AllMenuVO2)
        }
    }

    /**
     * Returns 1 when the left version is newer, 2 when the right one is, 0 when they are equal,
     * and -1 for blank or unparsable input. Missing parts are filled in: "5" becomes "5.0.0:0000"
     * and ".4.1" becomes "0.4.1:0000". Three dotted numbers are compared first, then the build
     * after ":".
     */
    private fun compareVersions(verLeft: String, verRight: String): Int {
        var verLeft = verLeft
        var verRight = verRight
        try {

            if (verLeft.isEmpty() || verLeft.isBlank() || verRight.isEmpty() || verRight.isBlank()) {
                return -1
            }

            if (verLeft.startsWith(".")) verLeft = "0.$verLeft"

            if (!verLeft.contains(".")) verLeft = "$verLeft.0.0"
            if (!verLeft.contains(":")) verLeft = "$verLeft:0000"

            if (verRight.startsWith(".")) verRight = "0.$verRight"

            if (!verRight.contains(".")) verRight = "$verRight.0.0"
            if (!verRight.contains(":")) verRight = "$verRight:0000"

            val v1String = verLeft.split(":")
            val v2String = verRight.split(":")
            val v1StringArr = v1String[0].split(".")
            val v2StringArr = v2String[0].split(".")

            for (i in 0..2) {
                if (v1StringArr[i].toInt() > v2StringArr[i].toInt()) {
                    return 1
                } else if (v1StringArr[i].toInt() < v2StringArr[i].toInt()) {
                    return 2
                }
            }

            return if (v1String[1].toInt() > v2String[1].toInt())
                1
            else if (v1String[1].toInt() < v2String[1].toInt())
                2
            else
                0
        } catch (e: Exception) {
        }

        return -1
    }
    enum class DeviceStatus {
        BACKGROUND,
        FOREGROUND,
        READY,
        REFRESH,
        CLOSE
    }

    /**
     * Dismisses the dialog tagged "layerPopup" when one exists. Only SHSPBaseActivity and
     * BaseActivity contexts are handled.
     */
    fun closeNativeLayerPopup(context: Context, id: String, style: Style, param: JSONObject?) {
        try {
            if (context is SHSPBaseActivity) {
                context.supportFragmentManager.findFragmentByTag("layerPopup")?.let {
                    (it as DialogFragment).dismiss()
                }
            } else if (context is BaseActivity<*>) {
                context.supportFragmentManager.findFragmentByTag("layerPopup")?.let {
                    (it as DialogFragment).dismiss()
                }
            }

        } catch (e: Exception) {
            SHSPLog.d("DKLog", "[] closeNativeLayerPopup: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Maps every id found below the depth-1 entries to its title and its depth-1 menuId; the
     * depth-1 entries themselves are not added. A null _allMenuList leaves the map null, which
     * makes saveHistoryMenu() skip every id.
     */
    private fun createAllMenuListHashMap() {
        if (_allMenuList == null) {
            allMenuListHashMap = null
            return
        }
        allMenuListHashMap = HashMap()
        _allMenuList?.let {
            for (menuItemDepth1 in it) {
                menuItemDepth1?.let {
                    it.sublist?.let { l ->
                        for (depth2 in l) {
                            createAllMenuListHashMapNew(depth2, it.menuId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Recurses through all depths with the same depth1Id, parsing ids like createShowMenuList()
     * does. A later item with the same id overwrites an earlier one.
     */
    private fun createAllMenuListHashMapNew(item: ResponseMenuListItem?, depth1Id: String?) {
        item ?: return
        item.url?.let {
            if (it.isNotEmpty()) {
                val menuId =
                    it.replace("shspinterface://Navigator.open?id=", "").split("&")[0]
                allMenuListHashMap?.put(menuId, Pair(item.title.orEmpty(), depth1Id.orEmpty()))
            }
        }
        item.sublist?.let {
            for (i in it) {
                createAllMenuListHashMapNew(i, depth1Id)
            }
        }
    }

    /**
     * A null obj is sent as an empty JSONObject.
     */
    fun toAppMenu(context: Context, id: String, obj: JSONObject?) {
        val jsonData = obj ?: JSONObject()
        val actionNavigator = SHSPActionNavigator()
        actionNavigator.toAppMenu(context, id, jsonData)

    }

    /** Opens the given app-store address. */
    fun toStoreDirectFromUrl(context: Context, url: String) {
        // Opens url in a new task, whatever its scheme.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun toStore(context: Context, appId: String) {
        toStoreDirect(context, appId)
    }

    /**
     * Opens the entry's androidStore address in a new task. Empty ids, ids missing from a loaded
     * map and entries without a store address are ignored.
     */
    fun toStoreDirect(context: Context, appId: String) {
        if (TextUtils.isEmpty(appId)) {
            return
        }
        externalApp?.let {
            if (!it.containsKey(appId)) {
                return
            }
        }

        externalApp?.get(appId)?.let {
            try {
                if (TextUtils.isEmpty(it.androidStore)) {
                    return
                }

                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(it.androidStore)
                    ).addCategory(
                        Intent.CATEGORY_BROWSABLE
                    )
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: Exception) {
                SHSPLog.trace(e)
            }
        }

    }

    /**
     * Contexts other than SHSPBaseActivity are ignored here and in the two methods below.
     */
    fun showTitleBar(context: Context, flags: Boolean) {
        (context as? SHSPBaseActivity)?.showTitleBar(flags)
    }

    fun showToolBar(context: Context, flags: Boolean) {
        (context as? SHSPBaseActivity)?.showToolBar(flags)
    }

    fun showUIStatus(context: Context, parameter: JSONObject) {
        (context as? SHSPBaseActivity)?.showUIStatus(parameter)
    }

    fun clearVersion() {
        version = null
    }

    /**
     * shspinterface 스킴과 그 외 스킴(tel, sms, mailto, market, intent)을 분기하여 처리함.

     @param isUrlEncode url 을 디코딩한 뒤 파싱할지 여부
     @param param parameter 쿼리의 JSON 에 병합할 추가 파라미터
     @return url 이 비어 있으면 false, Navigator.open 계열은 그 결과, 그 외에는 true
     */
    fun onShspScheme(context: Context, url: String, isUrlEncode: Boolean, param: JSONObject?): Boolean {
        var paramStr: String? = null
        var urlParam: String? = null
        var command: String? = null
        var appId: String? = null
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").setProgressLogEnabled(false)
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").begin()

        if (TextUtils.isEmpty(url)) {
            return false
        }
        var parse: Uri? = null
        // With isUrlEncode, the whole url is decoded before parsing.
        parse = if (isUrlEncode) {
            Uri.parse(URLDecoder.decode(url))
        } else {
            Uri.parse(url)
        }

        SHSPLog.d("onShspScheme", "url : $url");

        if (parse.scheme != null && parse.scheme == "shspinterface") {
            val type = parse.host // shspinterface://host 형태에서 host 부분
            val query: Set<String> = parse.queryParameterNames
            for (s in query) {
                var value = parse.getQueryParameter(s)
                if (value == null) {
                    continue
                }

                // An empty value clears its slot. id and appId fill the same slot, and the later
                // one in query order wins. Single quotes are removed from url, id and command.
                when (s) {
                    "url" -> if (value == "") {
                        urlParam = null
                    } else {
                        value = value.replace("\'", "")
                        urlParam = value
                    }
                    "id", "appId" -> if (value == "") {
                        appId = null
                    } else {
                        value = value.replace("'", "")
                        appId = value
                    }
                    "command" -> if (value == "") {
                        command = null
                    } else {
                        value = value.replace("'", "")
                        command = value
                    }
                    "parameter" -> if (value == "") {
                        paramStr = null
                    } else {
                        value = value.replace("'", "\'")
                        paramStr = value
                    }
                    else -> if ((type == "Device.openBrowser" || type == "Device.openBrower" || type == "Device.openExternalBrowser") && urlParam != null) {
                        urlParam += "&$s=$value"
                    }
                }

            }

            var jsonParam: JSONObject? = null
            var isError = false

            // A parameter that cannot be parsed leaves jsonParam null and skips the merge with
            // param. Otherwise param's keys overwrite the query's keys, and param alone is used
            // when the query had none.
            try {
                paramStr?.let {
                    jsonParam = JSONObject(it)
                }
            } catch (e: JSONException) {
                isError = true
            }
            if (!isError) {
                if (param != null) {
                    if (jsonParam != null) {
                        try {
                            val i: Iterator<String> = param.keys()
                            while (i.hasNext()) {
                                val key = i.next()
                                jsonParam?.put(key, param[key])
                            }
                        } catch (e: JSONException) {
                        }
                    } else {
                        jsonParam = param
                    }
                }
            }

            try {
                // The open actions return open()'s result. The other actions fall through to true,
                // and a failure is logged.
                if (type == "Navigator.open" && appId != null) {
                    return instance().open(context, appId, SHSPNavigator.Style.DEFAULT, jsonParam)
                } else if (type == "Navigator.openPopup" && appId != null) {
                    return instance().open(context, appId, SHSPNavigator.Style.POPUP, jsonParam)

                } else if (type == "Navigator.executeApp" && appId != null) {
                    instance().executeApp(context, appId, command, jsonParam)
                } else if ((type == "Device.openBrowser" || type == "Device.openBrower" || type == "Device.openExternalBrowser") && urlParam != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri: Uri = Uri.parse(urlParam)
                    intent.data = uri
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else if (type == "Navigator.toAppMenu" && appId != null) {
                    instance().toAppMenu(context, appId, jsonParam)
                }
            } catch (e: Exception) {
                SHSPLog.e("Navi", e.message)
            }
        } else if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
            val telIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                context.startActivity(telIntent)
            } catch (e: ActivityNotFoundException) {
                SHSPLog.trace(e)
            }
        }
        // 앱스토어로 이동
        else if (parse.scheme != null && parse.scheme == "market") {
            try {
                val marketIntent = Intent(Intent.ACTION_VIEW)
                marketIntent.data = Uri.parse(url)
                context.startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                val href = Uri.parse(url)
                val marketIntent = Intent(Intent.ACTION_VIEW)
                marketIntent.data =
                    Uri.parse("http://play.google.com/store/apps/" + href.host + "?" + href.query)
                context.startActivity(marketIntent)
            }
        } else if (url.startsWith("intent:")) {
            // Only URLs that contain "#Intent;" are parsed. The parsed intent keeps its action,
            // data and package, but loses any explicit component, selector and URI-grant flags.
            if (url.indexOf("#Intent;") >= 0) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                    val packageName = intent.getPackage()
                    // It is started only when its package is installed with a launch intent;
                    // otherwise that package's store page opens. A malformed URI is ignored.
                    if (packageName != null && context.packageManager.getLaunchIntentForPackage(
                            packageName
                        ) != null
                    ) {
                        context.startActivity(intent)
                    } else {
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        marketIntent.data = Uri.parse("market://details?id=" + intent.getPackage())
                        context.startActivity(marketIntent)
                    }
                } catch (e: URISyntaxException) {
                }
            }
        }
        return true
    }

    /**
     * A null event is ignored, and a null parameter is sent as an empty JSONObject.
     */
    fun wiseCollectorEvent(
        context: Context,
        event: String?,
        parameter: JSONObject?
    ) {
        event ?: return
        val obj = parameter ?: JSONObject()
        SHSPActionNavigator().wiseCollectorEvent(event, obj)
    }

    @Throws(JSONException::class)
    fun wiseCollectorScreen(context: Context, screen: String?, parameter: JSONObject?) {
        screen ?: return
        /**
         * PAGE_IN 이벤트,
         * nth_page_id = 화면ID
         */
        val p = parameter ?: JSONObject()
        p.putOpt("nth_event_name", "page_in")
        p.putOpt("nth_cus_beh_id", "")
        p.putOpt("nth_page_id", screen)
        val obj = p
        SHSPActionNavigator().wiseCollectorEvent("page_in", obj)
    }

    /**
     * True only on subChannel "03" for the three listed in-box ids.
     */
    private fun isOpenSuperSolInBox(id: String?): Boolean {
        val superSolMenuList = listOf(
            "ACXIN05010010"
            , "ACXIN02010010"
            , "ACXIN03010010"
        )
        var subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        return if (subChannel == "03" && superSolMenuList.contains(id)) {
            true
        } else {
            false
        }
    }

    /**
     * True only on subChannel "03" for the listed account-history ids.
     */
    private fun isOpenSuperSolAccountHistory(id: String?): Boolean {
        val superSolMenuList = listOf(
            "ABKIQ01090010"
            , "ABKIQ01090040"
            , "ABKIQ01090070"
            , "ABKIQ01090120"
            , "ABKIQ01090130"
            , "ABKIQ01090170"
            , "ABKIQ01090180"
            , "ABKIQ01090200"
            , "ABKIQ01090210"

        )
        var subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        return if (subChannel == "03" && superSolMenuList.contains(id)) {
            true
        } else {
            false
        }
    }

    /**
     * CLEAR and RESET clear every activity; any other history value shows the stack. Nothing runs
     * off the superSol channel.
     */
    private fun setNativeStackArrange(context: Context, intent: Intent, _animaition: String?) {
        if (SHSPSimpleSignManager.isSuperSolChannel() == true) {
            if (_animaition == "CLEAR" || _animaition == "RESET") {
                SHSPActionCommand().execute(
                    context, intent,
                    "ActivityStackManager.clearAllActivities", null, null
                );
            } else {
                SHSPActionCommand().execute(
                    context, intent,
                    "ActivityStackManager.showStack", null, null
                );
            }
        }
    }

    /**
     *
     *
     * tokenEncryption 단일건 요청
     */
    internal fun requestTokenEncryption(context: Context) {
        // Requests token encryption and ignores both the success and the failure result.
        SHSPAPICardPayContainer.instance().requestTokenEncryption(
            context,
            { _ -> },
            { _ -> }
        )

    }

    /**
     * Resets the duplicate-call guard so that the next open of the same menu with the same
     * parameter is not dropped.
     */
    fun clearBeforeMenu() {
        savedMenuId = null
        savedParameter = JSONObject()
    }

    /** Lays the development menus (devMenuJson: menu id -> menu object) over the loaded menus. */
    fun checkDevMenu() {
        // Each run parses every dev entry again and overwrites the menu with the same id. While
        // menus is null, nothing is applied.
        val dev = devMenuJson ?: return
        dev.keys().forEach { id ->
            dev.optJSONObject(id)?.let { menus?.put(id, Gson().fromJson(it.toString(), ResponseMenuItem::class.java)) }
        }
    }

    /** Drops the meta data held in memory (the next version check reloads it) and the lifecycle callback. */
    fun clearDataAndUnregisterListener() {
        // The version list is cleared with the meta data. The callback is unregistered only when
        // the platform's applicationContext is an Application.
        SHSharedPlatform.instance().initMetaDataInMemory()
        clearVersion()
        (SHSharedPlatform.instance().applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(_lifecycleCallback)
        _lifecycleCallback = null
    }

    /**
     * Weak references to the React Native activities being tracked, oldest first.
     */
    private val reactNativeActivities = ArrayList<WeakReference<Activity>>()

    /** Finishes the oldest React Native screens once more than MAX_REACT_NATIVE_DEPTH of them are stacked. */
    fun removeReactNativeActivitiesWithHighDepth(activity: Activity) {
        // Drops entries whose activity is gone or finishing, since a cleared reference gives null,
        // which is not false. Then only activities that extend ReactActivity are tracked, and an
        // activity is not added twice. Once a sixth live one is added, the oldest is finished and
        // removed.
        reactNativeActivities.removeAll { it.get()?.isFinishing != false }
        var type: Class<*>? = activity.javaClass
        while (type != null && type.name != "com.facebook.react.ReactActivity") type = type.superclass
        if (type == null || reactNativeActivities.any { it.get() === activity }) return
        reactNativeActivities.add(WeakReference(activity))
        while (reactNativeActivities.size > MAX_REACT_NATIVE_DEPTH) reactNativeActivities.removeAt(0).get()?.finish()
    }

    // 결과 리스너
    interface ResultListener {

        /**
         * Callbacks for the navigator's data load: success passes the navigator, and failure
         * passes it with the exception.
         */
        fun onNavigatorLoadFinished(navigator: SHSPNavigator)

        fun onNavigatorLoadFailed(navigator: SHSPNavigator, exception: Exception)
    }

}
