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

class SHSPNavigator {
    var isNetFunnel = false

    var useAssetForTest = false

    private var version: List<ResponseVersionInfoItem>? = null
    private var downloadFontList: JSONArray? = null
    private var cameraApi1ModelList: JSONArray? = null
    private var foldableModelList: JSONArray? = null
    private var downloadFontPath: String? = null

    private var menus: ConcurrentHashMap<String, ResponseMenuItem>? = null
    private var _activity: ResponseActivityData? = null
    private var externalApp: HashMap<String, ResponseAppLinkItem>? = null
    private var updateNotice: HashMap<String, String>? = null
    private var showMenuList: List<ResponseMenuListItem>? = null
    private var _allMenuList: List<ResponseMenuListItem>? = null
    private var searchMenuList: List<ResponseMenuListItem>? = null
    private var allMenuListHashMap: HashMap<String, Pair<String, String>>? = null
    private var allEventList: List<ResponseEventItem>? = null

    private var savedMenuId: String? = null
    private var localeTitle: JSONObject? = null

    lateinit var currentActivity: SHSPBaseActivity

    var devMenuJson: JSONObject? = null

    private var openCallTime = 0L

    private var refreshPreviousHibrid = false

    //메뉴 JSON 의 Key 중복 검사 여부와 그 결과 메시지
    var checkDuplicateKeyForJsonMsg: String? = null
    var __checkDuplicateKeyForJson = true

    val naviHistoryFlow: MutableStateFlow<List<NaviInfoItem>> = MutableStateFlow(mutableListOf())
    private lateinit var naviHistoryFlowJob: Job

    /**
     * This block stays below naviHistoryFlow because initializers run in declaration order, so the
     * flow exists before the collector starts. Properties declared further down are still unset
     * while this runs.
     */
    init {
        startNaviHistoryFlow()
    }

    //현재 실행된 화면의 menuid 정보
    private var currentMenuId = ""
    private var prevMenuId = ""

    /**
     * The collector does nothing with the values. It only keeps a subscription on the IO
     * dispatcher until stopNaviHistoryFlow cancels the job.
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
     * A fresh list is emitted instead of mutating the current value, because a StateFlow only
     * emits when the new value is not equal to the old one. The update runs in its own coroutine,
     * so the history has not changed yet when this returns.
     */
    open fun addHistory(item: NaviInfoItem) {
        CoroutineScope(Dispatchers.Default).launch {
            val currentHistory = naviHistoryFlow.value.toMutableList()
            currentHistory.add(item)
            naviHistoryFlow.emit(currentHistory)
        }
    }
    /**
     * On an empty history this emits an equal empty list, which a StateFlow does not pass on to
     * collectors.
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
     * Removes at most one entry. On an empty history the loop body never runs and the same empty
     * list is emitted.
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
     * Drops the last two entries and puts the former last one back, so [A, B, C] becomes [A, C].
     * With one entry [A] the result is still [A]. An empty history emits nothing.
     */
    open fun replaceHistory() {
        CoroutineScope(Dispatchers.Default).launch {
            val currentHistory = naviHistoryFlow.value.toMutableList()
            if (currentHistory.isNotEmpty()) {
                val lastItem = currentHistory.last()
                // Each loop removes at most one entry, because it breaks on the first item.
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

    private var _lifecycleCallback: NavigatorActivityLifecycleCallback? = null

    //navigator 와 application 은 WeakReference 로 참조한다.
    class NavigatorActivityLifecycleCallback(
        val navigator: WeakReference<SHSPNavigator>,
        private val application: WeakReference<Application>,
    ) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            attachActivity(activity)
            launchDefaultMenu(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            attachActivity(activity)
            // A finishing activity is attached but never triggers a menu launch.
            if (activity.isFinishing) {
                SHLog.i("@@@ act started - ${activity.javaClass} is finishing")
            } else {
                SHLog.i("@@@ act started - ${activity.javaClass} is not finishing")
                launchDefaultMenu(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            SHLog.i("@@@ act resumed - ${activity.javaClass}")
            Octo.setActivity(activity)
            navigator.get()?.checkDevMenu()
        }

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

        override fun onActivityDestroyed(activity: Activity) {
            SHLog.i("@@@ act destroyed - ${activity.javaClass}")
            detachActivity(activity)
            //데이터 갱신 오류 처리
            if (activity.intent != null && activity.intent.getBooleanExtra("REFRESH_DATA_BASEINFO", false)) {
                navigator.get()?.clearDataAndUnregisterListener()
            }
        }

        //=== Util method ===
        private fun attachActivity(activity: Activity) {
            // GoogleApiActivity is skipped because the cast to SHSPBaseActivity below would throw
            // for it.
            if (activity.javaClass.toString().contains("com.google.android.gms.common.api.GoogleApiActivity")) return
            with(navigator.get()) {
                //깊게 쌓이는 Activity 방어 처리
                this?.removeReactNativeActivitiesWithHighDepth(activity)

                // The first attached activity creates the ResponseActivityData. Later activities
                // reuse it until detachActivity sees stopActivity return true.
                if (this?._activity == null) {
                    this?._activity = ResponseActivityData(activity)
                }
                // Any other activity that is not an SHSPBaseActivity throws ClassCastException
                // here. This happens even when the navigator has been collected, because the cast
                // runs before the safe call.
                this?.currentActivity = activity as SHSPBaseActivity
            }
        }

        private fun detachActivity(activity: Activity) {
            if (activity.javaClass.toString().contains("com.google.android.gms.common.api.GoogleApiActivity")) return
            with(navigator.get()) {
                // If the navigator has been collected, check is false and nothing is cleared.
                val check = this?._activity?.stopActivity(activity) ?: false
                if(check){
                    this?._activity = null
                    // The lifecycle callback is removed only when running under test. Otherwise it
                    // stays registered after the data is cleared.
                    if(SHSPNaviCommonUtil.isRunningTest()){
                        application.get()?.unregisterActivityLifecycleCallbacks(this?._lifecycleCallback)
                    }
                }
            }
        }

        // 최초 실행이면 인트로를, 아니면 저장된 메뉴 또는 시작 메뉴를 띄운다.
        private fun launchDefaultMenu(activity: Activity) {
            // A missing preference reads as "Y", so a fresh install counts as a first run and
            // opens the intro.
            if (SHSPNaviCommonUtil.getPreference(
                    KeyConst.PREFERENCE_IS_FIRST,
                    "Y"
                ) == "Y"
            ) {
                SHSPNaviCommonUtil.startActivity(activity, KeyConst.DefaultMenuId.INTRO.id)
            } else {
                var willLaunchMenuId = SHSPNaviCommonUtil.getPreference(
                    KeyConst.PREFERENCE_START_UP_MENU,
                    KeyConst.DefaultMenuId.GENERAL_MAIN.id
                )
                // A menu id saved on the navigator takes priority over the stored start-up menu.
                // The stored menu falls back to GENERAL_MAIN.
                navigator.get()?.savedMenuId?.let { willLaunchMenuId = it }
                SHSPNaviCommonUtil.startActivity(activity, willLaunchMenuId)
            }
        }
    }

    /**
     * The receiver map is built on first access, not when the navigator is constructed.
     */
    private val _commandReceiverMap by lazy { CommandReceiverMapInitializer() }

    /**
     * This starts as an empty object rather than null, unlike the menu and version fields above.
     */
    private var savedParameter: JSONObject? = JSONObject()

    private var showMenuListHashMap: HashMap<String, Pair<String, String>>? = HashMap()



    companion object {
        @JvmStatic
        fun instance(): SHSPNavigator {
            // The first call creates the navigator and stores it. Later calls return the stored
            // object.
            __instance = __instance ?: SHSPNavigator()
            return __instance!!                 //리턴시점에 절대 null 없는 것이 보장됨.!!를 그래서 사용.
        }

        const val GENERAL_MAIN_ID = "ACXMI02010010"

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
        const val RESULT_SHSP_CLOSE = REQUEST_SHSP + 1 //101

        const val VALUE_PASS_UPDATEAUTH = "PASS_UPDATEAUTH"
    }
}
