package com.selrilia.shared_platform.core

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPICardPayContainer
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.utils.SHSPProfiler
import java.net.URISyntaxException
import java.net.URLDecoder
import org.json.JSONException
import org.json.JSONObject

class SHSPNavigator {

    private var _allMenuList: List<ResponseMenuListItem?>? = null

    private var allMenuListHashMap: HashMap<String, Pair<String, String>>? = null

    private var externalApp: HashMap<String, ResponseAppLinkItem>? = null

    private var version: List<ResponseVersionInfoItem?>? = null
    private var savedMenuId: String? = ""
    private var savedParameter: JSONObject? = JSONObject();

    internal enum class DeviceStatus {
        BACKGROUND,
        FOREGROUND,
        READY,
        REFRESH,
        CLOSE
    }

    enum class Style(val value: String) {
        DEFAULT("DEFAULT"), POPUP("POPUP");

    }

    internal enum class AnimationType {
        DEFAULT,
        DONE,
        SLIDE_RIGHT_IN_OUT,
        SLIDE_LEFT_IN_OUT,
        SLIDE_TOP_IN_OUT,
        SLIDE_BOTTOM_IN_OUT,
        FADE_IN_OUT
    }

    /**
     * Dismisses the fragment tagged "layerPopup" on either base activity type. A fragment with
     * that tag that is not a DialogFragment throws on the cast, and the exception is logged here.
     */
    fun closeNativeLayerPopup(context: Context, id: String, style: Style, param: JSONObject?) {
        try {
            if (context is SHSPBaseActivity) {
                context.supportFragmentManager.findFragmentByTag("layerPopup")?.let {
                    (it as DialogFragment).dismiss()
                }
            } else if (context is BaseActivity) {
                context.supportFragmentManager.findFragmentByTag("layerPopup")?.let {
                    (it as DialogFragment).dismiss()
                }
            }

        } catch (e: Exception) {
            SHSPLog.d("DKLog", "[] closeNativeLayerPopup: " + e.message)
            e.printStackTrace()
        }
    }

    private fun createAllMenuListHashMap() {
        if (_allMenuList == null) {
            allMenuListHashMap = null
            return
        }
        allMenuListHashMap = HashMap()
        _allMenuList?.let {
            // Top-level items are not indexed themselves; indexing starts from their sublists.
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

    private fun createAllMenuListHashMapNew(item: ResponseMenuListItem?, depth1Id: String?) {
        item ?: return
        item.url?.let {
            if (it.isNotEmpty()) {
                val menuId =
                    it.replace("shspinterface://Navigator.open?id=", "").split("&")[0]
                // Each entry maps to its title and its top-level menu id. A later duplicate id
                // overwrites the earlier entry.
                allMenuListHashMap?.put(menuId, Pair(item.title.orEmpty(), depth1Id.orEmpty()))
            }
        }
        item.sublist?.let {
            for (i in it) {
                // Nested levels keep the top-level id, not their direct parent's id.
                createAllMenuListHashMapNew(i, depth1Id)
            }
        }
    }

    fun toAppMenu(context: Context, id: String, obj: JSONObject?) {
        // A null obj is passed on as an empty JSONObject.
        val jsonData = obj ?: JSONObject()
        val actionNavigator = SHSPActionNavigator()
        actionNavigator.toAppMenu(context, id, jsonData)

    }

    fun toStore(context: Context, appId: String) {
        toStoreDirect(context, appId)
    }

    fun toStoreDirect(context: Context, appId: String) {
        if (TextUtils.isEmpty(appId)) {
            return
        }
        // When externalApp is null the membership check is skipped, but the lookup below then
        // finds nothing, so nothing opens.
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
        // The profiler starts before the empty-url check, so it also starts for calls that return
        // false.
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").setProgressLogEnabled(false)
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").begin()

        if (TextUtils.isEmpty(url)) {
            return false
        }
        var parse: Uri? = null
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

            try {
                paramStr?.let {
                    jsonParam = JSONObject(it)
                }
            } catch (e: JSONException) {
                isError = true
            }
            // If "parameter" is not valid JSON, the caller's param is not merged and jsonParam
            // stays null.
            if (!isError) {
                if (param != null) {
                    if (jsonParam != null) {
                        try {
                            // Caller keys overwrite keys of the same name taken from the
                            // "parameter" query.
                            val i: Iterator<String> = param.keys()
                            while (i.hasNext()) {
                                val key = i.next()
                                jsonParam?.put(key, param[key])
                            }
                        } catch (e: JSONException) {
                        }
                    } else {
                        // With no "parameter" query, the caller's object itself is passed on.
                        jsonParam = param
                    }
                }
            }

            try {
                // Only the open and openPopup types return their own result. Every other branch,
                // including an unknown type or a missing id or url, falls through to return true.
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
            context.startActivity(telIntent)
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
            // Only "intent:" URLs carrying an "#Intent;" section are parsed; any other "intent:"
            // URL is ignored and the method still returns true.
            if (url.indexOf("#Intent;") >= 0) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Drop any explicit component and selector named in the intent string, so the
                    // target is resolved only from its action, data and package.
                    intent.component = null
                    intent.selector = null
                    // Clear every URI-grant flag the intent string asked for, so launching it
                    // never passes this app's URI read or write access to the target.
                    intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                    val packageName = intent.getPackage()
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

    fun wiseCollectorEvent(
        context: Context,
        event: String?,
        parameter: JSONObject?
    ) {
        // A null event is dropped, but a null parameter is sent as an empty object.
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
        // Writes into the caller's parameter object when one is given, so the caller sees these
        // keys afterwards.
        p.putOpt("nth_event_name", "page_in")
        p.putOpt("nth_cus_beh_id", "")
        p.putOpt("nth_page_id", screen)
        val obj = p
        SHSPActionNavigator().wiseCollectorEvent("page_in", obj)
    }

    private fun isOpenSuperSolInBox(id: String): Boolean {
        val superSolMenuList = listOf(
            "ACXIN05010010"
            , "ACXIN02010010"
            , "ACXIN03010010"
        )
        var subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
        // True only when the "subChannel" property is "03" and the id is in the list above.
        return if (subChannel == "03" && superSolMenuList.contains(id)) {
            true
        } else {
            false
        }
    }

    private fun isOpenSuperSolAccountHistory(id: String): Boolean {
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
        // True only when the "subChannel" property is "03" and the id is in the list above.
        return if (subChannel == "03" && superSolMenuList.contains(id)) {
            true
        } else {
            false
        }
    }

    private fun setNativeStackArrange(context: Context, intent: Intent, _animaition: String?) {
        // A null result counts as false, so nothing is executed.
        if (SHSPSimpleSignManager.isSuperSolChannel() == true) {
            // "CLEAR" and "RESET" clear the whole activity stack; any other value, including null,
            // only shows the stack.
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
        // Both callbacks ignore their result, so success and failure look the same to the caller.
        SHSPAPICardPayContainer.instance().requestTokenEncryption(
            context,
            { _ -> },
            { _ -> }
        )

    }

    fun clearBeforeMenu() {
        // After this, savedMenuId is null rather than the empty string it starts with.
        savedMenuId = null
        savedParameter = JSONObject()
    }

    companion object {

        @JvmStatic
        var fromIntro: Boolean = false

        @Volatile
        private var cachedInstance: SHSPNavigator? = null

        @JvmStatic
        fun instance(): SHSPNavigator {
            var cachedInstance = this.cachedInstance
            if (cachedInstance == null) {
                cachedInstance = SHSPNavigator()
            }
            this.cachedInstance = cachedInstance
            return cachedInstance
        }
    }


    // 라이프 싸이클 class
    class NavigatorActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

        private var running: Int = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Log.d("SHPNavigationLifeCycle", activity.javaClass.simpleName + " : onActivityCreated")
        }

        override fun onActivityStarted(activity: Activity) {
            Log.d("SHPNavigationLifeCycle", activity.javaClass.simpleName + " : onActivityStarted")

        }

        override fun onActivityResumed(activity: Activity) {
            Log.d("SHPNavigationLifeCycle", activity.javaClass.simpleName + " : onActivityResumed")

        }

        override fun onActivityPaused(activity: Activity) {
            Log.d("SHPNavigationLifeCycle", activity.javaClass.simpleName + " : onActivityPaused")

        }

        override fun onActivityStopped(activity: Activity) {
            Log.d("SHPNavigationLifeCycle", activity.javaClass.simpleName + " : onActivityStopped")
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            Log.d(
                "SHPNavigationLifeCycle",
                activity.javaClass.simpleName + " : onActivitySaveInstanceState"
            )
        }

        override fun onActivityDestroyed(activity: Activity) {
            Log.d("SHPNavigationLifeCycle", activity.javaClass.simpleName + " : onActivityDestroyed")
        }
    }

    // 결과 리스너
    interface ResultListener {

        fun onNavigatorLoadFinished(navigator: SHSPNavigator)

        fun onNavigatorLoadFailed(navigator: SHSPNavigator, exception: Exception)
    }

    interface CommandListener {
        fun onResult (resultData: HashMap<String, Any?>)
    }

    interface loginListener {
        fun  onComplate(request:JSONObject? , resultData: HashMap<String, Any?>)
        fun  onFailed(request:JSONObject? , resultData: HashMap<String, Any?>)
    }

    interface CommandReceiver {
        fun onReceive(command: String, resultData: JSONObject?)
    }

}
