package com.selrilia.shared_platform.core

import android.app.Application
import android.content.Context
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.navigator.NaviInfoItem
import com.selrilia.shared_platform.presentation.utils.LoginInfoUserType
import com.selrilia.shared_platform.utils.SHSPProfiler
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

public class SHSPNavigator {
    companion object {
        private var fromIntro: Boolean = false
    }

    var _lifecycleCallback: NavigatorActivityLifecycleCallback? = null
    val naviHistoryFlow: MutableStateFlow<List<NaviInfoItem>> =
        MutableStateFlow(ArrayList())

    lateinit var currentActivity: SHSPBaseActivity
    var currentMenuId: String? = null
    var prevMenuId: String? = null
    var savedParameter: JSONObject = JSONObject()
    var savedMenuId: String? = null
    var openCallTime: Long = 0
    var refreshPreviousHibrid = false

    private val commandReceiverMap: ConcurrentHashMap<String, CommandReceiver> by lazy {
        ConcurrentHashMap()
    }

    interface CommandReceiver
    {
        fun onReceive(command: String, resultData: JSONObject)
    }

    fun interface CommandListener {
        fun onResult(resultData: HashMap<String, Any>?)
    }

    // Keeps only the first history entry
    private fun clearHistoryMain() {
        // Works on a copy so the list held by the StateFlow is never mutated in place. The emit
        // runs later on Dispatchers.Default, so a read right after this call may still see the old
        // history.
        CoroutineScope(Dispatchers.Default).launch {
            val temp = naviHistoryFlow.value.toMutableList()
            while (temp.size > 1) {
                temp.removeLast()
            }
            naviHistoryFlow.emit(temp)
        }
    }

    fun clearHistory() {
        // Also asynchronous. If the history is already empty, the equal list is conflated by
        // StateFlow and no collector is notified.
        CoroutineScope(Dispatchers.Default).launch {
            val temp = naviHistoryFlow.value.toMutableList()
            temp.clear()
            naviHistoryFlow.emit(temp)
        }
    }

    fun currentHistory(): JSONObject {
        // Empty history gives an empty object. putOpt skips null values, so null fields of the
        // last entry are left out.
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

    fun registerActivityLifecycleCallbacks(context: Context) {
        // Lifecycle tracking is installed only when the "logging" property is true. The next check
        // keeps it from being registered twice.
        if (!SHSharedPlatform.instance().booleanProperty("logging")) return
        if (null != _lifecycleCallback) return
        _lifecycleCallback = NavigatorActivityLifecycleCallback()
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            _lifecycleCallback as Application.ActivityLifecycleCallbacks
        )
    }

    private fun setMenuIds(menuId: String) {
        // Opening the same id again leaves prevMenuId alone. For A, B, B the result is prev = A,
        // current = B, not B, B.
        if (null != currentMenuId && menuId == currentMenuId) {
            return
        }
        prevMenuId = currentMenuId
        currentMenuId = menuId
    }

    fun enableRefreshPreviousHibrid() {
        refreshPreviousHibrid = true
    }

    fun applyRefreshPreviousHibrid(): Boolean {
        // `apply` on a Boolean returns the receiver, so this yields the flag as it was before the
        // reset. It is read-and-clear: after enableRefreshPreviousHibrid() the first call returns
        // true and the next returns false.
        return refreshPreviousHibrid.apply {
            refreshPreviousHibrid = false
        }
    }

    fun executeCommand(command: String, parameter: JSONObject?, resultListener: CommandListener) {
        if (command == "SET_PUSH_TOKEN")
            // The token is stored before the broadcast. A missing key stores "", and a null
            // parameter stores null.
            SHSPConstants.pushToken = parameter?.optString("pushToken", "")
        // Every registered receiver gets every command, and a null parameter arrives as an empty
        // object. ConcurrentHashMap iteration does not throw if a receiver unregisters during the
        // loop.
        commandReceiverMap.forEach { (_, receiver) ->
            receiver.onReceive(command, parameter ?: JSONObject())
        }
    }

    fun regiCommandReceiver(id: String, receiver: CommandReceiver) {
        // Registering under an existing id replaces the earlier receiver.
        commandReceiverMap[id] = receiver
    }

    fun unregiCommandReceiver(id: String) {
        commandReceiverMap.takeIf { it.containsKey(id) }?.remove(id)
    }

    fun interface loginListener {
        fun onComplate(request: JSONObject?, resultData: HashMap<String, Any>)

        fun onFailed(request: JSONObject?, resultData: HashMap<String, Any>) {}
    }

    fun login(context: Context, parameter: JSONObject? = null, listener: loginListener? = null) {
        // The login screen always gets an empty object. The caller's parameter only goes back to
        // the listener or drives the follow-up navigation.
        SHSPActionNavigator().toLogin(context, JSONObject()) { resultData ->
            if (null != listener) {
                if (!SHSPUser.instance().isLogin()) {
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

    fun openStatus(
        key: String,
        parameter: JSONObject?,
        option: JSONObject?,
        isShowNotice: Boolean,
        callback: String?
    ): JSONObject {
        // Null parameter, option and callback are omitted rather than stored. JSON errors are
        // swallowed, so a partly filled object can come back.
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

    // Returns false when the screen is blocked for alimi-only customers and a redirect or alert was shown
    fun alimiOnlyChecker(context: Context, id: String?, isAlimi: LoginInfoUserType): Boolean {
        // Null ids, sub-channels other than "03" and logged-out users are never restricted.
        if (null == id) return true

        if (SHSharedPlatform.instance().stringProperty("subChannel") != "03")
            return true

        if (!SHSPUser.instance().isLogin())
            return true // 로그인 여부 체크

        val uppercaseId = id.uppercase()

        // Other user types are sent to ACMLG03010010P06 from these screens
        if (LoginInfoUserType.SUPER_SOL_USER != isAlimi && id != "ACMLG03010010P06") {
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

        // Everything below applies only to users flagged LEGACY_ALIMI.
        if (!SHSPUser.instance().getBoolean("LEGACY_ALIMI"))
            return true

        // Any id starting with ACM is caught here, so the ACMWM ids listed below are the only ACM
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
            if (uppercaseId == "ACMWM03020010" ||
                uppercaseId == "ACMWM03060010" ||
                uppercaseId == "ACMWM03080010" ||
                uppercaseId == "ACMWM03080020" ||
                uppercaseId == "ACMWM03090010"
            ) {
                return true
            } else {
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
                        // The button runs after this method has returned, so it opens from the
                        // navigator's current activity rather than the context passed in.
                        instance().open(instance().currentActivity, "ACMLG03010010P06", Style.DEFAULT, JSONObject(), option, "")
                    },
                    false
                )
                // The screen stays blocked whether or not the user later taps the join button.
                return false
            }
        }
        return true
    }

    fun open(context: Context, key: String?): Boolean {
        // Only this overload starts the profiler; the others go straight to navigation.
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").setProgressLogEnabled(false)
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").begin()

        return open(context, key, Style.DEFAULT, null)
    }

    fun open(context: Context, key: String?, style: Style, parameter: JSONObject?): Boolean {
        return open(context, key, style, parameter, extensionClass = null, flags = -1)
    }

    fun open(
        context: Context,
        key: String?,
        style: Style,
        parameter: JSONObject?,
        extensionClass: Class<*>?,
        flags: Int
    ): Boolean {

        // Defaults used here: an empty option, notice shown, and an empty callback.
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
        return open(context, key, style, parameter, JSONObject(), null, -1, true, "")
    }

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

    enum class Style(val value: String) {
        DEFAULT("DEFAULT"), POPUP("POPUP")
    }
}
