/*
 * Dispatches bridge commands by their action name to handlers that open screens, run login, logout
 * and app exit, forward analytics events, and attach a session timer to an activity. Each handler
 * reads its inputs from the command's params map, which supplies the hosting FragmentActivity, an
 * Intent and a parameter object. Every handler except toAgree returns null. Replies go back
 * asynchronously through responseAction, keyed by the command's actionId. Most navigation and
 * use-case work is launched in the activity's lifecycleScope, so it runs on that activity's
 * lifecycle and is cancelled when the activity is destroyed.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selrilia.domain.model.UserMainType
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.view.SHSPIntroActivity
import com.selrilia.supersol.common.extension.collectRepeatOnResumed
import com.selrilia.supersol.common.extension.getParamString
import com.selrilia.supersol.common.extension.getStringOrNull
import com.selrilia.supersol.common.nlogger.NLoggerUtil
import com.selrilia.supersol.common.splunk.SplunkMint
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.mapper.toResponderGoalNavCommand
import com.selrilia.supersol.presentation.ui.common.SessionStateUiEventHandler
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity
import com.selrilia.supersol.presentation.ui.login.AlimiUserMainType
import com.selrilia.supersol.presentation.ui.login.LoginAction
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEventBus
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import com.selrilia.supersol.presentation.ui.simplesign.AdditionalAuthBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class NavigatorSPlusBridge: SPlusBridge() {
    companion object {
        const val SERVICE_NAME = "Navigator"
    }

    /**
     * An unknown action also yields null, the same value the handlers return. So a null return
     * does not tell an unknown action apart from a handled one, and callers that need an answer
     * get it through responseAction instead.
     */
    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? = when (command.action) {
        "toLogin" -> toLogin(command.actionId, command.params)
        "doLogout" -> doLogout(command.actionId, command.params)
        "killApp" -> killApp(command.params)

        "toAgree" -> toAgree()
        "toAppMain" -> toAppMain(command.params)
        "toAppMenu" -> toAppMenu(command.params)
        "toCertificateCenter" -> toCertificateCenter(command.params)

        "isExecuteApp" -> isExecuteApp(command.actionId, command.params)
        "splunkMintIn" -> splunkMintIn(command.params)
        "splunkMintOut" -> splunkMintOut(command.params)
        "splunkMintExtra" -> splunkMintExtra(command.params)
        "wiseCollectorEvent" -> wiseCollectorEvent(command.actionId, command.params)
        "wiseCollectorUpdateAdInFlow" -> wiseCollectorUpdateAdInFlow(command.actionId, command.params)
        "onCreate" -> onCreate(command.params)

        "openFood" -> openFood(command.params)

        "openBottomSheet" -> openBottomSheet(command.params)

        else -> null
    }

    /**
     * The logged-in flag is read once at call time. A logged-in user gets FoodWebViewActivity
     * right away, built from the passed intent with "dest" taken from the parameter object.
     * Otherwise login runs first, and the same screen opens only when the login result is
     * successful.
     */
    private fun openFood(params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val intent = params.getIntent()
        val isLogin = SHSPUser.instance().isLogin
        if (isLogin) {
            // setFlags replaces any flags the incoming intent already carried, rather than adding
            // to them.
            activity.startActivity(
                intent
                    .setClass(activity, FoodWebViewActivity::class.java)
                    .putExtra("dest", params.getParameter().getParamString())
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        } else if (!isLogin) {
            // The login uses RESPONDER and LATEST with no return menu or parameters. The food
            // screen is therefore opened here in the callback, not by the login flow.
            activity.lifecycleScope.launch {
                Navigator(activity).navigateToLogin(
                    LoginArgs(LoginAction.RESPONDER, LoginUiType.LATEST, null, null)
                ) { result ->
                    if (result.isSuccessful) {
                        activity.startActivity(
                            intent
                                .setClass(activity, FoodWebViewActivity::class.java)
                                .putExtra("dest", params.getParameter().getParamString())
                                .setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                )
                        )
                    }
                }
            }
        }
        // Returns before the food screen or the login appears, because both are started
        // asynchronously.
        return null
    }

    private fun openBottomSheet(params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val intent = params.getIntent()
        val navigator = Navigator(activity)
        activity.lifecycleScope.launch {

            // Only the "AdditionalAuth" id shows a sheet, and it receives the whole parameter
            // object. Any other id does nothing and sends no reply.
            if (parameter.getString("id") == "AdditionalAuth") {
                AdditionalAuthBottomSheetFragment.show(
                    activity.supportFragmentManager,
                    parameter
                )
            }
        }
        return null
    }

    private fun toLogin(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val navigator = Navigator(activity)

        activity.lifecycleScope.launch {
            // The registration check runs before everything else. An unregistered device is sent
            // to a fixed S-Plus menu and the coroutine returns, so no responseAction is ever sent
            // for this actionId.
            val isRegistered = activity.applicationEntryPoint.provideIsDeviceUserRegisteredUseCase()()
            if (!isRegistered) {
                Timber.d("Not registered device user. so go to sign-up.")
                navigator.navigateToSPlus("ACMSU31010010")
                return@launch
            }

            val args = params.getArgsParameter()
            Timber.d("toLogin $args")
            // return_menu_id and the nested parameter object describe where to go after login.
            // Both are passed into the login args and also into toResponderGoalNavCommand.
            val nextMenuId = args.getStringOrNull("return_menu_id")
            val nextMenuParams = args.optJSONObject("parameter")

            val callback =  Log@ { result: LoginResult ->
                Timber.d("Received login result. $result")
                val command = result.toResponderGoalNavCommand(
                    nextMenuId,
                    nextMenuParams,
                )
                // When the login result maps to a goal navigation command, that navigation
                // replaces the reply, and the caller receives no response.
                if (command != null) {
                    Timber.d("Goal .toLogin to $command. so no response action.")
                } else {
                    val response = hashMapOf<String, Any?>()
                    val successCode = if (result.isSuccessful) "0" else "1"
                    // Example: a Cancel result gives successCode "1", resultCode "CANCEL" and the
                    // message "Cancelled cause by " followed by the reason name. A FatalError
                    // passes through its own code and message.
                    val (resultCode, resultMessage) = when (result) {
                        is LoginResult.Success -> "SUCCESS" to "Success login."
                        is LoginResult.Cancel -> "CANCEL" to "Cancelled cause by ${result.reason.name}."
                        is LoginResult.FatalError -> result.code to result.message
                    }
                    // The original params are copied first, so the three result keys written next
                    // overwrite any incoming entries with the same names.
                    response.putAll(params)
                    response["successCode"] = successCode
                    response["resultCode"] = resultCode
                    response["resultMessage"] = resultMessage
                    Timber.d("Goal .toLogin to response $response")
                    responseAction(actionId, response)
                }
            }

            // The auto-login status only decides which navigator entry is used. Both paths get
            // identical args, with nextMenuParams serialized to a string, or null when it is
            // absent.
            val isAutoLogin = activity.applicationEntryPoint.provideGetAutoLoginStatusUseCase()()
            if (isAutoLogin) {
                navigator.navigateToAutoLogin(
                    LoginArgs(LoginAction.RESPONDER, LoginUiType.LATEST, nextMenuId, nextMenuParams?.toString()),
                    callback,
                )
            } else {
                navigator.navigateToLogin(
                    LoginArgs(LoginAction.RESPONDER, LoginUiType.LATEST, nextMenuId, nextMenuParams?.toString()),
                    onResult = callback,
                )
            }
        }
        return null
    }

    private fun doLogout(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        // LanteNia overlays are hidden before logout starts.
        dismissAllLanteNia()
        activity.lifecycleScope.launch { activity.applicationEntryPoint.provideLogoutUseCase()() }
        // The SUCCESS reply is sent right after the logout coroutine is launched, without waiting
        // for it to finish.
        responseAction(actionId, hashMapOf("resultCode" to "SUCCESS", "resultMessage" to "성공"))
        return null
    }

    private fun toCertificateCenter(params: Map<String, Any?>): HashMap<String, Any>? {
        Timber.w("Not support Navigator.toCertificateCenter (${params.size})")
        return null
    }

    private fun isExecuteApp(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        // Every call replies RESULT true, whatever params it receives.
        responseAction(actionId, hashMapOf("RESULT" to true))
        return null
    }

    private fun toAppMain(params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        // The use case is called directly on the caller's thread. The exhaustive when maps each of
        // the three main types to a menu id, with SUPER_SOL_MAIN going to "MAIN" and the other two
        // taking their AlimiUserMainType menu ids.
        val menuId = when (activity.applicationEntryPoint.provideGetUserMainTypeUseCase()()) {
            UserMainType.SUPER_SOL_MAIN -> "MAIN"
            UserMainType.MSG_BOX -> AlimiUserMainType.MSG_BOX.menuId
            UserMainType.EASY_VIEW -> AlimiUserMainType.EASY_VIEW.menuId
        }
        Navigator(activity).navigateToSPlus(menuId)
        return null
    }

    private fun toAgree(): HashMap<String, Any>? {
        // The only handler that returns its result synchronously. It always returns false and
        // sends no reply.
        return hashMapOf("result" to false)
    }

    private fun toAppMenu(params: Map<String, Any?>): HashMap<String, Any>? {
        val menuId = params.getStringOrEmpty("MENU_ID")
        params.getJSONObjectOrNull("PARAMETER")
        val bundle = if (menuId == "") bundleOf() else bundleOf()
        // Navigates to the SuperSol menu named by MENU_ID, always with an empty bundle.
        Navigator(params.requireFragmentActivity()).navigateToSuperSol(menuId, bundle)
        return null
    }

    private fun killApp(params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        // The order matters. Logout is awaited, then every activity in the task is finished, and
        // only then is the process exit posted.
        activity.lifecycleScope.launch {
            activity.applicationEntryPoint.provideLogoutUseCase()()
            activity.finishAffinity()
            // The exit is posted 300 ms later on the main looper rather than called directly,
            // which lets the work queued by finishAffinity run first.
            Handler(Looper.getMainLooper()).postDelayed({
                System.exit(0)
            }, 300)
        }
        return null
    }

    private fun splunkMintIn(params: Map<String, Any?>): HashMap<String, Any>? {
        val pageId = params.getStringOrEmpty("PAGE_ID")
        val serviceId = params.getStringOrEmpty("SERVICE_ID")
        val parameter = params.getStringOrNull("URL")

        // A missing URL stays null, while the page and service ids fall back to empty strings.
        SplunkMint.pageIn(pageId, serviceId, parameter)
        return null
    }

    private fun splunkMintOut(params: Map<String, Any?>): HashMap<String, Any>? {
        val pageId = params.getStringOrEmpty("PAGE_ID")
        val serviceId = params.getStringOrEmpty("SERVICE_ID")
        val journalNum = params.getStringOrEmpty("JOURNAL_NUM")
        val rtCode = params.getStringOrEmpty("RT_CODE")
        val rtMsg = params.getStringOrEmpty("RT_MSG")
        val parameter = params.getStringOrNull("URL")

        // Unlike pageIn, pageOut also carries the journal number and the result code and message.
        SplunkMint.pageOut(pageId, serviceId, journalNum, rtCode, rtMsg, parameter)
        return null
    }

    private fun splunkMintExtra(params: Map<String, Any?>): HashMap<String, Any>? {
        SHSPLog.d("splunkMint", "splunkMintExtra , params : $params")
        val actionName = params.getStringOrEmpty("actionName")

        val param = hashMapOf<String, Any?>()
        // Every incoming param except actionName is forwarded as an event attribute, and
        // actionName becomes the event name.
        param.putAll(params)
        param.remove("actionName")

        SplunkMint.event(eventName = actionName, params = param)
        return null
    }

    private fun wiseCollectorEvent(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val actionName = params.getStringOrEmpty("wcAction")
        // wcParams is converted back to JSON text and parsed by Gson into a map. When wcParams is
        // absent, an empty map is used.
        val actionParams = params.getJSONObjectOrNull("wcParams")?.run {
            Gson().fromJson(toString(), Map::class.java) as Map<String, String>?
        } ?: emptyMap()
        NLoggerUtil.event(actionName, actionParams)
        responseAction(actionId, hashMapOf("resultCode" to "SUCCESS"))
        return null
    }

    private fun wiseCollectorUpdateAdInFlow(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        // wcParams is read from the parameter object. If it is not a HashMap, an empty map is
        // passed to setCookies. Either way the reply is SUCCESS.
        val wcParams = params.getParameter().opt("wcParams") as? HashMap<String, String> ?: HashMap()
        NLoggerUtil.setCookies(wcParams)
        responseAction(actionId, hashMapOf("resultCode" to "SUCCESS"))
        return null
    }

    private fun onCreate(params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        // Only the main activity gets an observer, and that observer just logs lifecycle events.
        // The session timer below is set up for any activity.
        if (activity is SHPMainActivity) {
            activity.lifecycle.addObserver(
                LifecycleEventObserver { source, event ->
                    Timber.d("Main toLogin $source <- $event")
                }
            )
        }
        setSessionTimerCollector(activity)
        return null
    }

    private fun dismissAllLanteNia() {
        // Hides every LanteNia view by broadcasting one event on the global bus, instead of
        // tracking the views here.
        LanteNiaGlobalEventBus.emit(LanteNiaGlobalEvent.Hide)
    }

    private fun setSessionTimerCollector(activity: FragmentActivity) {
        // The intro activity is excluded, so no session timer events are handled on it.
        if (activity is SHSPIntroActivity) return

        val flow = activity.applicationEntryPoint.provideSessionTimerStateUseCase()()
        val handler = SessionStateUiEventHandler(activity)
        // collectRepeatOnResumed ties collection to the activity's resumed state. Each timer state
        // is passed to the handler's handleEvent.
        flow.collectRepeatOnResumed(activity, FlowCollector(handler::handleEvent))
    }

}
