package com.selrilia.shared_platform

import android.content.Context
import android.content.Intent
import com.selrilia.shared_platform.core.SHSPGlobalStorage
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.utils.SHSPProfiler
import com.selrilia.shared_platform.view.SHSPIntroActivity
import java.nio.CharBuffer
import java.nio.charset.CharacterCodingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.nio.ByteBuffer

open class SHSharedPlatform {
    private var _pluginProperty: JSONObject? = null

    private var isBackMain: Boolean = false

    private var openSharedPlatformResult: OpenSharedPlatformResult? = null

    fun executeCommand(command: String, parameter: JSONObject?, resultListener: SHSPNavigator.CommandListener) {
        SHSPNavigator.instance().executeCommand(command, parameter, resultListener)
    }

    private var responder: SHSPActionResponder? = null

    /**
     * 언어가 변경 되었을 경우 언어 변경 처리
     * @param code :  언어값
     * */
    fun updateLanguage(code: String) {
        try {
            _property.putOpt("language", code)

            if (null != _pluginProperty) {
                _pluginProperty!!.putOpt("language", code)
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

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
        SHSPUser.instance().reset()
        SHSPGlobalStorage.instance().clear()
        SHSPAPISessionContainer.instance().reset()
    }

    /**
     * This differs from reset() only in calling resetAllClear() on the session container.
     */
    fun resetAllClear() {
        SHSPUser.instance().reset()
        SHSPGlobalStorage.instance().clear()
        SHSPAPISessionContainer.instance().resetAllClear()
    }

    companion object {
        /**
         * A companion object is shared by every SHSharedPlatform instance, so a language or domain
         * setting written through one instance is seen by all.
         */
        private val _property: JSONObject = JSONObject()
    }

    fun openMainActivity(context: Context, responder: SHSPActionResponder?) {
        openMainActivity(context, responder, null)
    }

    fun openMainActivity(context: Context, responder: SHSPActionResponder?, parameter: JSONObject?) {
        openMainActivity(context, responder, parameter, null)
    }

    fun openMainActivity(
        context: Context,
        responder: SHSPActionResponder?,
        parameter: JSONObject?,
        openSharedPlatformResult: OpenSharedPlatformResult?
    ) {
        SHSPLog.d("intro", "SharedPlatform.openMainActivity call, parameter : $parameter")
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("openIntroActivity prepare")

        SHSPNavigator.instance().registerActivityLifecycleCallbacks(context)
        // The history is cleared before each main launch, so earlier navigation does not carry
        // into the new session.
        SHSPNavigator.instance().clearHistory()

        // A null responder keeps the previously registered one. The result listener below is
        // replaced even when null.
        if (null != responder) {
            this.responder = responder
        }

        this.openSharedPlatformResult = openSharedPlatformResult
        this.isBackMain = false

        var openIntroActivity: Intent? = null
        // Outside subChannel "03", agreed users go straight to menu ACXMI02010010 and others to
        // the agreement page, which carries that menu as its target. In "03", only a logged-in
        // user without agreement is sent to agreement.
        if ("03" != stringProperty("subChannel")) {
            if (SHSPUser.instance().isAgree()) {
                openIntroActivity = Intent(context, SHSPIntroActivity::class.java)
                if (null != parameter) {
                    openIntroActivity.putExtra("parameter", parameter.toString())
                }
                openIntroActivity.putExtra("menu", "ACXMI02010010")
            } else {
                openIntroActivity = Intent(context, SHSPIntroActivity::class.java)
                openIntroActivity.putExtra("updateAuth", false)
                openIntroActivity.putExtra("menu", stringProperty("agreePid"))
                try {
                    // A non-null parameter is the caller's own object, so the caller also sees
                    // NICE_CI and menu added to it.
                    val _parameter: JSONObject = parameter ?: JSONObject()
                    _parameter.put("NICE_CI", SHSPUser.instance().getString("CI"))
                    _parameter.put("menu", "ACXMI02010010")
                    openIntroActivity.putExtra("parameter", _parameter.toString())
                } catch (e: JSONException) {
                }
            }
        } else {
            val user = SHSPUser.instance()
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
            // CLEAR_TOP with SINGLE_TOP reuses an intro activity already in the task and finishes
            // the activities above it, instead of stacking a second copy.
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

    fun openContents(context: Context, responder: SHSPActionResponder?, menu: String?, parameter: JSONObject?) {
        openContents(context, responder, menu, parameter, null)
    }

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

        // A null menu returns after the responder is stored but before the result listener is
        // stored.
        if (null == menu) return

        if ("03" == stringProperty("subChannel")) {
            //로그인이 되어있지 않을때 처리
            if (!SHSPUser.instance().isLogin()) {
                val meta: ResponseMenuItem? = SHSPNavigator.instance().menu(menu)
                // A menu missing from the navigator has null meta, so it is treated like any
                // non-FREE menu and requires login.
                if (meta?.authority != "FREE") {
                    val actionNavigator = SHSPActionNavigator()
                    val loginParameter = JSONObject()
                    try {
                        loginParameter.put("return_menu_id", menu)
                    } catch (e: JSONException) {
                        SHSPLog.trace(e)
                    }

                    // The listener is stored only after a SUCCESS login. For any other code no
                    // activity opens and the listener is notified straight away.
                    actionNavigator.toLogin(context, loginParameter) { o ->

                        val resultObject = JSONObject(o)
                        if ("SUCCESS" == resultObject.optString("resultCode")) {
                            this.openSharedPlatformResult = openSharedPlatformResult
                            val openIntroActivity = Intent(context, SHSPIntroActivity::class.java)
                            openIntroActivity.putExtra("menu", menu)
                            openIntroActivity.putExtra("direct", true)
                            if (null != parameter) {
                                // updateAuth is put only when a parameter exists, and it defaults
                                // to true when the key is absent.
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
            // In subChannel "02", the stored ACXMI02030010GTID entry is cleared before each
            // content open.
            SHSPGlobalStorage.instance().remove("ACXMI02030010GTID")
        }

        this.openSharedPlatformResult = openSharedPlatformResult
        // True only when back_main is exactly "YES". A null parameter gives false.
        this.isBackMain = (null != parameter) && parameter.has("back_main") && ("YES" == parameter.optString(
            "back_main"
        ))

        val openIntroActivity = Intent(context, SHSPIntroActivity::class.java)
        openIntroActivity.putExtra("menu", menu)
        openIntroActivity.putExtra("direct", true)
        if (null != parameter) {
            openIntroActivity.putExtra("updateAuth", parameter.optBoolean("updateAuth", true))
            openIntroActivity.putExtra("parameter", parameter.toString())
        }
        startActivityCheckAnim(context, openIntroActivity)
    }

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
            // This local shadows the argument, so login receives only return_menu_id and the
            // caller's parameter is not forwarded.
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
        // The four slots are all menus, external apps, menus and activity, and each is true when
        // that item is missing.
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

        // If any slot is true, the menu data is reloaded before opening. In subChannel "02" or
        // "03" the open is retried on the IO dispatcher without reloading.
        val atLeastOneThingEmptyInMemory: Boolean = emptyMetaInfo.contains(true)
        SHSPLog.d(
            "CHW_LOG", "processMeta(), atLeastOneThingEmptyInMemory = " + atLeastOneThingEmptyInMemory
        )
        if (atLeastOneThingEmptyInMemory) {
            val subChannel = stringProperty("subChannel")
            if ("02" == subChannel || "03" == subChannel) {
                CoroutineScope(Dispatchers.IO).launch {
                    openContentsCheckAuthSuccess(context, responder, id, parameter)
                }
            } else {
                SHSPLog.d("CHW_LOG", "processMeta(), Call updateVersion()")

                // Content opens only from the first callback. The second callback does nothing.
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

    private fun openContentsCheckAuthSuccess(
        context: Context,
        responder: SHSPActionResponder?,
        id: String,
        parameter: JSONObject?
    ) {
        val meta: ResponseMenuItem? = SHSPNavigator.instance().menu(id)

        if (null != responder) {
            this.responder = responder
        }

        val pageParameter = parameter ?: JSONObject()

        // When parameter is non-null, pageParameter is the same object, so PAGE reaches the intent
        // through the parameter extra.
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

        // Any failure while building or starting the intent is only logged, and no activity is
        // opened.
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
                // An unknown id gives null meta, so the agreement page receives an empty return
                // menu.
                _parameter.put("menu", meta?.id ?: "")
                openIntroActivity.putExtra("parameter", _parameter.toString())
            }

            startActivityCheckAnim(context, openIntroActivity)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    /** 인터페이스  */
    interface OpenSharedPlatformResult {
        fun success()
    }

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
            val value = serverData.getString(propertyKey)

            if (propertyKey == null || propertyKey.isEmpty() || value == null || value.isEmpty()) {
                continue
            }

            // Kotlin's toBoolean() is true only for "true" in any case, so every other non-empty
            // value removes the key locally. For example, server {"a":"false","b":"TRUE"} removes
            // "a" and leaves "b" as it was. Server data never adds keys.
            if (!value.toBoolean()) {
                // server(false) -> local(true)
                localProperty.remove(propertyKey)
            }
        }
        // The loop's propertyKey is out of scope here, so this writes under the method's
        // propertyKey argument, into the shared static _property.
        _property.putOpt(propertyKey, localProperty)
    }

}
