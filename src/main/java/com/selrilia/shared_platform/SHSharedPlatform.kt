package com.selrilia.shared_platform

import android.content.Context
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.utils.SHSPProfiler
import com.selrilia.shared_platform.view.SHSPIntroActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SHSharedPlatform {
    interface OpenSharedPlatformResult {
        fun success()
    }

    /***
     * 공통 업데이트 및 상태확인 완료 콜백
     */
    interface UpdateResultListener {
        fun onSharedPlatformUpdateFinished(sessionContainer: SHSharedPlatform)
        fun onSharedPlatformUpdateFailed(sessionContainer: SHSharedPlatform, exception: java.lang.Exception)
    }

    /**
     * POINT, COMMON, PLUS and ONE all go through the BANK gateway. PLUS and ONE also use BANK
     * contents.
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

    var openSharedPlatformResult: OpenSharedPlatformResult? = null
    fun isAssignedResponder(): Boolean {
        return responder != null
    }

    private var baseContext: Context? = null
    private var applicationContext: Context? = null
    var responder: SHSPActionResponder? = null
    var moveParameter: JSONObject? = null
    var movePid: String? = null
    private var introActivity: SHSPIntroActivity? = null
    private var _pluginProperty: JSONObject? = null
    private var _previousFloatingTime: Long = 0
    var foreground: Boolean = false
    var lastClickTime: Long = 0
    var bridgeLoading: Boolean = false
    var isBackMain: Boolean = false
    private var enableNonCustomerPopup = false
    private var serverTime: Long = 0
    private var downMetaFile: Boolean = false

    private val _noticeStateFlow = MutableStateFlow(false)
    fun getNoticeStateFlow() = _noticeStateFlow.asStateFlow()
    fun setNoticeStateFlow(isShow: Boolean) {
        // The value is emitted on a new IO coroutine, so a read right after this call may still
        // see the old value. Emitting the current value again does not notify collectors.
        CoroutineScope(Dispatchers.IO).launch {
            _noticeStateFlow.emit(isShow)
        }
    }

    private val _eventStateFlow = MutableStateFlow(false)
    fun getEventStateFlow() = _eventStateFlow.asStateFlow()
    fun setEventStateFlow(isShow: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            _eventStateFlow.emit(isShow)
        }
    }

    @JvmField
    var useAsIsData = false
    var devProjectData = ""
    var useMetaApi: Boolean = true
    internal val _versionCheckListener: ArrayList<UpdateResultListener> = ArrayList()
    var scrapingUrl = "http://down.vendor.example/down/mws/service/svc_20171227"
    var useMemberShip = "Y"
    var useWelcomePackage = "N"
    var shortcutMembershipUrl: String = ""
    var LIFE_TIPS_URL_DEFAULT: String = "shspinterface://Navigator.open?id=SPHB_SPMSMG00000007&parameter={%27HISTORY%27:%27RESET%27}"
    var lifeTipsUrl: String = LIFE_TIPS_URL_DEFAULT
    var topsScoreData: JSONObject? = null
    var topsAccumulateData: HashMap<String, String> = HashMap<String, String>()
    var bridgeCategory: String = ""
    var isDownloading: Boolean = false
    private val shspActivities: ArrayList<String> = ArrayList()
    var updateFinish: Boolean = false
    private val replacefilePath = "/replaceScreen.json"
    private val restoreFilePath = "/restoreScreen.json"

    companion object {
        /**
         * Held in the companion object, so every SHSharedPlatform instance reads and writes the
         * same properties.
         */
        private val _property = JSONObject()
    }

    fun stringProperty(key: String): String {
        // A missing key yields "".
        return _property.optString(key, "")
    }

    fun booleanProperty(key: String): Boolean {
        // A missing or non-boolean key reads as true, not false.
        return _property.optBoolean(key, true)
    }

    fun booleanProperty(key:String, default:Boolean):Boolean{
        return _property.optBoolean(key, default)
    }

    fun objectProperty(key: String): Any? {
        return _property.opt(key)
    }

    /**
     * "INVEST" and "LIFE" are accepted as aliases. Any other name not in CATEGORY makes valueOf
     * throw IllegalArgumentException, and matching is case-sensitive.
     */
    fun categoryStatus(categroy: String):CATEGORY{
        var enumCategory: String = categroy
        if(enumCategory == "INVEST") enumCategory = "INVESTMENT"
        if(enumCategory == "LIFE") enumCategory = "INSURANCE"
        return CATEGORY.valueOf(enumCategory)
    }

    fun getPropertyPlugin(): String? {
        val isDemo: Boolean = booleanProperty("isDemo")
        // isDemo is read with a default of true, so when the key is absent the cached copy is
        // never reused and the copy is rebuilt on every call.
        if ((_pluginProperty != null) && isDemo == false) {
            addProperty(_pluginProperty)
            return _pluginProperty.toString()
        }
        _pluginProperty = try {
            // Round-tripping through a string makes a separate copy, so the removals below never
            // touch the shared _property.
            JSONObject(_property.toString())
        } catch (e: JSONException) {
            // On a parse failure, _pluginProperty keeps its previous value and the caller gets
            // null.
            return null
        }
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

        // Keys are removed from the copy only.
        for (property in properties) {
            _pluginProperty!!.remove(property)
        }

        addProperty(_pluginProperty)
        return _pluginProperty.toString()
    }

    fun addProperty(property: JSONObject?) {
        if (property == null) return
        try {
            property.put("isBridgeLoading", bridgeLoading)
            val navigator = SHSPNavigator.instance()
            val menu : ResponseMenuItem? = navigator.menu(navigator.currentMenuId)
            // With org.json, putting a null value removes the key, so the key is dropped when
            // there is no current menu or it has no bridge.
            property.put("bridgeNextCategory", menu?.bridge)
            property.put("bridge", bridgeCategory)
        } catch (e: Exception) {
            return
        }
    }


    fun setCaptureEnabled(flag: Boolean) {
        SHSPLog.e("shsp", "capture set:" + flag)
        try {
            _property.putOpt("captureEnabled", flag)
        } catch (e: Exception) {
            // 에러난 경우는 아무런 프로세스를 할 수 없기 때문에, 무시하도록 한다.
            SHSPLog.trace(e)
        }
    }

    fun refreshStatus(context: Context, listener: UpdateResultListener, indicatorEnabled: Boolean) {
        // Same as the four-argument form with passUpdateAuth false.
        refreshStatus(context, listener, indicatorEnabled, false)
    }

    fun refreshStatus(
        context: Context,
        listener: UpdateResultListener,
        indicatorEnabled: Boolean,
        passUpdateAuth: Boolean
    ) {
        val navigator = SHSPNavigator.instance()
        SHSPAPISessionContainer.instance()

        // The listener is queued before the size check, so a call made while a refresh is still
        // pending returns here without starting a second one.
        _versionCheckListener.add(listener)
        // Only the first waiting listener starts the refresh
        if (_versionCheckListener.size > 1) {
            return
        }

        var profiler = SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS")
        profiler.set("origin meta file update")

        var isEmptyAllMenuListItem = navigator._allMenuList.isNullOrEmpty()
        var isEmptyExternalApp = navigator.externalApp.isNullOrEmpty()
        var isEmptyMenus = navigator.menus.isNullOrEmpty()
        var isNullActivity = navigator._activity == null

        SHSPLog.d("DEV_LOG", "processMeta(), Meta memory = (" + navigator._allMenuList + ", " + navigator.externalApp + ", " + navigator.menus + ", " + navigator._activity + ")")
        SHSPLog.d("DEV_LOG", "processMeta(), Meta memory = (" + isEmptyAllMenuListItem + ", " + isEmptyExternalApp + ", " + isEmptyMenus + ", " + isNullActivity + ")")
        // The refresh runs if any one of the four in-memory meta items is null or empty. Otherwise
        // success is reported at once on the caller's thread.
        var atLeastOneThingEmptyInMemory = arrayOf(isEmptyAllMenuListItem, isEmptyExternalApp, isEmptyMenus, isNullActivity).contains(true)
        SHSPLog.d("DEV_LOG", "processMeta(), atLeastOneThingEmptyInMemory = " + atLeastOneThingEmptyInMemory)

        if (atLeastOneThingEmptyInMemory) {
            // Meta 데이터에서 가져오지 못할 경우 업데이트를 시도한다.
            val subChannel = stringProperty("subChannel")
            // Only "02" and "03" take the coroutine path. Any other value, including "" when the
            // key is absent, goes through updateVersion first.
            if (subChannel == "02" || subChannel == "03") {
                CoroutineScope(Dispatchers.IO).launch {
                    processMeta(
                        sharedPlatform = this@SHSharedPlatform,
                        transferContext = context,
                        sharedPlatformStatic = this@SHSharedPlatform,
                        context = context,
                        useMemberShipGateway = indicatorEnabled,
                        passDownloadStatus = passUpdateAuth,
                        t = this@SHSharedPlatform
                    )
                }
            } else {
                SHSPLog.d("DEV_LOG", "processMeta(), Call updateVersion()")
                updateVersion(
                    context = context,
                    success = {
                        processMetaUpdate(
                            sharedPlatform = this@SHSharedPlatform,
                            transferContext = context,
                            sharedPlatformStatic = this@SHSharedPlatform,
                            context = context,
                            useMemberShipGateway = indicatorEnabled,
                            passDownloadStatus = passUpdateAuth
                        )
                    },
                    fail = {
                        refreshStatusFail(it)
                    }
                )
            }
        } else {
            SHSPLog.d("DEV_LOG", "processMeta(), Call success()")
            refreshStatusSuccess(context, indicatorEnabled, passUpdateAuth)
        }
    }

}
