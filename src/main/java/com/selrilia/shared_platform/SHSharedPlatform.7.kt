package com.selrilia.shared_platform

import android.content.Context
import android.content.Intent
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.view.SHSPIntroActivity
import java.util.Calendar
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

open class SHSharedPlatform {

    private var applicationContext: Context? = null

    var moveParameter: JSONObject? = null

    var enableNonCustomerPopup = false

    var topsAccumulateData: HashMap<String, String> = HashMap()

    var _previousFloatingTime: Long = 0

    var introActivity: SHSPIntroActivity? = null

    val shspActivities: ArrayList<String> = ArrayList()

    var movePid: String? = null

    var lifeTipsUrl: String = "" // 이동용
    var LIFE_TIPS_URL_DEFAULT: String = "" // 기본값

    var downMetaFile = false // meta 파일 다운로드 & 사용준비완료 여부

    var isDownloading = false // meta 다운로드중 여부
    var foreground = false

    protected var topsScoreData: JSONObject? = null

    var useWelcomePackage: String = ""
    var isBackMain = false
    var useMemberShip: String = ""

    var updateFinish = false

    var scrapingUrl: String = ""

    var shortcutMembershipUrl: String = ""

    var lastClickTime: Long = 0

    var bridgeLoading = false

    // 0 means no server time has been set, so the device time is used
    var serverTime: Long = 0
        get() = if (0L == field) {
            Calendar.getInstance().timeInMillis
        } else {
            field
        }

    val internalFontPath: String
        get() = _property.optString("internalFontPath")

    fun putDomainsSetting(data: HashMap<String, Boolean>?, propertyKey: String) {
        @Suppress("UNCHECKED_CAST")
        val map = objectProperty(propertyKey) as? HashMap<String, String>
        // Nothing is written when data is null or the stored property is not a HashMap.
        if (map != null && data != null) {
            val temp: Map<String, Boolean> = data.toMap()
            putDomainsSetting(JSONObject(temp), propertyKey, map)
        }
    }

    fun putFontSetting(serverData: JSONArray) {
        _property.putOpt("fonts", serverData)

        val fonts_extension: MutableSet<String> = HashSet()
        for (i in 0 until serverData.length()) {
            // Every element must be a String; any other type throws ClassCastException.
            val font = serverData[i] as String
            // Text after the last dot, e.g. "NanumGothic.ttf" gives "ttf". A name with no dot
            // yields the whole name as its extension.
            val extension = font.substring(font.lastIndexOf(".") + 1)
            var containsExtension = false
            // Extensions are kept unique, so ["a.ttf", "b.ttf", "c.otf"] stores {ttf, otf}.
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

    fun putFontSetting(serverData: List<String?>?) {
        _property.putOpt("fonts", JSONArray(serverData))

        val fonts_extension: MutableSet<String> = HashSet()
        // A null list still overwrites "fonts" and stores an empty extension set.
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

    fun putExpiredNoticeSetting(serverData: JSONObject) {
        _property.putOpt("expired_notice", serverData)
    }

    fun putExpiredNoticeSetting(serverData: HashMap<String, String>?) {
        if (serverData != null) {
            val temp: Map<String, String> = serverData.toMap()
            if (temp != null) {
                _property.putOpt("expired_notice", JSONObject(temp))
            }
        }
    }

    fun startActivityCheckAnim(context: Context, intent: Intent) {
        // Animation is suppressed unless showIntroAnimation is explicitly true.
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

    fun popShspActivity(className: String) {
        // ArrayList.remove drops only the first matching name, so a class pushed twice stays
        // listed once.
        shspActivities.remove(className)
    }

    fun clearShspActivities() {
        shspActivities.clear()
    }

    var bridgeCategory: String = ""
    fun setBridgeInfo(menuJson: JSONObject?) {
        if (menuJson == null) return
        val bridge = menuJson.optString("bridge", "")
        // An empty or absent "bridge" leaves the previous category in place; only clearBridgeInfo
        // resets it.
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

        // A single missing part is enough to take the reload path; success without reloading needs
        // all four present.
        val atLeastOneThingEmptyInMemory: Boolean = arrayOf(
            memoryHasMetaAllMenu,
            memoryHasMetaExternalApp,
            memoryHasMetaMenus,
            memoryHasMetaActivity
        ).contains(true)
        SHSPLog.d("CHW_LOG", "processMeta(), atLeastOneThingEmptyInMemory = $atLeastOneThingEmptyInMemory")
        if (atLeastOneThingEmptyInMemory) {
            val subChannel = stringProperty("subChannel")
            // Sub-channels 02 and 03 skip updateVersion and report success even though some meta
            // is missing from memory.
            val isGuest = subChannel == "02" || subChannel == "03"
            if (isGuest) {
                // On the guest path the listener is called on an IO thread, so callers must not
                // touch views directly in onPrepareMetaFinished.
                CoroutineScope(Dispatchers.IO).launch {
                    caller?.onPrepareMetaFinished(true)
                    updateFinish = true
                    isDownloading = false
                }
            } else {
                SHSPLog.d("CHW_LOG", "processMeta(), Call updateVersion()")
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
            // This already runs inside the IO coroutine from usePrepareMetaFile, so the listener
            // is off the main thread here as well.
            caller?.onPrepareMetaFinished(true)
            updateFinish = true
            isDownloading = false
        }
    }

    private fun clearMetaData() {
        val context: Context? = applicationContext
        val preference = SHSPPreference(context)
        val deleteMeta = preference.getBoolean("SHSP_PROPERTY", "DELETE_META")
        // Nothing is cleared unless DELETE_META is stored as true in SHSP_PROPERTY.
        if (!deleteMeta) return

        preference.clear("PREF_VERSION")
        preference.clear("SHARED_COMMON_SETTING")
        preference.clear(context?.packageName + ".shared_platform")

        // Both the stored version and the user state are reset along with the preferences, so the
        // next preparation cannot reuse old meta.
        SHSPNavigator.instance().clearVersion()
        SHSPUser.instance().reset()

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

    fun usePrepareMetaFile(context: Context, caller: PrepareMetaListener?) {

        if (isDownloading) return
        // The flag is cleared by every branch of loadNavigator. A call made while it is set
        // returns at once and its listener is never invoked.
        isDownloading = true

        CoroutineScope(Dispatchers.IO).launch {
            loadNavigator(context, caller)
        }
    }

    fun updateVersion(context: Context, result: UpdateVersionResult) {
        // Adapts the interface callback to the two-lambda overload; the exception from the failure
        // lambda is passed through unchanged.
        updateVersion(context, { result.success() }, { result.fail(it) })
    }

    interface UpdateVersionResult {
        fun success()
        fun fail(e: java.lang.Exception)
    }

    companion object {

        /**
         * This lives in the companion object, so every SHSharedPlatform instance reads and writes
         * the same property set, including fonts and expired_notice.
         */
        private val _property = JSONObject()
    }
}
