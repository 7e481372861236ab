/*
 * Holds the app's shared-platform state and drives its start-up. initialize copies an SHSPProperty
 * and stored preference overrides into one JSON property bag, registers the API gateway sessions
 * and starts loading menu meta data. The meta lives in SHSPNavigator as four parts: the all-menu
 * list, external apps, menus and activity. refreshStatus, version, processMeta,
 * openContentsCheckAuth and loadNavigator each reload it when any part is null or empty, through
 * updateVersion (VersionManager or bundled assets) or updateNewMeta, and subChannel "02"/"03"
 * takes its own branch. The property bag sits in the companion object, so every instance shares
 * it, and instance() returns the object held by ObjectSHSharedPlatform. The open* methods build
 * SHSPIntroActivity intents, sending users who have not agreed to the agreement screen first,
 * while request() wraps two backend use cases in a Flow of RequestState; initialize must run first
 * because the other calls read the keys it writes.
 */
package com.selrilia.shared_platform

import android.content.Context
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkItem
import com.selrilia.shared_platform.utils.SHSPProfiler
import com.selrilia.shared_platform.view.SHSPIntroActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import android.text.TextUtils
import android.util.Base64
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.network.SHSPAPISession
import java.nio.charset.Charset
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.presentation.utils.format
import com.selrilia.shared_platform.presentation.utils.isDebuggable
import com.selrilia.shared_platform.presentation.utils.isAfterDay
import com.selrilia.shared_platform.presentation.utils.parseToDateOrNull
import com.selrilia.shared_platform.utils.SHSPDemoUtils
import com.selrilia.shared_platform.utils.SHSPDownloaderPool
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSPServiceUtil
import java.util.Date
import java.util.UUID
import net.lanvador.network.CXDownloader
import net.lanvador.network.CXURLSession
import org.json.JSONArray
import com.selrilia.shared_platform.core.SHSPGlobalStorage
import com.selrilia.shared_platform.core.action.SHSPActionManager
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.selrilia.shared_platform.domain.usecase.interf.ReqBXMNewAppUseCase
import com.selrilia.shared_platform.domain.usecase.interf.ReqBXMPlusUseCase
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.flow.flowOn
import android.content.Intent
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import java.nio.CharBuffer
import java.nio.charset.CharacterCodingException
import java.nio.ByteBuffer
import com.selrilia.shared_platform.utils.SHSPFileUtil
import java.util.Calendar
import java.util.HashSet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.core.VersionManager
import com.selrilia.shared_platform.core.VersionState
import com.selrilia.shared_platform.presentation.utils.toMap
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.GsonBuilder
import com.selrilia.shared_platform.core.security.SHSPBase64
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGatewayGridItem
import com.selrilia.shared_platform.domain.usecase.implementation.GetNewMetaDataUseCaseImpl
import com.selrilia.shared_platform.model.data.SHSPDevProjectData
import com.selrilia.shared_platform.presentation.ObjectSHSharedPlatform
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import com.selrilia.shared_platform.presentation.utils.isDebuggable

/**
 * Declared open, so subclasses can override members. Per-instance fields hold navigation and UI
 * state, but the property bag read by stringProperty and booleanProperty belongs to the companion
 * object and is shared by all instances.
 */
open class SHSharedPlatform {
    /**
     * Stored by openMainActivity and openContents. In this class, success() is called only from
     * the openContents login callback, when the login result code is anything other than
     * "SUCCESS".
     */
    interface OpenSharedPlatformResult {
        fun success()
    }

    /***
     * 공통 업데이트 및 상태확인 완료 콜백
     */
    interface UpdateResultListener {
        /**
         * Every listener queued in _versionCheckListener gets exactly one of these two calls per
         * refresh round, and the queue is cleared right after the round ends. A listener added
         * during a round waits for that round's result.
         */
        fun onSharedPlatformUpdateFinished(sessionContainer: SHSharedPlatform)
        fun onSharedPlatformUpdateFailed(sessionContainer: SHSharedPlatform, exception: java.lang.Exception)
    }

    /**
     * gateway is the session key passed to SHSPAPISessionContainer.session() in
     * refreshStatusSuccess; contents is a separate label. POINT, COMMON, PLUS and ONE all
     * authenticate through the BANK gateway. For example, POINT.gateway is "BANK" and
     * POINT.contents is "POINT".
     */
    enum class CATEGORY(val gateway: String, val contents: String){
        BANK(gateway = "BANK", contents = "BANK"),
        CARD(gateway = "CARD", contents = "CARD"),
        INVESTMENT(gateway = "INVESTMENT", contents = "INVESTMENT"),
        INSURANCE(gateway = "INSURANCE", contents = "INSURANCE"),
        FAN(gateway = "FAN", contents = "FAN"),
        POINT(gateway = "BANK", contents = "POINT"),
        COMMON(gateway = "BANK", contents = "COMMON"),
        PLUS(gateway = "BANK", contents = "BANK"),
        ONE(gateway = "BANK", contents = "BANK")
    }

    /**
     * Set by openMainActivity and openContents. The main-activity path can overwrite an earlier
     * value with null.
     */
    var openSharedPlatformResult: OpenSharedPlatformResult? = null
    /**
     * True once openMainActivity, openContents or the check-auth paths have been given a non-null
     * responder. Those paths never set the field back to null.
     */
    fun isAssignedResponder(): Boolean {
        return responder != null
    }

    /**
     * Kept separate from applicationContext and set only through setBaseContext. getBaseContext
     * dereferences it with !!, so reading it before setBaseContext throws.
     */
    private var baseContext: Context? = null
    var applicationContext: Context? = null
    var responder: SHSPActionResponder? = null
    var moveParameter: JSONObject? = null
    /**
     * Menu id that refreshStatusSuccess looks up after the session update, to decide whether the
     * target menu needs gateway authentication.
     */
    var movePid: String? = null
    var introActivity: SHSPIntroActivity? = null
    /**
     * Cached, filtered copy of the property bag built by getPropertyPlugin. updateLanguage updates
     * it as well, so the cache stays in step with the language.
     */
    private var _pluginProperty: JSONObject? = null
    /**
     * Only ever reset to zero by clearPreviousFloatingTime. It is a plain public var that other
     * code may set.
     */
    var _previousFloatingTime: Long = 0
    var foreground: Boolean = false
    var lastClickTime: Long = 0
    var bridgeLoading: Boolean = false
    var isBackMain: Boolean = false
    var enableNonCustomerPopup = false
    /**
     * Server timestamp slot. It starts at zero until a caller sets it.
     */
    var serverTime: Long = 0
    /**
     * Read through isDownMetaFile and written through setVersion. No other method in this class
     * touches it.
     */
    var downMetaFile: Boolean = false

    /**
     * Backs the notice-visibility flag exposed as a read-only StateFlow. As with any StateFlow,
     * emitting the value it already holds does not notify collectors again.
     */
    private val _noticeStateFlow = MutableStateFlow(false)
    fun getNoticeStateFlow() = _noticeStateFlow.asStateFlow()
    /**
     * Each call starts a new IO coroutine to emit, so the new value arrives asynchronously and not
     * before this method returns. If calls are made in quick succession, the order in which their
     * values land is not guaranteed.
     */
    fun setNoticeStateFlow(isShow: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            _noticeStateFlow.emit(isShow)
        }
    }

    /**
     * Same pattern as the notice flag: the event-visibility flag, exposed as a read-only StateFlow
     * and initially false.
     */
    private val _eventStateFlow = MutableStateFlow(false)
    fun getEventStateFlow() = _eventStateFlow.asStateFlow()
    /**
     * Emits from a freshly launched IO coroutine, just like setNoticeStateFlow, so collectors see
     * the value after this call returns.
     */
    fun setEventStateFlow(isShow: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            _eventStateFlow.emit(isShow)
        }
    }

    @JvmField
    var useAsIsData = false
    /**
     * Raw JSON text read by devProjectJson. While it stays the empty string, devProjectJson
     * returns null.
     */
    var devProjectData = ""
    /**
     * Chooses the branch in updateVersion: true runs VersionManager against the meta API; false
     * loads the meta JSON files bundled under assets/meta.
     */
    var useMetaApi: Boolean = true
    /**
     * Queue of refreshStatus callers. Only the call that makes the size 1 starts a refresh. Every
     * completion path in refreshStatusSuccess and refreshStatusFail walks the list and then clears
     * it, so later callers join the round already running.
     */
    internal val _versionCheckListener: ArrayList<UpdateResultListener> = ArrayList()
    var scrapingUrl = "http://down.vendor.example/down/mws/service/svc_20171227"
    var useMemberShip = "Y"
    var useWelcomePackage = "N"
    var shortcutMembershipUrl: String = ""
    var LIFE_TIPS_URL_DEFAULT: String = "shspinterface://Navigator.open?id=SPHB_SPMSMG00000007&parameter={%27HISTORY%27:%27RESET%27}"
    var lifeTipsUrl: String = LIFE_TIPS_URL_DEFAULT
    var topsScoreData: JSONObject? = null
    /**
     * Map of accumulated string values, starting empty. This class never reads it.
     */
    var topsAccumulateData: HashMap<String, String> = HashMap<String, String>()
    /**
     * Set by setBridgeInfo, cleared by clearBridgeInfo, and copied into the plugin properties as
     * "bridge" by addProperty.
     */
    var bridgeCategory: String = ""
    /**
     * Re-entry guard for usePrepareMetaFile. loadNavigator clears it once meta loading reports a
     * result.
     */
    var isDownloading: Boolean = false
    /**
     * Activity class names in push order. popShspActivity removes only the first match, so a name
     * pushed twice must be popped twice.
     */
    val shspActivities: ArrayList<String> = ArrayList()
    /**
     * Set to true by loadNavigator on every completion path, whether the meta load succeeded or
     * failed.
     */
    var updateFinish: Boolean = false
    /**
     * Both paths are relative to the app's filesDir. The replace file holds screen meta overrides;
     * the restore file holds the menu entries those overrides replaced.
     */
    val replacefilePath = "/replaceScreen.json"
    val restoreFilePath = "/restoreScreen.json"

    /**
     * Everything in here is shared across instances. Above all, _property is the single bag that
     * every property getter and setter reads and writes.
     */
    companion object {
        private val _property = JSONObject()
        /**
         * Property key whose value updateNewMeta passes to the new-meta use case.
         */
        private const val UDID = "udid"

        /**
         * Maps the legacy ConnectivityManager TYPE_* constants to names. Any value not listed,
         * including types added later, returns "UNKNOWN". initialize uses it to fill
         * "connectionType".
         */
        @JvmStatic
        fun getNetworkTypeName(networkType: Int): String {
            return when (networkType) {
                ConnectivityManager.TYPE_WIFI -> "WIFI"
                ConnectivityManager.TYPE_MOBILE -> "MOBILE"
                ConnectivityManager.TYPE_MOBILE_DUN -> "MOBILE_DUN"
                ConnectivityManager.TYPE_MOBILE_HIPRI -> "MOBILE_HIPRI"
                ConnectivityManager.TYPE_MOBILE_MMS -> "MOBILE_MMS"
                ConnectivityManager.TYPE_MOBILE_SUPL -> "MOBILE_SUPL"
                ConnectivityManager.TYPE_WIMAX -> "WIMAX"
                ConnectivityManager.TYPE_BLUETOOTH -> "BLUETOOTH"
                ConnectivityManager.TYPE_DUMMY -> "DUMMY"
                ConnectivityManager.TYPE_ETHERNET -> "ETHERNET"
                ConnectivityManager.TYPE_VPN -> "VPN"
                else -> "UNKNOWN"
            }
        }

        @JvmStatic
        fun instance(): SHSharedPlatform {
            return ObjectSHSharedPlatform.shardPlatformObj
        }
    }

    /**
     * Returns "" for a missing key. Callers such as the subChannel and environment checks
     * therefore compare against codes or test for emptiness, never for null.
     */
    fun stringProperty(key: String): String {
        return _property.optString(key, "")
    }

    /**
     * Defaults to true when the key is missing. For example, if "showIntroAnimation" or
     * "autoRenewSession" was never set, intros keep their animation and sessions are reset. As
     * with org.json's optBoolean, the strings "true" and "false" are also accepted.
     */
    fun booleanProperty(key: String): Boolean {
        return _property.optBoolean(key, true)
    }

    /**
     * Same lookup, but the caller picks the value returned when the key is missing or is not a
     * boolean.
     */
    fun booleanProperty(key:String, default:Boolean):Boolean{
        return _property.optBoolean(key, default)
    }

    /**
     * Returns the stored object itself, not a copy. putDomainsSetting relies on this when it edits
     * the HashMap stored under a key in place.
     */
    fun objectProperty(key: String): Any? {
        return _property.opt(key)
    }

    /**
     * Maps the aliases "INVEST" to INVESTMENT and "LIFE" to INSURANCE, then resolves the name with
     * valueOf. For example, "POINT" gives POINT, and an unlisted name such as "SAVINGS" throws
     * IllegalArgumentException.
     */
    fun categoryStatus(categroy: String):CATEGORY{
        var enumCategory: String = categroy
        if(enumCategory == "INVEST") enumCategory = "INVESTMENT"
        if(enumCategory == "LIFE") enumCategory = "INSURANCE"
        return CATEGORY.valueOf(enumCategory)
    }

    /**
     * Builds the property JSON handed out as a string. When not in demo mode, a copy built earlier
     * is reused and only its bridge fields are refreshed. In demo mode, or on the first call, the
     * copy is rebuilt from the current bag, so later changes to the bag reach demo callers.
     */
    fun getPropertyPlugin(): String? {
        val isDemo: Boolean = booleanProperty("isDemo")
        if ((_pluginProperty != null) && isDemo == false) {
            addProperty(_pluginProperty)
            return _pluginProperty.toString()
        }
        // Serialising and re-parsing makes an independent object, so the removals below never
        // touch the shared bag. If parsing fails, the method returns null and leaves the cache
        // untouched.
        _pluginProperty = try {
            JSONObject(_property.toString())
        } catch (e: JSONException) {
            return null
        }
        // These keys are stripped from the copy before it is returned. They cover domains, client
        // credentials, menu and toolbar lists, environment and server dispersion.
        val properties = listOf(
            "privateTarget",
            "domainForService",
            "domainForDevelopment",
            "domainsForService",
            "domainsForDevelopment",
            "customerValidation",
            "totalMenuList",
            "totalMenuAppLinkButton",
            "clientID",
            "clientSecret",
            "passCertification",
            "mainPageList",
            "mainToolbarList",
            "assetList",
            "menuToolbarList",
            "bankMainTopMenu",
            "talkIconList",
            "bankMarketingUrl",
            "menuListOption",
            "toolBarButtonAppName",
            "environment",
            "serverDispersion"
        )

        // The !! cannot fail here because the copy was assigned just above. Removing a key that
        // was never present is a no-op.
        for (property in properties) {
            _pluginProperty!!.remove(property)
        }

        addProperty(_pluginProperty)
        return _pluginProperty.toString()
    }

    /**
     * Writes three bridge fields into the given object: whether a bridge is loading, the bridge of
     * the navigator's current menu, and the stored bridge category. If any step throws, the
     * remaining fields are skipped without error.
     */
    fun addProperty(property: JSONObject?) {
        if (property == null) return
        try {
            property.put("isBridgeLoading", bridgeLoading)
            val navigator = SHSPNavigator.instance()
            val menu : ResponseMenuItem? = navigator.menu(navigator.currentMenuId)
            // When the current menu is not found, menu?.bridge is null, and org.json's put with a
            // null value removes "bridgeNextCategory" instead of storing null.
            property.put("bridgeNextCategory", menu?.bridge)
            property.put("bridge", bridgeCategory)
        } catch (e: Exception) {
            return
        }
    }


    /**
     * Writes straight into the shared bag, so the next getPropertyPlugin rebuild and every
     * booleanProperty("captureEnabled") reader see the new flag.
     */
    fun setCaptureEnabled(flag: Boolean) {
        SHSPLog.e("shsp", "capture set:" + flag)
        try {
            _property.putOpt("captureEnabled", flag)
        } catch (e: Exception) {
            // 에러난 경우는 아무런 프로세스를 할 수 없기 때문에, 무시하도록 한다.
            SHSPLog.trace(e)
        }
    }

    /**
     * Convenience overload that passes passUpdateAuth = false, so authentication for the target
     * menu is always attempted.
     */
    fun refreshStatus(context: Context, listener: UpdateResultListener, indicatorEnabled: Boolean) {
        refreshStatus(context, listener, indicatorEnabled, false)
    }

    /**
     * Entry point for checking platform status. It queues the listener, makes sure menu meta is in
     * memory (reloading it when needed), then runs refreshStatusSuccess, directly or through
     * refreshStatusAfterMetaUpdate. Every queued listener gets the single result of the round.
     */
    fun refreshStatus(
        context: Context,
        listener: UpdateResultListener,
        indicatorEnabled: Boolean,
        passUpdateAuth: Boolean
    ) {
        val navigator = SHSPNavigator.instance()
        SHSPAPISessionContainer.instance()

        // The listener goes in before the size check. A caller arriving during a round therefore
        // still gets a callback when that round finishes, even though it starts no work of its
        // own.
        _versionCheckListener.add(listener)
        // Only the first waiting listener starts the refresh
        if (_versionCheckListener.size > 1) {
            return
        }

        // Starts the "origin meta file update" step here; refreshStatusSuccess ends it once the
        // session container has loaded.
        var profiler = SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS")
        profiler.set("origin meta file update")

        // Each flag is true when that part of the meta is null or empty. The activity part counts
        // as missing only when it is null.
        var isEmptyAllMenuListItem = navigator._allMenuList.isNullOrEmpty()
        var isEmptyExternalApp = navigator.externalApp.isNullOrEmpty()
        var isEmptyMenus = navigator.menus.isNullOrEmpty()
        var isNullActivity = navigator._activity == null

        SHSPLog.d("DEV_LOG", "processMeta(), Meta memory = (" + navigator._allMenuList + ", " + navigator.externalApp + ", " + navigator.menus + ", " + navigator._activity + ")")
        SHSPLog.d("DEV_LOG", "processMeta(), Meta memory = (" + isEmptyAllMenuListItem + ", " + isEmptyExternalApp + ", " + isEmptyMenus + ", " + isNullActivity + ")")
        // A single missing part is enough to force a reload. For example, a loaded menu list with
        // a null activity still goes through the update branch.
        var atLeastOneThingEmptyInMemory = arrayOf(isEmptyAllMenuListItem, isEmptyExternalApp, isEmptyMenus, isNullActivity).contains(true)
        SHSPLog.d("DEV_LOG", "processMeta(), atLeastOneThingEmptyInMemory = " + atLeastOneThingEmptyInMemory)

        if (atLeastOneThingEmptyInMemory) {
            // Meta 데이터에서 가져오지 못할 경우 업데이트를 시도한다.
            val subChannel = stringProperty("subChannel")
            // For subChannel "02" and "03", updateVersion is skipped and
            // refreshStatusAfterMetaUpdate runs on an IO coroutine, so this call returns before
            // the refresh finishes.
            if (subChannel == "02" || subChannel == "03") {
                CoroutineScope(Dispatchers.IO).launch {
                    refreshStatusAfterMetaUpdate(context, context, this@SHSharedPlatform, indicatorEnabled, passUpdateAuth)
                }
            } else {
                SHSPLog.d("DEV_LOG", "processMeta(), Call updateVersion()")
                // For other channels, meta is first reloaded through updateVersion. On success the
                // same hand-off runs on IO; on failure every queued listener is told through
                // refreshStatusFail.
                updateVersion(
                    context = context,
                    success = {
                        CoroutineScope(Dispatchers.IO).launch {
                            refreshStatusAfterMetaUpdate(context, context, this@SHSharedPlatform, indicatorEnabled, passUpdateAuth)
                        }
                    },
                    fail = {
                        refreshStatusFail(it)
                    }
                )
            }
        } else {
            SHSPLog.d("DEV_LOG", "processMeta(), Call success()")
            // All four parts are present, so no meta work is needed and the session update starts
            // at once on the calling thread.
            refreshStatusSuccess(context, indicatorEnabled, passUpdateAuth)
        }
    }

    /**
     * Updates the API session container, then finishes the round in one of four ways: CI is empty
     * or the user has not agreed, passUpdateAuth is set, the target menu is FREE, or the target
     * menu needs gateway or general authentication.
     */
    internal fun refreshStatusSuccess(
        context: Context,
        indicatorEnabled: Boolean,
        passUpdateAuth: Boolean
    ) {
        SHSPAPISessionContainer.instance().update(
            context,
            object : SHSPAPISessionContainer.ResultListener {
                override fun onSessionContainerLoadFinished(sessionContainer: SHSPAPISessionContainer) {
                    SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("origin meta file update")
                    // The or here is non-short-circuit, so both sides are evaluated. After the
                    // listeners are notified and cleared, the method goes on to the session-reset
                    // and menu steps, which then find an empty queue.
                    if (TextUtils.isEmpty(SHSPUser.instance().getString("CI")) or !SHSPUser.instance().isAgree()) {
                        for (listener in _versionCheckListener) {
                            listener.onSharedPlatformUpdateFinished((this@SHSharedPlatform))
                        }
                        _versionCheckListener.clear()
                    } else if (passUpdateAuth) {
                        for (listener in _versionCheckListener) {
                            listener.onSharedPlatformUpdateFinished((this@SHSharedPlatform))
                        }
                        _versionCheckListener.clear()
                        return
                    }
                    // autoRenewSession defaults to true through booleanProperty, so sessions are
                    // reset unless the property was explicitly set to false.
                    if (booleanProperty("autoRenewSession")) {
                        SHSPAPISessionContainer.instance().reset()
                    }
                    try {
                        // Looks up the pending movePid menu. A FREE menu finishes at once.
                        // Otherwise its category's gateway session, when one exists, is
                        // authenticated on its own, and the return skips the general auth step
                        // below.
                        SHSPNavigator.instance().menu(movePid)?.let {
                            var gatewayId = ""
                            // CATEGORY.valueOf throws for a category name not in the enum, such as
                            // "INVEST". The catch below logs that and lets the second block run.
                            if (!(it.category.isNullOrEmpty())) gatewayId = SHSharedPlatform.CATEGORY.valueOf(it.category!!).gateway
                            if (it.authority.equals("FREE")) {
                                for (listener in _versionCheckListener) {
                                    listener.onSharedPlatformUpdateFinished((this@SHSharedPlatform))
                                }
                                _versionCheckListener.clear()
                            } else if (!TextUtils.isEmpty(gatewayId)) {
                                val sessionContainer = SHSPAPISessionContainer.instance()
                                // If the container has no session registered under that gateway
                                // key, this let is skipped and control falls through to the
                                // general updateAuth below.
                                sessionContainer.session(gatewayId)?.let { session ->
                                    sessionContainer.updateAuth(object : SHSPAPISessionContainer.AuthListener {
                                        override fun onSessionContainerAuthFinished(sessionContainer: SHSPAPISessionContainer) {
                                            for (listener in _versionCheckListener) {
                                                listener.onSharedPlatformUpdateFinished((this@SHSharedPlatform))
                                            }
                                            _versionCheckListener.clear()
                                        }

                                        override fun onSessionContainerAuthFailed(sessionContainer: SHSPAPISessionContainer, e: Exception?) {
                                            for (listener in _versionCheckListener) {
                                                listener.onSharedPlatformUpdateFailed((this@SHSharedPlatform), e ?: Exception("Session authentication failed"))
                                            }
                                            _versionCheckListener.clear()
                                        }
                                    }, session)
                                    return
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        SHSPLog.trace(e)
                    }
                    // Second pass over the same menu, with general authentication. A FREE menu
                    // does nothing here because the first block already notified the listeners.
                    // When menu(movePid) returns null, both blocks are skipped.
                    try {
                        SHSPNavigator.instance().menu(movePid)?.let {
                            if (it.authority.equals("FREE")) {
                                //case of free menu not need login
                            } else SHSPAPISessionContainer.instance().updateAuth(object : SHSPAPISessionContainer.AuthListener {
                                override fun onSessionContainerAuthFinished(sessionContainer: SHSPAPISessionContainer) {
                                    for (listener in _versionCheckListener) {
                                        listener.onSharedPlatformUpdateFinished((this@SHSharedPlatform))
                                    }
                                    _versionCheckListener.clear()
                                }

                                override fun onSessionContainerAuthFailed(sessionContainer: SHSPAPISessionContainer, e: Exception?) {
                                    for (listener in _versionCheckListener) {
                                        listener.onSharedPlatformUpdateFailed((this@SHSharedPlatform), e ?: Exception("Session authentication failed"))
                                    }
                                    _versionCheckListener.clear()
                                }
                            }, indicatorEnabled)
                        }
                    } catch (e: java.lang.Exception) {
                        SHSPLog.trace(e)
                    }
                }

                // Listeners are called only when an exception is supplied. The queue is cleared
                // either way, so with a null exception the queued callers hear nothing.
                override fun onSessionContainerLoadFailed(sessionContainer: SHSPAPISessionContainer, e: Exception?) {
                    for (listener in _versionCheckListener) {
                        e?.let {
                            listener.onSharedPlatformUpdateFailed((this@SHSharedPlatform), it)
                        }
                    }
                    _versionCheckListener.clear()
                }
            }
        )
    }

    /**
     * Shared failure exit used by refreshStatus. It follows the same rule as a load failure:
     * notify only when e is non-null, and always clear the queue.
     */
    internal fun refreshStatusFail(e: Exception?) {
        for (listener in _versionCheckListener) {
            e?.let {
                listener.onSharedPlatformUpdateFailed((this@SHSharedPlatform), it)
            }
        }
        _versionCheckListener.clear()
    }

    /**
     * Registers one API gateway. apiDomain arrives Base64-encoded (NO_WRAP) and is decoded to a
     * UTF-8 string that becomes the session target. The session is stored under target, and an
     * empty or null token path leaves the session's default path alone.
     */
    private fun addGatewayAddress(
        target: String?,
        accessTokenEnabled: Boolean,
        targetCharset: String?,
        apiDomain: String?,
        accessTokenPath: String?
    ) {
        SHSPLog.d("", "addGatewayAddress $target : $apiDomain")
        val sessionContainer = SHSPAPISessionContainer.instance()
        val session = SHSPAPISession()
        session.setKey(target)
        session.setUpdateAuthEnabled(accessTokenEnabled)
        session.setTarget(String(Base64.decode(apiDomain, Base64.NO_WRAP), Charset.forName("UTF-8")))
        session.setTargetCharset(targetCharset)
        if (!TextUtils.isEmpty(accessTokenPath)) session.setAccessTokenPath(accessTokenPath)
        sessionContainer.putSession(target, session)
    }

    /**
     * Pairs with getBaseContext. Nothing else in this class reads baseContext.
     */
    fun setBaseContext(_context: Context) {
        baseContext = _context
    }

    /**
     * Throws NullPointerException if setBaseContext has not been called first.
     */
    fun getBaseContext(): Context {
        return baseContext!!
    }

    /**
     * Must run before any other call. It applies daily-expiring preference overrides to the
     * property object, copies every property into the shared bag, records device and network
     * details, rebuilds the gateway sessions, starts meta preparation for most channels and,
     * outside production, writes dev project data.
     */
    @Throws(JSONException::class)
    fun initialize(context: Context, property: SHSPProperty) {
        SHSPProfiler.registerProfiler("initialize detail")

        val profiler = SHSPProfiler.getProfiler("initialize detail")
        profiler.begin()

        profiler.set("preference process")
        // The private prefs file is named after the package with a ".shared_platform" suffix.
        // clearAppCardInfo removes SSO_UUID from this same file, which makes the next initialize
        // generate a new one.
        val sharedPreferences = context.getSharedPreferences(
            context.packageName + ".shared_platform",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        // The SSO UUID is created once per install, stored encrypted by SHSPAES, and written with
        // commit, which is synchronous. Later starts leave it unchanged.
        if (!sharedPreferences.contains("SSO_UUID")) {
            val ssoUUID = UUID.randomUUID().toString()
            editor.putString(
                "SSO_UUID",
                SHSPAES.getEncryptedString(ssoUUID)
            )
            editor.commit()
        }
        applicationContext = context.applicationContext

        val preference = SHSPPreference(applicationContext)

        // The stored day string gets "080000" appended, so a value in yyyyMMdd form parses as
        // 08:00:00 on that day.
        val dateString =
            preference.getString("SHSP_PROPERTY", "PREFERENCE_DATE")?.let { it + "080000" }

        if (dateString != null) {
            // If the stored date cannot be parsed, nothing is cleared or re-stamped, and the
            // existing overrides stay in force.
            dateString.parseToDateOrNull("yyyyMMddHHmmss")?.let {
                // Once the current date isAfterDay that stamp, the whole SHSP_PROPERTY group is
                // dropped before its overrides are read below, and a new stamp is written. The
                // overrides therefore last only until this check passes.
                if (Date().isAfterDay(it)
                ) {
                    preference.clear("SHSP_PROPERTY")
                    preference.put(
                        "SHSP_PROPERTY",
                        "PREFERENCE_DATE",
                        Date().format("yyyyMMdd")
                    )
                }
            }
        } else {
            // First run, or no stamp stored: write today's date so the expiry check has a
            // reference next time.
            preference.put(
                "SHSP_PROPERTY", "PREFERENCE_DATE", Date().format("yyyyMMdd")
            )
        }


        // These override reads happen after the possible clear above, so expired overrides come
        // back empty or false.
        val usePrepareMetaTemp =
            preference.getString("SHSP_PROPERTY", "USE_PREPARE_META")
        val deleteMetaTemp =
            preference.getBoolean("SHSP_PROPERTY", "DELETE_META")
        val noticeTemp = preference.getString("SHSP_PROPERTY", "NOTICE_DISABLE")
        preference.getString("SHSP_PROPERTY", "DEV_HOST")
        val debuggingTemp = preference.getBoolean("SHSP_PROPERTY", "LOGGING")
        val frontEnvTemp = preference.getString("SHSP_PROPERTY", "FRONT_ENVIRONMENT")
        val serverDispersionTemp =
            preference.getBoolean("SHSP_PROPERTY", "FRONT_ENVIRONMENT_DISPERSION")
        profiler.end("preference process")

        // A stored front environment also applies the stored dispersion flag, both to the incoming
        // property and to the bag under "frontEnvironment" and "frontServerDispersion".
        if (!TextUtils.isEmpty(frontEnvTemp)) {
            property.setServerDispersion(serverDispersionTemp)
            _property.putOpt("frontEnvironment", frontEnvTemp)
            _property.putOpt("frontServerDispersion", serverDispersionTemp)
        }

        profiler.set("clearMetaData")
        // clearMetaData reads the DELETE_META flag again itself before deleting anything.
        if (deleteMetaTemp) {
            clearMetaData()
        }
        profiler.end("clearMetaData")

        profiler.set("reset status")
        // Only the exact string "true" enables the setting. Any other non-empty value, such as
        // "TRUE" or "yes", disables it, and an empty value leaves the property as it was.
        if (!TextUtils.isEmpty(usePrepareMetaTemp)) {
            property.setUsePrepareMeta(usePrepareMetaTemp == "true")
        }
        if (!TextUtils.isEmpty(noticeTemp)) {
            property.setNoticeDisabled(noticeTemp == "true")
        }
        // The LOGGING override can only switch logging on. A stored false never turns off logging
        // that the property already enabled.
        if (debuggingTemp) {
            if (!property.logging) {
                property.setLogging(debuggingTemp)
            }
        }
        // TEST_SERVER mirrors property.debugging. Either that or passCertification puts the URL
        // session, downloaders, analytics and DI module into test mode; the non-short-circuit or
        // evaluates both sides.
        SHSPConstants.TEST_SERVER = property.debugging
        if (property.passCertification or SHSPConstants.TEST_SERVER) {
            CXURLSession.testModeEnabled()
            CXDownloader.testModeEnabled()
            SHSPDownloaderPool.testModeEnabled()
            SHSPAnalytics.testModeEnabled = true
            Module.setTestModeEnabled(true)
        }
        profiler.end("reset status")

        profiler.set("property set")
        // Each key gets its own try so that one failing getter does not skip the rest. putOpt
        // ignores a null value, so a null property leaves any earlier value under that key in the
        // shared bag unchanged.
        try {
            _property.putOpt("domainForService", property.domainForService)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("domainForDevelopment", property.domainForDevelopment)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("domainsForService", property.domainsForService)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("domainsForDevelopment", property.domainsForDevelopment)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("domainsForServiceTemp", property.domainsForServiceTemp)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("domainsForDevelopmentTemp", property.domainsForDevelopmentTemp)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("debugging", property.debugging)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("development", property.development)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("isGdbEnabled", property.isGdbEnabled)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("logging", property.logging)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("customerValidation", property.getCustomerValidation())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("basicPackEnabled", property.getBasicPackEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("talkEnabled", property.getTalkEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuEnabled", property.getTotalMenuEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuList", property.getTotalMenuList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuAppLinkButton", property.getTotalMenuAppLinkButton())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("toolBarButtonAppName", property.toolBarButtonAppName)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("clientID", property.clientID)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("clientSecret", property.clientSecret)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("subChannel", property.subChannel)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("udid", property.udid)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            // Build.MODEL is given "" as a fallback so the key is always written. For OS, the
            // result is "Android " followed by the release string.
            _property.putOpt("deviceModel", Build.MODEL ?: "")
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("deviceOs", "Android " + (Build.VERSION.RELEASE ?: ""))
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("captureEnabled", property.captureEnabled)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("faultEnabled", property.faultEnabled)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("mainPageList", property.getMainPageList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("assetPageList", property.getAssetPageList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("talkIconList", property.getTalkIconList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuSettingEnabled", property.getTotalMenuSettingEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuToolbarEnabled", property.getTotalMenuToolbarEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("talkChannelID", property.getTalkChannelID())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("mainToolbarEnabled", property.getMainToolbarEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("mainToolbarList", property.getMainToolbarList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("menuListOption", property.getMenuListOption())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("bankMarketingUrl", property.getBankMarketingUrl())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("menuToolbarList", property.getMenuToolbarList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("bankMainTopMenu", property.bankMainTopMenu)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("statusBarColor", property.getStatusBarColor())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("indicatorStatusBarColor", property.getIndicatorStatusBarColor())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("indicatorCanceltime", property.getIndicatorCanceltime())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("useLocalSystemFile", property.getUseLocalSystemFile())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("showIntro", property.getShowIntro())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("showIntroAnimation", property.getShowIntroAnimation())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuHomeEnabled", property.getTotalMenuHomeEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("fontCachingEnabled", property.getFontCachingEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("autoDelayEnabled", property.getAutoDelayEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("splunkMintEnabled", property.getSplunkMintEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("fileLogging", property.fileLogging)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("internalFontPath", property.getInternalFontPath())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("googleAnalyticsEnabled", property.getGoogleAnalyticsEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("useJsonDevFile", property.getUseJsonDevFile())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("jsonFilterList", property.getJsonFilterList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("pushEnabled", property.getPushEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("useSAMLServerError", property.getUseSAMLServerError())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("samlTokenTimeout", property.getSamlTokenTimeout())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("accessTokenTimeout", property.getAccessTokenTimeout())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("agreePid", property.agreePid)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("duplicateCifInfoPid", property.duplicateCifInfoPid)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("duplicateCifAuthPid", property.duplicateCifAuthPid)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("titleSize", property.getTitleSize())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("autoRenewSession", property.getAutoRenewSession())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("nFilterResId", property.getNFilterResId())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("isDemo", property.isDemo)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("noticeDisabled", property.noticeDisabled)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("netFunnelEnabled", property.netFunnelEnabled)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("language", property.getLanguage())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("usePrepareMeta", property.getUsePrepareMeta())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("environment", property.getEnvironment())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("serverDispersion", property.getServerDispersion())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("memberConversionPid", property.getMemberConversionPid())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        profiler.end("property set")

        profiler.set("package set")

        // The private target goes straight to the session container and is not stored in the bag,
        // which is why getPropertyPlugin also strips a "privateTarget" key.
        SHSPAPISessionContainer.instance().setPrivateTarget(property.privateTarget)

        try {
            // The app version comes from the package manager. appName is picked by subChannel
            // code, for example "04" gives "FAN", and any unlisted code stores "". An exception
            // here skips appName and logoutReceiverAction.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            _property.putOpt("appVersion", packageInfo.versionName)
            _property.putOpt(
                "appName",
                when (property.subChannel) {
                    "02" -> "SOL"
                    "03" -> "SOL_ALIMI"
                    "04" -> "FAN"
                    "06" -> "SOL_GLOBAL"
                    "21" -> "iAlpha"
                    "31" -> "SmartLife"
                    else -> ""
                }
            )
            _property.putOpt("logoutReceiverAction", property.logoutReceiverAction)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }

        // Default web-font file list in four variants per weight: woff, subset woff, woff2 and
        // subset woff2. It is stored as "fonts", and putFontSetting derives "fonts_extension" from
        // it.
        val basicWoffList = JSONArray()
        basicWoffList.put("Pretendard-ExtraLight.woff")
        basicWoffList.put("Pretendard-ExtraBold.woff")
        basicWoffList.put("Pretendard-Light.woff")
        basicWoffList.put("Pretendard-SemiBold.woff")
        basicWoffList.put("Pretendard-Regular.woff")
        basicWoffList.put("Pretendard-Bold.woff")
        basicWoffList.put("Pretendard-Black.woff")
        basicWoffList.put("Pretendard-Medium.woff")
        basicWoffList.put("Pretendard-Thin.woff")

        basicWoffList.put("Pretendard-Bold.subset.woff")
        basicWoffList.put("Pretendard-Light.subset.woff")
        basicWoffList.put("Pretendard-Thin.subset.woff")
        basicWoffList.put("Pretendard-ExtraBold.subset.woff")
        basicWoffList.put("Pretendard-Regular.subset.woff")
        basicWoffList.put("Pretendard-SemiBold.subset.woff")
        basicWoffList.put("Pretendard-ExtraLight.subset.woff")
        basicWoffList.put("Pretendard-Medium.subset.woff")
        basicWoffList.put("Pretendard-Black.subset.woff")

        basicWoffList.put("Pretendard-Regular.woff2")
        basicWoffList.put("Pretendard-Black.woff2")
        basicWoffList.put("Pretendard-Thin.woff2")
        basicWoffList.put("Pretendard-SemiBold.woff2")
        basicWoffList.put("Pretendard-ExtraBold.woff2")
        basicWoffList.put("Pretendard-Bold.woff2")
        basicWoffList.put("Pretendard-Medium.woff2")
        basicWoffList.put("Pretendard-Light.woff2")
        basicWoffList.put("Pretendard-ExtraLight.woff2")

        basicWoffList.put("Pretendard-Bold.subset.woff2")
        basicWoffList.put("Pretendard-Regular.subset.woff2")
        basicWoffList.put("Pretendard-Thin.subset.woff2")
        basicWoffList.put("Pretendard-Medium.subset.woff2")
        basicWoffList.put("Pretendard-ExtraBold.subset.woff2")
        basicWoffList.put("Pretendard-SemiBold.subset.woff2")
        basicWoffList.put("Pretendard-ExtraLight.subset.woff2")
        basicWoffList.put("Pretendard-Black.subset.woff2")
        basicWoffList.put("Pretendard-Light.subset.woff2")

        // Only the text after the last dot counts as the extension. For example, "X.subset.woff"
        // gives "woff", so this list yields the two-entry set {woff, woff2}.
        putFontSetting(basicWoffList)

        try {
            // A carrier name set on the property wins over the SIM operator name. If no
            // TelephonyManager is available, "carrier" is not written at all.
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (telephonyManager != null) {
                val udidCarrierName =
                    if (TextUtils.isEmpty(property.getCarrierName())) telephonyManager.networkOperatorName else property.getCarrierName()
                // isUTF8MisInterpreted returns false only when the name fails a UTF-8
                // encode/decode round trip. In that case "Foreign" is stored instead of the name.
                val carrier =
                    if (!isUTF8MisInterpreted(udidCarrierName, "EUC-KR")) "Foreign" else udidCarrierName
                _property.putOpt("carrier", carrier)
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }

        try {
            // "NONE" is stored both when there is no active network and when the active one is not
            // connected. Otherwise the legacy type is mapped through getNetworkTypeName.
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager != null) {
                _property.putOpt(
                    "connectionType",
                    connectivityManager.activeNetworkInfo?.let { activeNetworkInfo ->
                        if (activeNetworkInfo.isConnected) {
                            getNetworkTypeName(activeNetworkInfo.type)
                        } else "NONE"
                    } ?: "NONE")
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        profiler.end("package set")

        profiler.set("session set")
        // A CI left over from an earlier run resets the user and re-initialises the SAML token
        // before any session is built.
        if (SHSPUser.instance().getString("CI") != null) {
            SHSPUser.instance().reset()
            SHSPAPISessionContainer.instance().initSAMLToken()
        }
        // Clears every session before the gateways are re-added below, so repeated initialize
        // calls do not keep sessions from an earlier environment.
        SHSPAPISessionContainer.instance().removeAllSessions()
        SHSPConstants.isReal()
        // Token path for the BANK gateway only. PRODUCT and DEVELOP share one path, TEST adds the
        // "/ntst" prefix, and any other environment gives "", which addGatewayAddress treats as
        // "keep the default".
        val accessTokenPath = when (stringProperty("environment")) {
            "PRODUCT" -> {
                "/v4/oauth/accesstoken"
            }
            "DEVELOP" -> {
                "/v4/oauth/accesstoken"
            }
            "TEST" -> {
                "/ntst/v4/oauth/accesstoken"
            }
            else -> ""
        }

        // Local record used only to list the gateways below. The same layout is repeated in
        // reassignServerAddress.
        data class GatewayAddress(
            val target: String,
            val accessTokenEnabled: Boolean,
            val targetCharset: String?,
            val apiDomain: String,
            val accessTokenPath: String?
        )

        // Registers six gateways. property.debugging chooses the dev or production domain for each
        // one. BANK, CARD, INVESTMENT and INSURANCE use access tokens with their own paths;
        // SAVINGS and JEJU use no token, and SAVINGS alone uses euc-kr.
        mutableListOf(
            GatewayAddress(
                "BANK",
                true,
                "utf-8",
                if (property.debugging) Domain.OPENAPI_BANK.dev else Domain.OPENAPI_BANK.pro,
                accessTokenPath
            ),
            GatewayAddress(
                "CARD",
                true,
                "utf-8",
                if (property.debugging) Domain.OPENAPI_CARD.dev else Domain.OPENAPI_CARD.pro,
                "/oauth/accesstoken"
            ),
            GatewayAddress(
                "INVESTMENT",
                true,
                "utf-8",
                if (property.debugging) Domain.OPENAPI_INVESTMENT.dev else Domain.OPENAPI_INVESTMENT.pro,
                "/oauth/v2/accesstoken"
            ),
            GatewayAddress(
                "INSURANCE",
                true,
                "utf-8",
                if (property.debugging) Domain.OPENAPI_LIFE.dev else Domain.OPENAPI_LIFE.pro,
                "/unvr/oauth/accesstoken"
            ),
            GatewayAddress(
                "SAVINGS",
                false,
                "euc-kr",
                if (property.debugging) Domain.OPENAPI_SAVINGS.dev else Domain.OPENAPI_SAVINGS.pro,
                null
            ),
            GatewayAddress(
                "JEJU",
                false,
                "utf-8",
                if (property.debugging) Domain.OPENAPI_JEJU.dev else Domain.OPENAPI_JEJU.pro,
                null
            )
        ).forEach { gateway ->
            addGatewayAddress(
                gateway.target,
                gateway.accessTokenEnabled,
                gateway.targetCharset,
                gateway.apiDomain,
                gateway.accessTokenPath
            )
        }

        // The notice-shown flag is reset on every initialize, so the notice check starts again
        // with each launch.
        preference.put("SHARED_COMMON_SETTING", "IS_SHOW_NOTICE", false)
        // stringProperty never returns null, so only subChannel "03" is nulled and skips meta
        // preparation. An unset subChannel ("") still enters the block below.
        var subChannel: String? = stringProperty("subChannel")
        if ("03" == subChannel) subChannel = null
        if (subChannel != null) {
            // For subChannel "04", the in-memory meta is dropped first, so loadNavigator sees it
            // as missing and reloads it.
            if (subChannel == "04") { //fan
                initMetaDataInMemory()
            }
            SHSPLog.d("CHW_LOG", "Call usePrepareMetaFile()")
            // Starts meta preparation on an IO coroutine with no listener, then turns off the step
            // service flag for this channel.
            usePrepareMetaFile(context, null)
            SHSPServiceUtil.setUseStepService(context, false, "")
        }

        // The step service starts only when it is enabled and the body-permission check returns
        // exactly 200. The non-short-circuit and runs both checks.
        if (SHSPServiceUtil.isStepService(context) and (200 == SHSPServiceUtil.checkBodyPermission(context))) {
            SHSPServiceUtil.startStepService(context)
        }

        // Demo host switches apply only while logging is on, and the dev host wins over the test
        // host. changeServer rewrites "environment", which setDevProjectData reads at the end of
        // this method.
        if (SHSPDemoUtils.isDevHost() and property.logging) {
            changeServer(property, "devHost")
        } else if (SHSPDemoUtils.isTestHost() and property.logging) {
            changeServer(property, "testHost")
        }

        try {
            _property.putOpt(
                "addProperty",
                property.addProperty
            )
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        profiler.end("session set")

        profiler.finish()
        profiler.printAll()

        // Writes a null string set for the event-popup key on every start, so its stored value
        // does not carry over from one launch to the next.
        preference.put(
            "SHARED_COMMON_SETTING",
            "ONE_EVENT_POPUP_OPEN_TYPE1",
            null as Set<String>?
        )

        // Runs last so that it sees the environment as changed by changeServer. In production, or
        // with no environment set, it returns without writing anything.
        setDevProjectData(context)
    }

    /**
     * 요청 대상 서버
     */
    enum class RequestTarget(val server: String) {
        SNT("NewApp"),
        SGP("Plus")
    }

    /**
     * Nulls all four meta parts. The next meta check in version, processMeta, refreshStatus or
     * loadNavigator then treats the meta as missing and reloads it.
     */
    fun initMetaDataInMemory() {
        val sharedNavigator = SHSPNavigator.instance()
        sharedNavigator._allMenuList = null
        sharedNavigator.externalApp = null
        sharedNavigator.menus = null
        sharedNavigator._activity = null
    }

    // Reloads the meta data when any part of it is missing from memory.
    suspend fun version(context: Context): Boolean = withContext(Dispatchers.IO) {
        suspendCoroutine { continuation ->
            val sharedNavigator = SHSPNavigator.instance()

            val isAllMenuListEmpty = sharedNavigator._allMenuList.let { it == null || it.isEmpty() }
            val isExternalAppEmpty = sharedNavigator.externalApp.let { it == null || it.isEmpty() }
            val isMenusEmpty = sharedNavigator.menus.let { it == null || it.isEmpty() }
            val isActivityNull = sharedNavigator._activity == null

            SHSPLog.d("CHW_LOG", "processMeta(), Meta memory = (${sharedNavigator._allMenuList}, ${sharedNavigator.externalApp}, ${sharedNavigator.menus}, ${sharedNavigator._activity})")
            SHSPLog.d("CHW_LOG", "processMeta(), Meta memory = ($isAllMenuListEmpty, $isExternalAppEmpty, $isMenusEmpty, $isActivityNull)")

            val atLeastOneThingEmptyInMemory = arrayOf(isAllMenuListEmpty, isExternalAppEmpty, isMenusEmpty, isActivityNull).contains(true)

            SHSPLog.d("CHW_LOG", "processMeta(), atLeastOneThingEmptyInMemory = $atLeastOneThingEmptyInMemory")

            if (atLeastOneThingEmptyInMemory) {
                val subChannel = stringProperty("subChannel")

                // Both branches call updateVersion. For "02" and "03" the call is started from a
                // separate IO coroutine, and the continuation resumes from whichever thread
                // delivers the callback.
                if (subChannel == "02" || subChannel == "03") {
                    CoroutineScope(Dispatchers.IO).launch {
                        updateVersion(context, { continuation.resume(true) }, { continuation.resume(false) })
                    }
                } else {
                    SHSPLog.d("CHW_LOG", "processMeta(), Call updateVersion()")
                    updateVersion(context, { continuation.resume(true) }, { continuation.resume(false) })
                }
            } else if (!atLeastOneThingEmptyInMemory) {
                SHSPLog.d("CHW_LOG", "processMeta(), Call success()")
                continuation.resume(true)
            }
        }
    }

    /**
     * Returns a cold flow, so openFlow runs only when a collector starts and again for each
     * collector. option is only logged.
     */
    fun open(context: Context, id: String, parameter: JSONObject, option: JSONObject): Flow<OpenState<Any>> {

        SHSPLog.d("intro", "SharedPlatform.open call, id: " + id + " , parameter : " + parameter.toString() + " , option : " + option.toString())

        return flow {
            emitAll(openFlow(context, id, parameter))
        }
    }

    /**
     * Runs transmitOpenAPI on the IO dispatcher. indicator and error both default to true.
     */
    suspend fun openAPI(id: String, dataHeader: JSONObject?, dataBody: JSONObject?, indicator: Boolean = true, error: Boolean = true): OpenAPIState<JSONObject> = withContext(Dispatchers.IO) {
        transmitOpenAPI(dataBody, id, indicator, error, dataHeader)
    }

    /**
     * Defaults isRemove to true, so the action registered under key is removed once its result is
     * delivered.
     */
    fun responseAction(key: String, resultData: HashMap<String, Any>) {
        responseAction(key, resultData, true)
    }
    fun responseAction(key: String, resultData: HashMap<String, Any>, isRemove: Boolean) {
        SHSPActionManager.instance().resultAction(key, resultData, isRemove)
    }

    /**
     * Stores name, CI and keyword in the user store and marks it logged in. platform and
     * additional are not read.
     */
    fun login(name: String, ci: String, keyword: String, platform: JSONObject, additional: JSONObject) {
        SHSPUser.instance().run{
            put("NAME", name)
            put("CI", ci)
            put("KEYOWRD", keyword)
            put("LOGIN", true)
        }
    }

    /**
     * Any failure to revoke the token is swallowed, so the local user, global storage and sessions
     * are always reset afterwards. The CI is read for the revoke before the user reset clears it.
     */
    fun logout() {
        try {
            SHSPAPISessionContainer.instance().revokeAccessToken(SHSPUser.instance().getString("CI"))
        } catch (e: Exception) { }

        SHSPUser.instance().reset()
        SHSPGlobalStorage.instance().clear()

        SHSPAPISessionContainer.instance().reset()
    }

    /**
     * A null company becomes "" before checkIsCustomer runs on the IO dispatcher.
     */
    suspend fun isCustomer(company: String?): IsCustomerState<Any> = withContext(Dispatchers.IO) {
        checkIsCustomer(company ?: "")
    }

    /**
     * Default overload that passes noRetry = false to the full request.
     */
    fun request(context: Context? = null, target: RequestTarget, trxCd: String, dataHeader: JSONObject?, dataBody: JSONObject?, indicator: Boolean = true, error: Boolean = true): Flow<RequestState<JSONObject>> = request(context, target, trxCd, dataHeader, dataBody, indicator, error, false)
    /**
     * Emits exactly one RequestState per collection. It is None when applicationContext is null or
     * the call produced nothing, Success or Fail based on the response header, and Error when the
     * call threw. On failure it may also show an alert and send tracking events.
     */
    fun request(context: Context?, target: RequestTarget, trxCd: String, dataHeader: JSONObject?,
                dataBody: JSONObject?, indicator: Boolean, error: Boolean, noRetry: Boolean): Flow<RequestState<JSONObject>> = flow {
        // applicationContext가 없는 경우
        if (applicationContext == null) return@flow emit(RequestState.None())
        // !REQUEST IN START SPLUNK MINT
        setBXMSplunkMintIn(trxCd, noRetry)

        // The two branches differ only in the use case and the call class. Each one runs the call
        // on IO inside runCatching, so exceptions become the onFailure branch and do not escape
        // the flow.
        val response: RequestState<JSONObject>? = when (target) {
            RequestTarget.SNT -> {
                val bxmNewAppUseCase: ReqBXMNewAppUseCase = Module.provideReqBXMNewAppUseCase()
                val result = runCatching {
                    withContext(Dispatchers.IO) {
                        BxmNewAppCall(trxCd, dataHeader ?: JSONObject(), dataBody ?: JSONObject(), bxmNewAppUseCase, this@SHSharedPlatform, noRetry).execute()
                    }
                }
                result.fold(
                    onSuccess = {
                        // 성공
                        when {
                            // The "result" header value is compared without regard to case, so
                            // "success" also counts as SUCCESS. A null dataHeader turns into the
                            // string "null" and is treated as Fail.
                            it.dataHeader?.get("result").toString().uppercase(Locale.ROOT) == "SUCCESS" -> {
                                // A successful response keeps both dataHeader and dataBody in one
                                // JSONObject. A failed response keeps only the header.
                                RequestState.Success<JSONObject>(JSONObject(hashMapOf("dataHeader" to it.dataHeader, "dataBody" to it.dataBody))
                                    .also { data -> SHSPLog.d("CHW_LOG", "response(), data = $data") })
                            }

                            else -> {
                                // BXM요청 후 실패 처리, SplunkMint !ERROR LOG!
                                SHPCommonUtil.setSplunkMintError(
                                    null,
                                    "SharedPlatform.request() Fail , trxCd : $trxCd , dataheader : ${it.dataHeader}",
                                    null
                                )
                                RequestState.Fail<JSONObject>(JSONObject(hashMapOf("dataHeader" to it.dataHeader))
                                    .also { data -> SHSPLog.d("CHW_LOG", "response(), data = $data") })
                            }
                        }
                    },
                    onFailure = {
                        // 실패
                        // BXM요청 후 실패 처리, SplunkMint !ERROR LOG!
                        SHSPLog.trace(Exception(it))
                        SHPCommonUtil.setSplunkMintError(
                            null,
                            "SharedPlatform.request() Error , trxCd : $trxCd",
                            it
                        )
                        RequestState.Error<JSONObject>(message = it.message)
                            .also { data -> SHSPLog.d("CHW_LOG", "response(), data = ${data.message}") }
                    }
                )
            }

            RequestTarget.SGP -> {
                val bxmPlusUseCase: ReqBXMPlusUseCase = Module.provideReqBXMNewPlusUseCase()
                val result = runCatching {
                    withContext(Dispatchers.IO) {
                        BxmPlusCall(trxCd, dataHeader ?: JSONObject(), dataBody ?: JSONObject(), bxmPlusUseCase, this@SHSharedPlatform, noRetry).execute()
                    }
                }
                result.fold(
                    onSuccess = {
                        // 성공
                        when {
                            // Same success rule as the SNT branch: the header's "result" must
                            // equal "SUCCESS", ignoring case.
                            it.dataHeader?.get("result").toString().uppercase(Locale.ROOT) == "SUCCESS" -> {
                                RequestState.Success<JSONObject>(JSONObject(hashMapOf("dataHeader" to it.dataHeader, "dataBody" to it.dataBody))
                                    .also { data -> SHSPLog.d("CHW_LOG", "response(), data = $data") })
                            }

                            else -> {
                                // BXM요청 후 실패 처리, SplunkMint !ERROR LOG!
                                SHPCommonUtil.setSplunkMintError(
                                    null,
                                    "SharedPlatform.request() Fail , trxCd : $trxCd , dataheader : ${it.dataHeader}",
                                    null
                                )
                                RequestState.Fail<JSONObject>(JSONObject(hashMapOf("dataHeader" to it.dataHeader))
                                    .also { data -> SHSPLog.d("CHW_LOG", "response(), data = $data") })
                            }
                        }
                    },
                    onFailure = {
                        // 실패
                        // BXM요청 후 실패 처리, SplunkMint !ERROR LOG!
                        SHSPLog.trace(Exception(it))
                        SHPCommonUtil.setSplunkMintError(
                            null,
                            "SharedPlatform.request() Error , trxCd : $trxCd",
                            it
                        )
                        RequestState.Error<JSONObject>(message = it.message)
                            .also { data -> SHSPLog.d("CHW_LOG", "response(), data = ${data.message}") }
                    }
                )
            }
        }

        // 에러메시지노출
        val errorMessage = when (response) {
            is RequestState.Fail -> {
                // For a Fail, the message is read from dataHeader.resultMsg.ERR_DEFAULT_MSG1, or
                // "" when absent; for an Error it is the exception message or "". Success and None
                // give null, which means no alert.
                response.data?.optJSONObject("dataHeader")
                    ?.takeIf { it.has("resultMsg") }
                    ?.optJSONObject("resultMsg")
                    ?.takeIf { it.has("ERR_DEFAULT_MSG1") }
                    ?.optString("ERR_DEFAULT_MSG1") ?: ""
            }

            is RequestState.Error -> response.message ?: ""

            else -> null
        }

        // An alert is shown only when the caller passed a context and error is true. For a Fail
        // with no message, the alert opens with empty text.
        if (errorMessage != null && context != null && error) {
            withContext(Dispatchers.Main) {
                ConfirmAlert(context, errorMessage).show()
            }
        }

        // REQUEST OUT END SPLUNK MINT
        setBXMSplunkMintOut(trxCd, response)

        // The when above covers both targets, so response is normally set; None is the fallback
        // for a null value.
        emit(response ?: RequestState.None())
    }.flowOn(Dispatchers.Default)

    /**
     * Encrypts with SHSPAES and Base64-encodes with NO_WRAP, so the result is a single line with
     * no line breaks.
     */
    fun encryptDefaultAES(plain: ByteArray): String {
        val enc = SHSPAES.encrypt(plain)
        return Base64.encodeToString(enc, Base64.NO_WRAP)
    }

    /**
     * !TRACK IN 설정! (subChannel이 "03"인 경우)
     * case : SHARED REQUEST 파라미터 트랙킹
     */
    private fun setBXMSplunkMintIn(trxCd: String, noRetry: Boolean) {
        // Fire-and-forget on the Default dispatcher. The tracking call neither delays the request
        // nor reports back to it.
        if ("03" == instance().stringProperty("subChannel")) {
            CoroutineScope(Dispatchers.Default).launch {
                BxmSplunkMintIn(noRetry, trxCd).run()
            }
        }
    }

    /**
     * !TRACK OUT 설정! (subChannel이 "03"인 경우)
     * case : SHARED 응답 로그 트랙킹
     */
    private fun setBXMSplunkMintOut(trxCd: String, response: RequestState<JSONObject>?) {
        if ("03" == instance().stringProperty("subChannel")) {
            CoroutineScope(Dispatchers.Default).launch {
                // A null response sends no outbound tracking event.
                response?.let { BxmSplunkMintOut(it, trxCd).run() }
            }
        }
    }
    /**
     * Passes the command straight to the navigator, which calls resultListener.
     */
    fun executeCommand(command: String, parameter: JSONObject?, resultListener: SHSPNavigator.CommandListener) {
        SHSPNavigator.instance().executeCommand(command, parameter, resultListener)
    }

    /**
     * 언어가 변경 되었을 경우 언어 변경 처리
     * @param code :  언어값
     * */
    fun updateLanguage(code: String) {
        // Updates both the shared bag and the cached plugin copy, so getPropertyPlugin returns the
        // new language without a rebuild.
        try {
            _property.putOpt("language", code)

            if (null != _pluginProperty) {
                _pluginProperty!!.putOpt("language", code)
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    /**
     * Encodes the string to UTF-8 and decodes it back. It returns true when both steps succeed and
     * false on any coding error or other exception. The encoding argument is not read.
     */
    fun isUTF8MisInterpreted(input: String, encoding: String): Boolean {
        try {
            val decoder = Charsets.UTF_8.newDecoder()
            val encoder = Charsets.UTF_8.newEncoder()
            try {
                val tmp: ByteBuffer = encoder.encode(CharBuffer.wrap(input))
                decoder.decode(tmp)
                return true
            } catch (ex: CharacterCodingException) {
                return false
            }
        } catch (ex: java.lang.Exception) {
            return false
        }
    }

    /**
     * Reset
     */
    fun reset() {
        // reset and resetAllClear differ only in the session container call: reset() versus
        // resetAllClear(). User and global storage are cleared the same way in both.
        SHSPUser.instance().reset()
        SHSPGlobalStorage.instance().clear()
        SHSPAPISessionContainer.instance().reset()
    }

    fun resetAllClear() {
        SHSPUser.instance().reset()
        SHSPGlobalStorage.instance().clear()
        SHSPAPISessionContainer.instance().resetAllClear()
    }

    /**
     * Overload without a parameter or result callback.
     */
    fun openMainActivity(context: Context, responder: SHSPActionResponder?) {
        openMainActivity(context, responder, null)
    }

    /**
     * Overload without a result callback, so any earlier openSharedPlatformResult is replaced with
     * null.
     */
    fun openMainActivity(context: Context, responder: SHSPActionResponder?, parameter: JSONObject?) {
        openMainActivity(context, responder, parameter, null)
    }

    /**
     * Opens SHSPIntroActivity at the main menu. Users who have not agreed go first to the
     * agreement menu (agreePid), and the parameter carries their CI and the menu to continue to.
     * subChannel "03" picks its targets by login state.
     */
    fun openMainActivity(
        context: Context,
        responder: SHSPActionResponder?,
        parameter: JSONObject?,
        openSharedPlatformResult: OpenSharedPlatformResult?
    ) {
        SHSPLog.d("intro", "SharedPlatform.openMainActivity call, parameter : $parameter")
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("openIntroActivity prepare")

        // Registers lifecycle callbacks and clears the navigation history before the intro opens,
        // so the main screen starts from an empty history.
        SHSPNavigator.instance().registerActivityLifecycleCallbacks(context)
        SHSPNavigator.instance().clearHistory()

        // A null responder keeps the one already set, so callers can omit it on later opens.
        if (null != responder) {
            this.responder = responder
        }

        this.openSharedPlatformResult = openSharedPlatformResult
        this.isBackMain = false

        var openIntroActivity: Intent? = null
        if ("03" != stringProperty("subChannel")) {
            if (SHSPUser.instance().isAgree()) {
                openIntroActivity = Intent(context, SHSPIntroActivity::class.java)
                // With agreement in place the intro opens the main menu directly, and any caller
                // parameter is passed through unchanged as a JSON string.
                if (null != parameter) {
                    openIntroActivity.putExtra("parameter", parameter.toString())
                }
                openIntroActivity.putExtra("menu", "ACXMI02010010")
            } else {
                openIntroActivity = Intent(context, SHSPIntroActivity::class.java)
                openIntroActivity.putExtra("updateAuth", false)
                openIntroActivity.putExtra("menu", stringProperty("agreePid"))
                try {
                    // The caller's own JSONObject is edited when one is given, so NICE_CI and menu
                    // are added to it as well. A JSONException leaves the intent without a
                    // parameter extra.
                    val _parameter: JSONObject = parameter ?: JSONObject()
                    _parameter.put("NICE_CI", SHSPUser.instance().getString("CI"))
                    _parameter.put("menu", "ACXMI02010010")
                    openIntroActivity.putExtra("parameter", _parameter.toString())
                } catch (e: JSONException) {
                }
            }
        } else {
            val user = SHSPUser.instance()
            // Channel "03" sends only a user who is logged in but has not agreed to the agreement
            // screen. Everyone else goes to the intro with no menu extra.
            if (user.isLogin() && !user.isAgree()) {
                openIntroActivity = Intent(context, SHSPIntroActivity::class.java)
                openIntroActivity.putExtra("updateAuth", false)
                openIntroActivity.putExtra("menu", stringProperty("agreePid"))
                try {
                    val _parameter: JSONObject = parameter ?: JSONObject()
                    _parameter.put("NICE_CI", SHSPUser.instance().getString("CI"))
                    _parameter.put("menu", "MAIN")
                    openIntroActivity.putExtra("parameter", _parameter.toString())
                } catch (e: JSONException) {
                }
            } else {
                openIntroActivity = Intent(context, SHSPIntroActivity::class.java)
                if (null != parameter) {
                    openIntroActivity.putExtra("parameter", parameter.toString())
                }
            }
        }

        startActivityCheckAnim(context, openIntroActivity)
    }

    /**
     * Reopens the main screen. A user who is not logged in goes to login, and the method returns
     * before isBackMain changes. Agreed users restart MAIN; the others go to the agreement menu.
     */
    fun openMainResetActivity(context: Context, responder: SHSPActionResponder?, parameter: JSONObject?) {
        SHSPNavigator.instance().registerActivityLifecycleCallbacks(context)

        if (null != responder) {
            this.responder = responder

        }

        //1) 로그인 되어 있는 상태가 아니면
        if (!SHSPUser.instance().isLogin()) {
            SHSPActionNavigator().toLogin(context, JSONObject())
            return
        }

        this.isBackMain = false

        val openIntroActivity = Intent(context, SHSPIntroActivity::class.java)

        val isAgree: Boolean = SHSPUser.instance().isAgree()
        if (isAgree) {
            openIntroActivity.putExtra("HISTORY", "MAIN_RESTART")
            openIntroActivity.putExtra("id", "MAIN")
            openIntroActivity.putExtra("style", "DEFAULT")
            if (null != parameter) {
                openIntroActivity.putExtra("parameter", parameter.toString())
            }
            // With CLEAR_TOP plus SINGLE_TOP, an intro activity already in the task is brought
            // forward and gets the new intent, and the activities above it are closed.
            openIntroActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else if (!isAgree) {
            openIntroActivity.putExtra("updateAuth", false)
            openIntroActivity.putExtra("menu", stringProperty("agreePid"))
            try {
                val _parameter: JSONObject = parameter ?: JSONObject()
                _parameter.put("NICE_CI", SHSPUser.instance().getString("CI"))
                _parameter.put("menu", "MAIN")
                openIntroActivity.putExtra("parameter", _parameter.toString())
            } catch (e: JSONException) {
            }
        }

        startActivityCheckAnim(context, openIntroActivity)
    }

    /**
     * Overload without a result callback.
     */
    fun openContents(context: Context, responder: SHSPActionResponder?, menu: String?, parameter: JSONObject?) {
        openContents(context, responder, menu, parameter, null)
    }

    /**
     * Opens a given menu through the intro activity in direct mode. A null menu returns after only
     * the responder is stored. On channel "03", a user who is not logged in and asks for a
     * non-FREE menu goes through login first, and the menu opens only if login succeeds.
     */
    fun openContents(
        context: Context,
        responder: SHSPActionResponder?,
        menu: String?,
        parameter: JSONObject?,
        openSharedPlatformResult: OpenSharedPlatformResult?
    ) {
        SHSPNavigator.instance().registerActivityLifecycleCallbacks(context)
        SHSPLog.d(
            "intro",
            "SharedPlatform.openContents call, menu : $menu , parameter : $parameter"
        )
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("openIntroActivity prepare")

        if (null != responder) {
            this.responder = responder
        }

        if (null == menu) return

        if ("03" == stringProperty("subChannel")) {
            //로그인이 되어있지 않을때 처리
            if (!SHSPUser.instance().isLogin()) {
                val meta: ResponseMenuItem? = SHSPNavigator.instance().menu(menu)
                // An unknown menu id gives null meta, which is not "FREE", so it also requires
                // login.
                if (meta?.authority != "FREE") {
                    val actionNavigator = SHSPActionNavigator()
                    val loginParameter = JSONObject()
                    try {
                        loginParameter.put("return_menu_id", menu)
                    } catch (e: JSONException) {
                        SHSPLog.trace(e)
                    }

                    // The login result arrives as a JSON string. The intro opens only on
                    // resultCode "SUCCESS"; any other result reports success() to the callback
                    // without opening a screen.
                    actionNavigator.toLogin(context, loginParameter) { o ->

                        val resultObject = JSONObject(o)
                        if ("SUCCESS" == resultObject.optString("resultCode")) {
                            this.openSharedPlatformResult = openSharedPlatformResult
                            val openIntroActivity = Intent(context, SHSPIntroActivity::class.java)
                            openIntroActivity.putExtra("menu", menu)
                            openIntroActivity.putExtra("direct", true)
                            if (null != parameter) {
                                openIntroActivity.putExtra("updateAuth", parameter.optBoolean("updateAuth", true))
                                openIntroActivity.putExtra("parameter", parameter.toString())
                            }

                            startActivityCheckAnim(context, openIntroActivity)
                        } else {
                            openSharedPlatformResult?.success()
                        }
                    }
                    return
                }
            }
        } else if ("02" == stringProperty("subChannel")) {
            // On channel "02", the stored GTID value is dropped before each content open.
            SHSPGlobalStorage.instance().remove("ACXMI02030010GTID")
        }

        this.openSharedPlatformResult = openSharedPlatformResult
        // Exact and case-sensitive: {"back_main":"YES"} sets true, while "yes" or a missing key
        // sets false.
        this.isBackMain = (null != parameter) && parameter.has("back_main") && ("YES" == parameter.optString(
            "back_main"
        ))

        val openIntroActivity = Intent(context, SHSPIntroActivity::class.java)
        openIntroActivity.putExtra("menu", menu)
        openIntroActivity.putExtra("direct", true)
        // updateAuth defaults to true when the parameter lacks it. With no parameter, neither
        // extra is added.
        if (null != parameter) {
            openIntroActivity.putExtra("updateAuth", parameter.optBoolean("updateAuth", true))
            openIntroActivity.putExtra("parameter", parameter.toString())
        }
        startActivityCheckAnim(context, openIntroActivity)
    }

    /**
     * Opens a menu only for a logged-in user. Otherwise it sends the user to login with
     * return_menu_id and stops. It then makes sure meta is loaded before handing off to
     * openContentsCheckAuthSuccess.
     */
    fun openContentsCheckAuth(context: Context, responder: SHSPActionResponder?, id: String, parameter: JSONObject?) {
        SHSPLog.d(
            "intro",
            "SharedPlatform.openContentsCheckAuth call, id: $id, parameter : $parameter"
        )
        SHSPNavigator.instance().registerActivityLifecycleCallbacks(context)
        if (null != responder) {
            this.responder = responder
        }

        if (!SHSPUser.instance().isLogin()) {
            val actionNavigator = SHSPActionNavigator()
            // This local parameter hides the caller's parameter and holds only return_menu_id, so
            // the caller's data does not reach the login screen.
            val parameter = JSONObject()
            try {
                parameter.put("return_menu_id", id)
            } catch (e: JSONException) {
                SHSPLog.trace(e)
            }

            actionNavigator.toLogin(context, parameter)
            return
        }

        //개발화면로딩시 meta정보가 없는 경우 파악할 수 있도록 로그추가
        val navigator = SHSPNavigator.instance()
        val emptyMetaInfo = BooleanArray(4)
        emptyMetaInfo[0] = navigator._allMenuList.isNullOrEmpty()
        emptyMetaInfo[1] = navigator.externalApp.isNullOrEmpty()
        emptyMetaInfo[2] = navigator.menus.isNullOrEmpty()
        emptyMetaInfo[3] = null == navigator._activity

        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = (" + navigator._allMenuList + ", " + navigator.externalApp + ", " + navigator.menus + ", " + navigator._activity + ")"
        )
        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = (" + emptyMetaInfo[0] + ", " + emptyMetaInfo[1] + ", " + emptyMetaInfo[2] + ", " + emptyMetaInfo[3] + ")"
        )

        val atLeastOneThingEmptyInMemory: Boolean = emptyMetaInfo.contains(true)
        SHSPLog.d(
            "CHW_LOG", "processMeta(), atLeastOneThingEmptyInMemory = " + atLeastOneThingEmptyInMemory
        )
        if (atLeastOneThingEmptyInMemory) {
            val subChannel = stringProperty("subChannel")
            // For "02" and "03", no reload runs; the success path is called from an IO coroutine
            // with whatever meta is in memory.
            if ("02" == subChannel || "03" == subChannel) {
                CoroutineScope(Dispatchers.IO).launch {
                    openContentsCheckAuthSuccess(context, responder, id, parameter)
                }
            } else {
                SHSPLog.d("CHW_LOG", "processMeta(), Call updateVersion()")

                // For other channels, meta is reloaded first. The failure lambda is empty, so a
                // failed reload opens nothing and reports nothing.
                updateVersion(context, {
                    openContentsCheckAuthSuccess(context, responder, id, parameter)
                }) {
                }
            }
        }else {
            SHSPLog.d("CHW_LOG", "processMeta(), Call success()")
            openContentsCheckAuthSuccess(context,responder, id, parameter)
        }
    }

    /**
     * Builds the intro intent once meta is ready. Agreed users get the menu in direct mode with
     * login set. The rest get the agreement menu, and the parameter carries their CI and the
     * resolved menu id.
     */
    internal fun openContentsCheckAuthSuccess(
        context: Context,
        responder: SHSPActionResponder?,
        id: String,
        parameter: JSONObject?
    ) {
        val meta: ResponseMenuItem? = SHSPNavigator.instance().menu(id)

        if (null != responder) {
            this.responder = responder
        }

        // When a parameter is given, this is the same object, so a PAGE entry added below reaches
        // the intent through parameter.toString().
        val pageParameter = parameter ?: JSONObject()

        // Only the ids "LOAN" and "ASSET" get a PAGE entry holding their own id.
        if ("LOAN" == id || "ASSET" == id) {
            try {
                pageParameter.put("PAGE", id)
            } catch (e: JSONException) {
                SHSPLog.trace(e)
            } catch (e: Exception) {
                SHSPLog.trace(e)
            }
        }

        this.isBackMain = (null != parameter) && parameter.has("back_main") && ("YES" == parameter.optString(
            "back_main"
        ))

        try {
            val openIntroActivity: Intent = Intent(context, SHSPIntroActivity::class.java)

            val isAgree: Boolean = SHSPUser.instance().isAgree()
            if (isAgree) {
                openIntroActivity.putExtra("menu", id)
                openIntroActivity.putExtra("direct", true)
                openIntroActivity.putExtra("login", true)
                if (null != parameter) {
                    openIntroActivity.putExtra("updateAuth", parameter.optBoolean("updateAuth", true))
                    openIntroActivity.putExtra("parameter", parameter.toString())
                }
            } else if (!isAgree) {
                openIntroActivity.putExtra("updateAuth", false)
                openIntroActivity.putExtra("login", true)
                openIntroActivity.putExtra("menu", stringProperty("agreePid"))

                val _parameter = parameter ?: JSONObject()
                _parameter.put("NICE_CI", SHSPUser.instance().getString("CI"))
                // The id comes from the menu lookup, so an id not in the meta is sent as "".
                _parameter.put("menu", meta?.id ?: "")
                openIntroActivity.putExtra("parameter", _parameter.toString())
            }

            startActivityCheckAnim(context, openIntroActivity)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    /**
     * Works only when the value stored under propertyKey is a HashMap. Any other type, or a
     * missing key, leaves the bag unchanged.
     */
    @Throws(JSONException::class)
    fun putDomainsSetting(serverData: JSONObject, propertyKey: String) {
        val localProperty = objectProperty(propertyKey)

        // localProperty의 실제 타입을 확인하고 HashMap<String, String>으로 캐스팅
        if (localProperty is HashMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            putDomainsSetting(serverData, propertyKey, localProperty as HashMap<String, String>)
        }
    }

    /**
     * Update domain settings
     */
    @Throws(JSONException::class)
    fun putDomainsSetting(
        serverData: JSONObject,
        propertyKey: String,
        localProperty: HashMap<String, String>
    ) {
        // Update(server -> local)
        val keys: Iterator<String> = serverData.keys()

        while (keys.hasNext()) {
            val propertyKey = keys.next()
            // getString turns a Boolean value into "true" or "false", which is why a Map<String,
            // Boolean> passed through JSONObject works here.
            val value = serverData.getString(propertyKey)

            if (propertyKey == null || propertyKey.isEmpty() || value == null || value.isEmpty()) {
                continue
            }

            // toBoolean ignores case, so "TRUE" keeps the key, while any other text, such as "N",
            // removes it like "false" does.
            if (!value.toBoolean()) {
                // server(false) -> local(true)
                localProperty.remove(propertyKey)
            }
        }
        _property.putOpt(propertyKey, localProperty)
    }

    /**
     * Reads the font path copied in by initialize, or "" when none was set.
     */
    val internalFontPath: String
        get() = _property.optString("internalFontPath")

    /**
     * Adapter for a Boolean map. If data is null, or no HashMap is stored under propertyKey,
     * nothing changes.
     */
    fun putDomainsSetting(data: HashMap<String, Boolean>?, propertyKey: String) {
        @Suppress("UNCHECKED_CAST")
        val map = objectProperty(propertyKey) as? HashMap<String, String>
        if (map != null && data != null) {
            val temp: Map<String, Boolean> = data.toMap()
            putDomainsSetting(JSONObject(temp), propertyKey, map)
        }
    }

    /**
     * Stores the font list as "fonts" and the set of distinct file extensions as
     * "fonts_extension". Every element must be a String, or the cast throws. A name with no dot
     * gives the whole name as its extension.
     */
    fun putFontSetting(serverData: JSONArray) {
        _property.putOpt("fonts", serverData)

        val fonts_extension: MutableSet<String> = HashSet()
        for (i in 0 until serverData.length()) {
            val font = serverData[i] as String
            val extension = font.substring(font.lastIndexOf(".") + 1)
            var containsExtension = false
            for (fontExtension in fonts_extension) {
                if (extension == fontExtension) {
                    containsExtension = true
                    break
                }
            }
            if (!containsExtension) {
                fonts_extension.add(extension)
            }
        }
        _property.putOpt("fonts_extension", fonts_extension)
    }

    /**
     * List form of the same update. Null entries are skipped when extensions are derived, and a
     * null list gives an empty extension set.
     */
    fun putFontSetting(serverData: List<String?>?) {
        _property.putOpt("fonts", JSONArray(serverData))

        val fonts_extension: MutableSet<String> = HashSet()
        if (serverData != null) {
            for (font in serverData) {
                if (font != null) {
                    val extension = font.substring(font.lastIndexOf(".") + 1)
                    var containsExtension = false
                    for (fontExtension in fonts_extension) {
                        if (extension == fontExtension) {
                            containsExtension = true
                            break
                        }
                    }
                    if (!containsExtension) {
                        fonts_extension.add(extension)
                    }
                }
            }
        }
        _property.putOpt("fonts_extension", fonts_extension)
    }

    /**
     * Replaces the whole "expired_notice" object in the bag.
     */
    fun putExpiredNoticeSetting(serverData: JSONObject) {
        _property.putOpt("expired_notice", serverData)
    }

    /**
     * A null map leaves the existing "expired_notice" value untouched.
     */
    fun putExpiredNoticeSetting(serverData: HashMap<String, String>?) {
        if (serverData != null) {
            val temp: Map<String, String> = serverData.toMap()
            if (temp != null) {
                _property.putOpt("expired_notice", JSONObject(temp))
            }
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NO_ANIMATION only when showIntroAnimation is explicitly false; a missing
     * key counts as true.
     */
    fun startActivityCheckAnim(context: Context, intent: Intent) {
        if (!booleanProperty("showIntroAnimation")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        context.startActivity(intent)
    }

    fun clearPreviousFloatingTime() {
        _previousFloatingTime = 0
    }

    fun putShspActivity(className: String) {
        shspActivities.add(className)
    }

    /**
     * ArrayList.remove(Object) drops only the first matching entry and does nothing when the name
     * is absent.
     */
    fun popShspActivity(className: String) {
        shspActivities.remove(className)
    }

    fun clearShspActivities() {
        shspActivities.clear()
    }

    /**
     * An empty or missing "bridge" keeps the category already stored. Only clearBridgeInfo empties
     * it.
     */
    fun setBridgeInfo(menuJson: JSONObject?) {
        if (menuJson == null) return
        val bridge = menuJson.optString("bridge", "")
        if (!bridge.isNullOrEmpty()) {
            bridgeCategory = bridge
        }
    }

    fun clearBridgeInfo() {
        bridgeCategory = ""
    }

    fun isDownMetaFile(): Boolean {
        return downMetaFile
    }

    fun setVersion(down: Boolean) {
        downMetaFile = down
    }

    /**
     * Makes sure meta is in memory for usePrepareMetaFile, then reports the result to caller and
     * clears the isDownloading guard. For "02" and "03", success is reported without any reload.
     */
    private fun loadNavigator(context: Context, caller: PrepareMetaListener?) {
        // Each flag is true when that part of the meta is missing from memory
        val navigator = SHSPNavigator.instance()
        val memoryHasMetaAllMenu = navigator._allMenuList.isNullOrEmpty()
        val memoryHasMetaExternalApp = navigator.externalApp.isNullOrEmpty()
        val memoryHasMetaMenus = navigator.menus.isNullOrEmpty()
        val memoryHasMetaActivity = navigator._activity == null
        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = (" + navigator._allMenuList + ", " + navigator.externalApp + ", " + navigator.menus + ", " + navigator._activity + ")"
        )
        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = (" + memoryHasMetaAllMenu + ", " + memoryHasMetaExternalApp + ", " + memoryHasMetaMenus + ", " + memoryHasMetaActivity + ")"
        )

        val atLeastOneThingEmptyInMemory: Boolean = arrayOf(
            memoryHasMetaAllMenu,
            memoryHasMetaExternalApp,
            memoryHasMetaMenus,
            memoryHasMetaActivity
        ).contains(true)
        SHSPLog.d("CHW_LOG", "processMeta(), atLeastOneThingEmptyInMemory = $atLeastOneThingEmptyInMemory")
        if (atLeastOneThingEmptyInMemory) {
            val subChannel = stringProperty("subChannel")
            val isGuest = subChannel == "02" || subChannel == "03"
            if (isGuest) {
                CoroutineScope(Dispatchers.IO).launch {
                    caller?.onPrepareMetaFinished(true)
                    updateFinish = true
                    isDownloading = false
                }
            } else {
                SHSPLog.d("CHW_LOG", "processMeta(), Call updateVersion()")
                // Both callbacks set updateFinish and clear isDownloading, so a failed load still
                // lets the next usePrepareMetaFile call run.
                updateVersion(
                    context,
                    {
                        caller?.onPrepareMetaFinished(true)
                        updateFinish = true
                        isDownloading = false
                    },
                    {
                        caller?.onPrepareMetaFinished(false)
                        updateFinish = true
                        isDownloading = false
                    }
                )
            }
        } else if (!atLeastOneThingEmptyInMemory) {
            // Meta Memory 에 올라와있으므로, 바로 success 호출
            SHSPLog.d("CHW_LOG", "processMeta(), Call success()")
            caller?.onPrepareMetaFinished(true)
            updateFinish = true
            isDownloading = false
        }
    }

    /**
     * Called from initialize when the DELETE_META override is set. It checks the flag again,
     * clears the version, common-setting and package preference groups, resets the navigator
     * version and user, then deletes the listed meta JSON files.
     */
    private fun clearMetaData() {
        val context: Context? = applicationContext
        val preference = SHSPPreference(context)
        val deleteMeta = preference.getBoolean("SHSP_PROPERTY", "DELETE_META")
        if (!deleteMeta) return

        preference.clear("PREF_VERSION")
        preference.clear("SHARED_COMMON_SETTING")
        preference.clear(context?.packageName + ".shared_platform")

        SHSPNavigator.instance().clearVersion()
        SHSPUser.instance().reset()

        // Meta file names deleted through SHSPFileUtil. A file that does not exist is handed to
        // SHSPFileUtil.delete like any other.
        val unuseList = listOf("activity.json", "analytics.json", "app_link.json", "bank_api.json",
            "card_api.json", "dummy_api.json", "event.json", "insurance_api.json", "investment_api.json", "main_contents.json",
            "menu_bank.json", "menu_basicpack.json", "menu_card.json", "menu_common.json", "menu_insurance.json",
            "menu_investment.json", "menu_list_2020.json", "menu_list.json", "menu_shplus.json", "savings_api.json",
            "setting.json")

        unuseList.forEach{ fileName->
            deleteSHSPFileUtil(context, fileName)
        }
    }

    private fun deleteSHSPFileUtil(context: Context?, name: String) {
        SHSPFileUtil.delete(context, name)
    }

    interface PrepareMetaListener {
        fun onPrepareMetaFinished(result: Boolean)
    }

    /**
     * Only one preparation runs at a time. A call made while one is in progress returns at once,
     * and its caller is not notified.
     */
    fun usePrepareMetaFile(context: Context, caller: PrepareMetaListener?) {

        if (isDownloading) return
        isDownloading = true

        CoroutineScope(Dispatchers.IO).launch {
            loadNavigator(context, caller)
        }
    }

    /**
     * Adapter from the UpdateVersionResult interface to the lambda overload.
     */
    fun updateVersion(context: Context, result: UpdateVersionResult) {
        updateVersion(context, { result.success() }, { result.fail(it) })
    }

    interface UpdateVersionResult {
        fun success()
        fun fail(e: java.lang.Exception)
    }

    /**
     * Loads menu meta into the navigator. With useMetaApi it runs VersionManager asynchronously
     * and reports through the flow. Without it, it parses the bundled asset files on the calling
     * thread and calls success or fail before returning.
     */
    fun updateVersion(
        context: Context,
        success: () -> Unit,
        fail: (java.lang.Exception) -> Unit
    ) {
        if (instance().useMetaApi) {

            CoroutineScope(context = Dispatchers.IO).launch {

                SHSPLog.d("META_LOG", "updateVersion(), Call VersionManager().start()")

                // If applicationContext is null, the coroutine ends here without calling success
                // or fail.
                val versionManager = VersionManager(
                    Module.provideLoadVersionUseCase(),
                    Module.provideGetJsonDataUseCase(),
                    Module.provideGetAPIGridDataUseCase(),
                    Module.provideGetAppLinkGridDataUseCase(),
                    Module.provideGetScreenGridDataUseCase(),
                    Module.provideGetMenuGridDataUseCase(),
                    Module.provideScenarioGridDataUseCase(),
                    applicationContext ?: return@launch,
                    SHSPNavigator.instance()
                )

                // Each (success, exception) pair becomes Finish, or Failure whose exception
                // defaults to Exception("version"). success or fail is called once per emitted
                // pair.
                val versionFlow: Flow<VersionState> = versionManager.start().map { (isSuccess, exception) ->
                    if (isSuccess) VersionState.Finish else VersionState.Failure(exception ?: Exception("version"))
                }

                versionFlow.collect(object : FlowCollector<VersionState> {

                    override suspend fun emit(value: VersionState) {

                        when (value) {
                            is VersionState.Finish -> {
                                SHSPLog.d("META_HTTP", "Flow Emit Finish")
                                success()
                            }

                            is VersionState.Progress -> {
                                SHSPLog.d("META_HTTP", "Flow Emit Progress")
                            }

                            is VersionState.Update -> {
                                SHSPLog.d("META_HTTP", "Flow Emit Update")

                                // -1 means there is no newer version to install
                                if (value.newversion == -1L) {
                                    success()
                                    return
                                }
                            }

                            is VersionState.Failure -> {
                                SHSPLog.d("META_HTTP", "Flow Emit Failure")
                                fail(value.exception)
                            }
                        }
                    }
                })
            }
        } else {
            // Without the meta API, the bundled meta files in assets are loaded
            try {

                // An anonymous TypeToken keeps the generic map type that Gson needs to rebuild
                // HashMap<String, ResponseAppLinkItem>.
                val appLinkType = object : TypeToken<HashMap<String?, ResponseAppLinkItem?>>() {}.type
                SHSPNavigator.instance().externalApp = (
                    Gson().fromJson(
                        String(SHSPCommonUtil.inputStreamToByteArray(context.assets?.open("meta/app_link.json"))),
                        appLinkType
                    )
                )


                // The all-menu list is replaced first, and createMenuList runs after it.
                val menuListType = object : TypeToken<List<ResponseMenuListItem>>() {}.type
                SHSPNavigator.instance()
                    ._allMenuList = (Gson().fromJson(String(SHSPCommonUtil.inputStreamToByteArray(context.assets.open("meta/menu_list_2020.json"))), menuListType))
                SHSPNavigator.instance().createMenuList()

                // Each top-level key of api.json is registered as one API definition. A value that
                // is not an object is passed on as null.
                context.assets?.open("meta/api.json")?.use {
                    val text = it.readBytes().toString(Charsets.UTF_8)
                    val jsonObject = JSONObject(text)
                    jsonObject.keys().forEach { key ->
                        val detailItem = jsonObject.optJSONObject(key)
                        SHSPAPISessionContainer.instance().addApi(key, detailItem)
                    }
                }

                context.assets?.open("meta/screen.json")?.use {
                    // The menus map is replaced with a new ConcurrentHashMap before parsing, so
                    // menus from the earlier load are gone once screen.json opens.
                    SHSPNavigator.instance().menus = ConcurrentHashMap()
                    val text = it.readBytes().toString(Charsets.UTF_8)
                    val jsonObject = JSONObject(text)
                    // screen.json has two levels: outer keys group entries, and each inner key is
                    // a menu id mapped to one ResponseMenuItem.
                    jsonObject.keys().forEach { key ->
                        val item = jsonObject.optJSONObject(key)
                        item?.keys()?.forEach { key2 ->
                            val typeMenus = object : TypeToken<List<String>>() {}.type
                            // optString and optBoolean fill absent fields with "" and false, not
                            // null. Only parameter and permission become null when their object is
                            // missing or has no keys.
                            SHSPNavigator.instance().menus?.put(key2,
                                ResponseMenuItem(
                                    url = item?.optJSONObject(key2)
                                        ?.optString("url"),
                                    title = item?.optJSONObject(key2)
                                        ?.optString("title"),
                                    menus = (Gson().fromJson(
                                        item?.optJSONObject(key2)?.optJSONArray("menus")
                                            ?.toString(), typeMenus
                                    )),

                                    authority = item?.optJSONObject(key2)
                                        ?.optString("authority"),
                                    category = item?.optJSONObject(key2)
                                        ?.optString("category"),
                                    back = item?.optJSONObject(key2)
                                        ?.optBoolean("back"),
                                    close = item?.optJSONObject(key2)
                                        ?.optBoolean("close"),
                                    targetMenu = item?.optJSONObject(key2)
                                        ?.optString("targetMenu"),
                                    accelerator = item?.optJSONObject(key2)
                                        ?.optString("accelerator"),
                                    android = item?.optJSONObject(key2)
                                        ?.optString("android"),
                                    totalMenu = item?.optJSONObject(key2)
                                        ?.optBoolean("totalMenu"),
                                    imageTitle = item?.optJSONObject(key2)
                                        ?.optString("imageTitle"),
                                    contentsWas = item?.optJSONObject(key2)
                                        ?.optString("contents_was"),
                                    redirect = item?.optJSONObject(key2)
                                        ?.optString("redirect"),
                                    eventbutton = item?.optJSONObject(key2)
                                        ?.optBoolean("eventbutton"),
                                    lowPerform = item?.optJSONObject(key2)
                                        ?.optBoolean("low_perform"),
                                    toolbar = item?.optJSONObject(key2)
                                        ?.optBoolean("toolbar"),
                                    titlereload = item?.optJSONObject(key2)
                                        ?.optBoolean("titlereload"),
                                    titlebar = item?.optJSONObject(key2)
                                        ?.optBoolean("titlebar"),
                                    titlebarUnderline = item?.optJSONObject(key2)
                                        ?.optBoolean("titlebarUnderline"),
                                    capture = item?.optJSONObject(key2)
                                        ?.optBoolean("capture"),
                                    static = item?.optJSONObject(key2)
                                        ?.optJSONObject("static")?.toMap() as HashMap<String, String>?,
                                    depth = item?.optJSONObject(key2)
                                        ?.optJSONObject("depth")?.toMap() as HashMap<String, Any>?,
                                    parameter = item?.optJSONObject(key2)
                                        ?.optJSONObject("parameter").let { parameter ->
                                            // an empty object is treated as no parameter
                                            if ((parameter?.length() ?: 0) > 0) parameter?.toMap()?.let { map -> HashMap(map) as HashMap<String, Any> } else null
                                        },
                                    target = item?.optJSONObject(key2)
                                        ?.optString("target"),
                                    contentsType = item?.optJSONObject(key2)
                                        ?.optString("contentsType"),
                                    permission = item?.optJSONObject(key2)
                                        ?.optJSONObject("permission").let { permission ->
                                            // an empty object is treated as no permission
                                            if ((permission?.length() ?: 0) > 0) permission?.toMap()?.let { map -> HashMap(map) as HashMap<String, Any> } else null
                                        }
                                )
                            )
                        }
                    }
                }
                // success runs only after all four asset files load. Any exception calls fail, and
                // whatever was already assigned stays in the navigator.
                success()
            } catch (e: java.lang.Exception) {
                fail(e)
            }
        }
    }

    /**
     * Runs the new-meta use case with the stored udid. The pair holds the success flag and any
     * exception.
     */
    suspend fun updateNewMeta(
        context: Context,
        sharedPlatform: SHSharedPlatform,
        navigator: SHSPNavigator,
        analytics: SHSPAnalytics,
        apiSessionContainer: SHSPAPISessionContainer
    ): Pair<Boolean, java.lang.Exception?> {
        return Module.provideGetNewMetaDataUseCase()
            .invoke(context, sharedPlatform, navigator, analytics, apiSessionContainer, stringProperty(UDID))
    }

    interface ProcessMetaResult {
        fun success()

        fun fail(exception: Exception?)
    }

    /**
     * Makes sure meta is loaded, then reports through result. For "02" and "03", the meta comes
     * from updateNewMeta; for others, from updateVersion. After a reload the debug replace overlay
     * is applied. When meta is already in memory, success is reported without applying the
     * overlay.
     */
    fun processMeta(
        context: Context,
        result: ProcessMetaResult,
    ) {
        val navigator = SHSPNavigator.instance()
        val isMenuListEmpty = navigator._allMenuList.isNullOrEmpty()
        val isExternalAppEmpty = navigator.externalApp.isNullOrEmpty()
        val isMenusEmpty = navigator.menus.isNullOrEmpty()
        val isActivityNull = navigator._activity == null

        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = (${navigator._allMenuList}, ${navigator.externalApp}, ${navigator.menus}, ${navigator._activity})",
        )
        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = ($isMenuListEmpty, $isExternalAppEmpty, $isMenusEmpty, $isActivityNull)",
        )

        val atLeastOneThingEmptyInMemory =
            listOf(
                isMenuListEmpty,
                isExternalAppEmpty,
                isMenusEmpty,
                isActivityNull,
            ).contains(true)
        SHSPLog.d("CHW_LOG", "processMeta(), atLeastOneThingEmptyInMemory = $atLeastOneThingEmptyInMemory")

        if (atLeastOneThingEmptyInMemory) {
            val subChannel = stringProperty("subChannel")
            val isCentricIb = subChannel == "02" || subChannel == "03"

            if (isCentricIb) {
                // Reload the meta data from the server in the background
                CoroutineScope(Dispatchers.IO).launch {
                     val pair = updateNewMeta(
                         context,
                         this@SHSharedPlatform,
                         SHSPNavigator.instance(),
                         SHSPAnalytics.instance(),
                         SHSPAPISessionContainer.instance(),
                     )

                    // On success, the local screen overrides are applied before success is
                    // reported. A failure is sent to error tracking only when it carries an
                    // exception, and fail may receive null.
                    if (pair.first) {
                        setMetaDataFromFileForReplace(context)
                        result.success()
                    } else if (pair.first.not()) {
                        if (pair.second != null) {
                            SHPCommonUtil.setSplunkMintError(
                                errorMessage = "intro Error",
                                exception = pair.second!!,
                            )
                        }

                        result.fail(pair.second)
                    }
                }
            } else {
                SHSPLog.d("CHW_LOG", "processMeta(), Call updateVersion()")

                updateVersion(
                    context = context,
                    success = {
                        setMetaDataFromFileForReplace(context)
                        result.success()
                    },
                    fail = { exception -> result.fail(exception) },
                )
            }
        } else {
            SHSPLog.d("CHW_LOG", "processMeta(), Call success()")
            result.success()
        }
    }

    /**
     * Lambda form of the same flow, with the same branches and the same overlay step.
     */
    fun processMeta(
        context: Context,
        success: () -> Unit,
        fail: (Exception?) -> Unit,
    ) {
        val navigator = SHSPNavigator.instance()
        val isMenuListEmpty = navigator._allMenuList.isNullOrEmpty()
        val isExternalAppEmpty = navigator.externalApp.isNullOrEmpty()
        val isMenusEmpty = navigator.menus.isNullOrEmpty()
        val isActivityNull = navigator._activity == null

        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = (${navigator._allMenuList}, ${navigator.externalApp}, ${navigator.menus}, ${navigator._activity})",
        )
        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = ($isMenuListEmpty, $isExternalAppEmpty, $isMenusEmpty, $isActivityNull)",
        )

        val atLeastOneThingEmptyInMemory =
            listOf(
                isMenuListEmpty,
                isExternalAppEmpty,
                isMenusEmpty,
                isActivityNull,
            ).contains(true)
        SHSPLog.d("CHW_LOG", "processMeta(), atLeastOneThingEmptyInMemory = $atLeastOneThingEmptyInMemory")

        if (atLeastOneThingEmptyInMemory) {
            val subChannel = stringProperty("subChannel")
            val isCentricIb = subChannel == "02" || subChannel == "03"

            if (isCentricIb) {
                // Reload the meta data from the server in the background
                CoroutineScope(Dispatchers.IO).launch {
                    val pair = updateNewMeta(
                        context,
                        this@SHSharedPlatform,
                        SHSPNavigator.instance(),
                        SHSPAnalytics.instance(),
                        SHSPAPISessionContainer.instance(),
                    )

                    // On success the overlay is applied, then success is invoked. On failure the
                    // exception, which may be null, is sent to error tracking when present and
                    // passed to fail.
                    if (pair.first) {
                        setMetaDataFromFileForReplace(context)
                        success.invoke()
                    } else if (pair.first.not()) {
                        if (pair.second != null) {
                            SHPCommonUtil.setSplunkMintError(
                                errorMessage = "intro Error",
                                exception = pair.second!!,
                            )
                        }

                        fail.invoke(pair.second)
                    }
                }
            } else {
                SHSPLog.d("CHW_LOG", "processMeta(), Call updateVersion()")

                updateVersion(
                    context = context,
                    success = {
                        setMetaDataFromFileForReplace(context)
                        success.invoke()
                    },
                    fail = { exception -> fail.invoke(exception) }
                )
            }
        } else {
            SHSPLog.d("CHW_LOG", "processMeta(), Call success()")
            success.invoke()
        }
    }

    /**
     * "devHost" sets DEVELOP and leaves dispersion as it was. "testHost" sets TEST and turns
     * dispersion on. Any other key sets DEVELOP with dispersion off. Only later readers of the bag
     * see the change, since the gateways registered in initialize are not rebuilt here.
     */
    private fun changeServer(property: SHSPProperty, key: String) {
        try {
            if (key == "devHost") {
                property.environment = "DEVELOP"
            }
            else if (key == "testHost") {
                property.environment = "TEST"
                property.serverDispersion = true
            }
            else {
                property.environment = "DEVELOP"
                property.serverDispersion = false
            }

            _property.putOpt("environment", property.environment)
            _property.putOpt("serverDispersion", property.serverDispersion)

        } catch (e: Exception) {

            SHSPLog.d("DKLog", e.message)

        }


    }

    /**
     * VPN 사용 여부를 조회한다
     */
    fun getVPNConnection(context: Context): String {
        // Delegates to SHPCommonUtil and returns its string unchanged.
        return SHPCommonUtil.getVPNConnection(context)
    }

    /**
     * Returns the live shared bag, not a copy, so any change a caller makes to it is seen by every
     * property getter.
     */
    val allProperty: JSONObject
        get() = _property

    /**
     * Clears the stored card-pay values and the SSO UUID, so the next initialize creates a new
     * one. It always returns true.
     */
    fun clearAppCardInfo(context: Context): Boolean {
        SHSPPreference(context).clear("SHPCardPay")
        context.getSharedPreferences("${context.packageName}.shared_platform", Context.MODE_PRIVATE).edit().remove("SSO_UUID").apply()
        return true
    }
    fun hasValidAppCard(context: Context) : Boolean{
        SHSPLog.d("SHSharedPlatform", "hasValidAppCard IN")
        var mobileCard : String? = SHSPPreference(context).getString("SHPCardPay","joinConfirm")
        var cIdx : String? = SHSPUser.instance().getString("고객번호")
        // With no customer number in the user store, no card can be valid.
        if (cIdx == null) return false

        var extra =  SHSPPreference(context).getString("SHPCardPay","joinExtra")

        // 고객번호의 첫 글자를 제외하고 가입확인값과 이어 붙여 해시한다
        var backId = SHSPBase64.getHashKey(if(cIdx!!.isNotEmpty()) cIdx.substring(1) + mobileCard else cIdx + mobileCard, SHSPBase64.getAppCardHashKey())

        return backId.equals(extra)
    }

    /**
     * Replace해야 될 메타정보를 파일에서 읽어서 변경하고 Restore파일에 변경 전 메타를 쓴다.
     */
    fun setMetaDataFromFileForReplace(context: Context?) {
        if(context == null ) return
        if (!context.isDebuggable()) {
            return
        }
        var preference = SHSPPreference(context)
        try {
            var isReplace = preference.getBoolean("SHSP_PROPERTY","META_REPLACE")
            Heungsoo.logcat("메타변경여부 : $isReplace")
            if(!isReplace) {
                setMetaDataFromFileForRestore(context)
                return
            }

            if(!SHSPFileUtil.isExistFile(context!!.filesDir.absolutePath + replacefilePath)){
                Heungsoo.logcat("메타 변경파일 존재하지 않음")
                // With no replace file, the flag is switched off, so later calls take the restore
                // path.
                preference!!.put("SHSP_PROPERTY","META_REPLACE",false)
                return
            }

            var json = SHSPFileUtil.readFile(context,replacefilePath)
            if (json.length > 0) {

                var gson = Gson()
                var listType = object : TypeToken<MutableList<ResponseScreenGatewayGridItem>>() {}.type
                var grid = gson.fromJson<List<ResponseScreenGatewayGridItem?>>(json,listType)

                var jarray = JSONArray()
                SHSPLog.d("Heungsoo", "스크린 메타 변경 , grid.size = " +grid?.size)
                // For example, grid [A (already in meta), B (new)] writes restore data [old A,
                // B#newMenu] and leaves A replaced and B added in menus.
                for (newMetaItem in grid) {
                    if(newMetaItem==null) continue

                    // If the navigator has no menus map, every item is skipped, and only an empty
                    // backup array is written.
                    val metaMap = SHSPNavigator.instance().menus ?: continue
                    val newMenuItem =   GetNewMetaDataUseCaseImpl.transAsOldMetaMenuItem(newMetaItem)
                    if(metaMap[newMetaItem.id]==null) {
                        //기존 메타에 추가한다
                        val newJobj = JSONObject(gson.toJson(newMenuItem))
                        // The "#newMenu" suffix marks menus that did not exist before. The restore
                        // step removes these instead of putting them back.
                        newJobj.putOpt("id",newJobj.optString("id")+"#newMenu")
                        Heungsoo.logcat("메타에 새로운 메뉴 추가 : $newMenuItem")
                        jarray.put(newJobj)
                    }else {
                        //기존 백업정보
                        jarray.put(JSONObject(gson.toJson(metaMap[newMetaItem.id])))
                    }

                    //메타 변경
                    metaMap.put(newMetaItem!!.id!!,newMenuItem)
                }

                // The restore file is written only when the grid has items. An empty grid keeps
                // any earlier restore file.
                if(grid.isNotEmpty()) {
                    //복구파일쓰기
                    SHSPFileUtil.delete(context, restoreFilePath)
                    SHSPFileUtil.write(context, restoreFilePath, jarray.toString())
                }
            } else {
                preference!!.put("SHSP_PROPERTY","META_REPLACE",false)
            }
        } catch (e: Exception) {
            Heungsoo.errorLogcat("screen meta 변경 오류",e)
            // Any parse or file error switches the flag off, so a bad replace file is not applied
            // again on the next run.
            preference!!.put("SHSP_PROPERTY","META_REPLACE",false)
        }
    }

    /**
     * Undoes the replace overlay. Entries with the "#newMenu" suffix remove the menu with that id,
     * and the others put the saved menu back. Both files are then deleted. If no restore file
     * exists, only the replace file is deleted.
     */
    fun setMetaDataFromFileForRestore(context: Context?) {
        if(context == null ) return
        try {
            if(!SHSPFileUtil.isExistFile(context!!.filesDir.absolutePath + restoreFilePath)){
                Heungsoo.logcat("메타 복구파일 존재하지 않음")
                SHSPFileUtil.delete(context, replacefilePath)
                return
            }
            var json = SHSPFileUtil.readFile(context,restoreFilePath)
            if (json.length > 0) {

                var gson = Gson()
                var listType = object : TypeToken<MutableList<ResponseMenuItem>>() {}.type
                var grid = gson.fromJson<List<ResponseMenuItem?>>(json,listType)

                SHSPLog.d("Heungsoo", "스크린 메타 복구 , size = " +grid?.size)
                for (metaItem in grid) {
                    if(metaItem==null) continue

                    val metaMap = SHSPNavigator.instance().menus ?: continue
                    //메타에 있는 복구정보를 넣는다
                    if(metaItem?.id!!.contains("#newMenu")){
                        // For example, "B#newMenu" removes menu B, while a saved entry "A" is
                        // written back over A.
                        val menuId = metaItem.id.replace("#newMenu","")
                        Heungsoo.logcat("추가된 메뉴는 삭제 , id : $menuId" +" ," + "menu :  " +metaMap[menuId])
                        metaMap.remove(menuId)
                    }else {
                        metaMap.put(metaItem!!.id, metaItem)
                    }

                }

                //복구파일삭제
                SHSPFileUtil.delete(context, restoreFilePath)

                //변경파일 삭제
                SHSPFileUtil.delete(context, replacefilePath)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 프로젝트 정보를 갖고 오자..
     */
    val devProjectJson: SHSPDevProjectData?
        get() {
            try {
                if (this.devProjectData != null && this.devProjectData!!.isEmpty()) {
                    return null
                }
                val data =
                    Gson().fromJson(this.devProjectData, SHSPDevProjectData::class.java)
                return if (data.selectedIndex > -1) data else null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }

    /** Turns the simple-sign membership flag on ("Y") or off for this user and keeps it for the next start. */
    suspend fun simpleSignUpdate(yn: String, context: Context) {
        // Writes the value to the in-memory user first, then to preferences so it survives a
        // restart. The value is stored exactly as passed.
        SHSPUser.instance().put("SIMPLE_SIGN_YN", yn)
        SHSPPreference(context).put("SHSP_PROPERTY", "SIMPLE_SIGN_YN", yn)
    }

    /**
     * Outside production, replaces devData.json with a fixed project list. An empty environment or
     * "PRODUCT" returns before any file is touched.
     */
    internal fun setDevProjectData(context: Context) {
        val server = stringProperty("environment")
        if (TextUtils.isEmpty(server) || server == "PRODUCT") {
            return
        }
        try {
            Heungsoo.logcat("현재 서버모드 : $server")
            SHSPFileUtil.delete(context, "/devData.json")
            val data = SHSPDevProjectData(
                version = 1,
                selectedIndex = 3,
                projectList = listOf(
                    SHSPDevProjectData.Project(
                        projectName = "슈퍼 SOL 서비스의 新기술(VUE) 기반 재구축 추진 프로젝트(개발서버에만 해당)",
                        path = "/proj",
                        targetList = listOf(SHSPDevProjectData.Target("DEVELOP", "PLUS"))
                    ),
                    SHSPDevProjectData.Project(
                        projectName = "뉴 플랫폼(개발서버에만 해당)",
                        path = "/proj_newplatform",
                        targetList = listOf(
                            SHSPDevProjectData.Target("DEVELOP", "BANK"),
                            SHSPDevProjectData.Target("DEVELOP", "CARD"),
                            SHSPDevProjectData.Target("DEVELOP", "INVESTMENT"),
                            SHSPDevProjectData.Target("DEVELOP", "INVEST"),
                            SHSPDevProjectData.Target("DEVELOP", "INSURANCE"),
                            SHSPDevProjectData.Target("DEVELOP", "LIFE"),
                            SHSPDevProjectData.Target("DEVELOP", "PLUS"),
                            SHSPDevProjectData.Target("DEVELOP", "ONE")
                        )
                    )
                )
            )
            SHSPFileUtil.save(context, "/devData.json", GsonBuilder().create().toJson(data))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the six gateways from the current bag. With isSimple, the BANK path moves from v4
     * to v5, and CARD, INVESTMENT and INSURANCE lose token auth and their paths. It requires
     * "debugging" in the bag, which getBoolean throws without, so initialize must run first.
     */
    fun reassignServerAddress(isSimple: Boolean) {
        class GatewayAddress(
            val target: String,
            val accessTokenEnabled: Boolean,
            val targetCharset: String,
            val apiDomain: String,
            val accessTokenPath: String?
        )

        val isDebugging = _property.getBoolean("debugging")
        SHSPConstants.isReal()
        val server = stringProperty("environment")
        // TEST adds the "/ntst" prefix to the BANK path. An unknown environment gives "", which
        // stays "" after the v4 replacement and is skipped by addGatewayAddress.
        val baseToken = when(server) {
            "DEVELOP" -> ACCESS_TOKEN_ADDRESS.BANK.contents
            "TEST" -> "/ntst" + ACCESS_TOKEN_ADDRESS.BANK.contents
            "PRODUCT" -> ACCESS_TOKEN_ADDRESS.BANK.contents
            else -> ""
        }
        var bankToken: String? = baseToken
        var cardToken: String? = ACCESS_TOKEN_ADDRESS.CARD.contents
        var investmentToken: String? = ACCESS_TOKEN_ADDRESS.INVESTMENT.contents
        var insuanceToken: String? = ACCESS_TOKEN_ADDRESS.INSURANCE.contents
        if(isSimple) {
            // For example, "/ntst/v4/oauth/accesstoken" becomes "/ntst/v5/oauth/accesstoken".
            // Every "v4" in the path is replaced.
            bankToken = bankToken?.replace("v4", "v5")
            cardToken = null
            investmentToken = null
            insuanceToken = null
        }

        val list = mutableListOf(
            GatewayAddress(
                "BANK",
                true,
                "utf-8",
                if (isDebugging) Domain.OPENAPI_BANK.dev else Domain.OPENAPI_BANK.pro,
                bankToken
            ),
            GatewayAddress(
                "CARD",
                !isSimple,
                "utf-8",
                if (isDebugging) Domain.OPENAPI_CARD.dev else Domain.OPENAPI_CARD.pro,
                cardToken
            ),
            GatewayAddress(
                "INVESTMENT",
                !isSimple,
                "utf-8",
                if (isDebugging) Domain.OPENAPI_INVESTMENT.dev else Domain.OPENAPI_INVESTMENT.pro,
                investmentToken
            ),
            GatewayAddress(
                "INSURANCE",
                !isSimple,
                "utf-8",
                if (isDebugging) Domain.OPENAPI_LIFE.dev else Domain.OPENAPI_LIFE.pro,
                insuanceToken
            ),
            GatewayAddress(
                "SAVINGS",
                false,
                "euc-kr",
                if (isDebugging) Domain.OPENAPI_SAVINGS.dev else Domain.OPENAPI_SAVINGS.pro,
                null
            ),
            GatewayAddress(
                "JEJU",
                false,
                "utf-8",
                if (isDebugging) Domain.OPENAPI_JEJU.dev else Domain.OPENAPI_JEJU.pro,
                null
            )
        )
        list.forEach {
            addGatewayAddress(it.target, it.accessTokenEnabled, it.targetCharset, it.apiDomain, it.accessTokenPath)
        }
    }

    /**
     * The same token paths that initialize hard-codes for these gateways.
     */
    enum class ACCESS_TOKEN_ADDRESS (val contents : String){
        BANK("/v4/oauth/accesstoken"),
        CARD("/oauth/accesstoken"),
        INVESTMENT("/oauth/v2/accesstoken"),
        INSURANCE("/unvr/oauth/accesstoken")
    }

    /**
     * Writes into the shared bag, so every instance and every later getPropertyPlugin rebuild sees
     * the value. Since value cannot be null here, putOpt always stores it.
     */
    fun setProperty(key: String, value: Any) {
        _property.putOpt(key, value)
    }

}
