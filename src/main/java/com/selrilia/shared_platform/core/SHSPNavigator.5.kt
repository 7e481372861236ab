package com.selrilia.shared_platform.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.ResponseActivityData
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkItem
import com.selrilia.shared_platform.domain.model.entity.ResponseEventItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem
import com.selrilia.shared_platform.utils.SHSStringUtil
import com.selrilia.shared_platform.view.allplus.main.popup.center.SHSPCommonHybridDialogFragment
import com.selrilia.shared_platform.view.allplus.main.popup.center.base.SHSPPopupCenterFragment
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SHSPNavigator {

    enum class Style(val value: String) {
        DEFAULT("DEFAULT"),
        POPUP("POPUP")
    }

    var showMenuListHashMap: HashMap<String, Pair<String, String>> = HashMap()

    var allMenuListHashMap: HashMap<String, Pair<String, String>>? = null

    var localeTitle: JSONObject? = null
    var menus: ConcurrentHashMap<String, ResponseMenuItem>? = null
    var version: List<ResponseVersionInfoItem>? = null
    var externalApp: HashMap<String, ResponseAppLinkItem>? = null
    var _allMenuList: List<ResponseMenuListItem>? = null

    var showMenuList: MutableList<ResponseMenuListItem>? = null
    var searchMenuList: MutableList<ResponseMenuListItem>? = null
    var allEventList: List<ResponseEventItem>? = null

    var updateNotice: HashMap<String, String>? = null

    var _activity: ResponseActivityData? = null
    var downloadFontPath: String? = null
    var downloadFontList: JSONArray? = null
    var cameraApi1ModelList: JSONArray? = null //CameraApi1 사용하는 단말리스트
    var foldableModelList: JSONArray? = null //Foldable 단말 리스트

    fun getExternalAppJson(appId: String): JSONObject? {
        val gson = Gson()
        try {
            // An unknown appId serializes to "null", which makes JSONObject throw, so the method
            // returns null.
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
            // If RESULT is false, nothing is launched. If it is missing or not a Boolean, the cast
            // throws and the outer catch opens webAddr instead.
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

                            // Values are URL-encoded, so {a:"1 2", b:"x"} becomes "a=1+2&b=x&".
                            // The trailing "&" is removed below.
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
            // If no activity handles the intent, the outer catch retries with webAddr. A failure
            // there propagates to the caller.
            context.startActivity(intent)
        } catch (ex: Exception) {
            SHSPLog.trace(ex)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webAddr))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    @Throws(IOException::class)
    private fun copyFile(`in`: InputStream, out: OutputStream) {
        // Copies in 1024-byte chunks until read returns -1. Neither stream is closed here.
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
        // The null-key guard is needed because ConcurrentHashMap.get throws on a null key.
        if (null == key || menus == null) return null
        return menus?.get(key)
    }


    fun menuJson(key: String?): JSONObject? {
        SHSPLog.d("", "menuJson() key: $key")
        try {
            // A null key throws here, and an unknown key serializes to "null", which JSONObject
            // rejects. Both cases return null.
            val ret = menus?.get(key)
            val gson = Gson()
            val json = gson.toJson(ret)
            return JSONObject(json)
        } catch (th: Throwable) {
            return null
        }
    }


    fun openNativeLayerPopup(
        context: Context,
        id: String,
        style: Style,
        param: JSONObject?
    ) {
        try {
            var param = param
            // A context that is not a FragmentActivity shows nothing. Only JSONException is caught
            // here.
            if (context is SHSPBaseActivity) { //Activity 에서 호출인 경우

                if (param == null) {
                    param = JSONObject()
                }
                // The caller's param object is modified in place to carry the popup id. The dialog
                // reads its content from HYBRID_DIALOG_PID.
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
     * showMenuList and searchMenuList are rebuilt on every call, but showMenuListHashMap is not
     * cleared, so keys from earlier calls remain.
     */
    fun createMenuList() {
        createAllMenuListHashMap()
        this.showMenuList = ArrayList()
        this.searchMenuList = ArrayList()

        val allMenuList = this._allMenuList
        val showMenuList = this.showMenuList ?: return
        createShowMenuList(allMenuList, showMenuList, "")
    }

    private fun createShowMenuList(
        menuList: List<ResponseMenuListItem>?,
        showMenuList: MutableList<ResponseMenuListItem>,
        prePath: String,
    ) {

        if (menuList == null) return

        if (menuList.isEmpty()) return

        for (value: ResponseMenuListItem in menuList) {
            val exposureOs = value.exposureOs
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
                val compareResult = compareVersions(
                    exposureVersion,
                    "5.2.2:0000"
                )
                // The item is kept only when exposureVersion is equal to or older than 5.2.2:0000
                // (result 0 or 2). An unparseable value returns -1, so the item is hidden.
                if (compareResult != 0 && compareResult != 2) {
                    continue
                }
            }

            val minVersion = value.minVersion
            if (minVersion != null) {
                val appVersion = SHSStringUtil.getStringNumber("5.2.2")
                val appBuild = SHSStringUtil.getStringNumber("0000")
                val expVer = minVersion["ANDROID"]
                val type = minVersion["TYPE"]
                val versionMap = SHSStringUtil.getMapVersion(expVer)
                val modVer = versionMap["MODULE_VERSION"]
                val buildVer = versionMap["BUILD_VERSIN"]
                // This applies when the required minimum is newer than app 5.2.2 build 0000. Type
                // HIDE drops the item, UPDATE keeps it but flags hiddenType, and any other type
                // keeps it unchanged.
                if ((modVer != null && modVer > appVersion)
                    || (modVer != null && modVer == appVersion && buildVer != null && buildVer > appBuild)
                ) {
                    if (type == "HIDE") continue
                    if (type == "UPDATE") value.hiddenType = "UPDATE"
                }
            }
            val maxVersion = value.maxVersion
            if (maxVersion != null) {
                val appVersion = SHSStringUtil.getStringNumber("5.2.2")
                val appBuild = SHSStringUtil.getStringNumber("0000")
                val expVer = maxVersion["ANDROID"]
                val type = maxVersion["TYPE"]
                val versionMap = SHSStringUtil.getMapVersion(expVer)
                val modVer = versionMap["MODULE_VERSION"]
                val buildVer = versionMap["BUILD_VERSIN"]
                // This mirrors the minVersion check. It applies when the allowed maximum is older
                // than the app version.
                if ((modVer != null && modVer < appVersion)
                    || (modVer != null && modVer == appVersion && buildVer != null && buildVer < appBuild)
                ) {
                    if (type == "HIDE") continue
                    if (type == "UPDATE") value.hiddenType = "UPDATE"
                }
            }

            // Builds a breadcrumb, e.g. "Cards > Benefits > Coupons". The top level has no
            // separator.
            val path = prePath + if (TextUtils.isEmpty(prePath)) value.title else " > ${value.title}"

            val url = value.url
            // Only nested items that have a url go to search and showMenuListHashMap. Top-level
            // groups are only shown.
            if (prePath.isNotEmpty() && !url.isNullOrEmpty()) {
                value.path = path
                this.searchMenuList?.add(value)

                // url에서 menuKey 가져옴
                val menuArray = url.replace("shspinterface://Navigator.open?id=", "").split("&")

                showMenuListHashMap.put(menuArray[0], Pair(value.title ?: "", value.url ?: ""))
            }
            // Path and hiddenType are set on value before copying, so the copy carries them. Only
            // the copy gets the filtered sublist, so value.sublist in _allMenuList keeps all its
            // children.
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
     * Returns 1 when verLeft is newer, 2 when it is older, 0 when equal, and -1 for blank input or
     * any parse failure. The build part after ":" is compared only when all three dotted parts
     * tie. For example, "5.3.0" against "5.2.2:0000" gives 1, and "5" is padded to "5.0.0:0000"
     * first.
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
}
