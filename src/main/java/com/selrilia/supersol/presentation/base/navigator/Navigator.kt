/*
 * Routes the requests of one FragmentActivity to either the S+ shared platform or the super app's
 * own activities. Menu ids sent to S+ go through SHSharedPlatform with a single shared responder.
 * The ids "MAIN" and "EXIT_APP" are handled specially. A few ids launch result contracts, whose
 * results come back through a listener, a suspending pair, the cert event bus, or a login
 * messenger. Every call acts on the activity given at construction.
 */
package com.selrilia.supersol.presentation.base.navigator

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.supersol.common.extension.toJsonObjectOrNull
import com.selrilia.supersol.presentation.mapper.toResponderGoalNavCommand
import com.selrilia.supersol.presentation.model.GoEntryModel
import com.selrilia.supersol.presentation.model.SPlusNavCommand
import com.selrilia.supersol.presentation.ui.intro.IntroActivity
import com.selrilia.supersol.presentation.ui.login.LoginActivity
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import com.selrilia.supersol.presentation.ui.login.LoginResult
import unnamed.loginResultMessenger
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusResponder
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.filter
import kotlin.coroutines.resume
import kotlin.system.exitProcess
import org.json.JSONObject
import timber.log.Timber

/**
 * Navigation helper for a FragmentActivity
 * Navigation 모음
 *
 * @property activity
 */
class Navigator(private val activity: FragmentActivity) {

    /** S+ 이동 완료 리스너 */
    private fun interface OnNavigationCompleted : SHSharedPlatform.OpenSharedPlatformResult

    /**
     * One instance is handed to every openMainActivity and openContents call made by this
     * navigator, so all S+ screens opened here share it.
     */
    val responder = SPlusResponder()

    /**
     * S+ 화면으로 이동하는 함수
     *
     * @param command 이동할 S+ 메뉴 정보
     */
    fun navigateToSPlus(command: SPlusNavCommand, onNavigated: (() -> Unit)? = null) {
        this.navigateToSPlus(command.menuId, command.params, onNavigated)
    }

    fun navigateToSPlus(menuId: String, params: JSONObject? = null, onNavigated: (() -> Unit)? = null) {
        // A completion listener is built only when the caller passes a callback; otherwise null is
        // handed to the platform.
        val listener = if (onNavigated != null) {
            OnNavigationCompleted {
                onNavigated()
            }
        } else null

        // "MAIN" opens the S+ main screen, and "EXIT_APP" never reaches the platform but ends the
        // process. Any other id opens S+ contents by that id.
        if (menuId == "MAIN") {
            SHSharedPlatform.instance().openMainActivity(activity, responder, params,
                listener)
        } else if (menuId == "EXIT_APP") {
            exitApp()
        } else {
            SHSharedPlatform.instance().openContents(activity, responder, menuId, params, listener)
        }
    }

    /**
     * Opens a screen by its menu id (ScreenNavigator's calls): the super app's own screens through
     * navigateToSuperSol, any other id as an S+ menu with the bundle's values as its parameters.
     */
    fun navigate(menuId: String, params: Bundle = bundleOf()) {
        if (menuId == "SUPERSOL_INTRO") {
            navigateToSuperSol(menuId, params)
        } else {
            // Copies the bundle key by key into a JSONObject, so a bundle holding a=1 becomes
            // {"a":1}. The default empty bundle yields an empty object, not null.
            navigateToSPlus(menuId, JSONObject().apply { params.keySet().forEach { put(it, params.get(it)) } })
        }
    }

    /**
     * Unlike the Bundle overload, this one skips the SUPERSOL_INTRO check, so every id goes to S+.
     */
    fun navigate(menuId: String, params: JSONObject) = navigateToSPlus(menuId, params)

    /** Opens the main menu the user chose as their default. */
    fun navigateDefault(menuId: String) = navigateToSPlus(menuId)

    /**
     * Opens the menu and then listens on the cert event bus. A null filter accepts every event.
     */
    fun navigateToSPlusForGlobalEventResultOnce(
        menuId: String,
        params: JSONObject? = null,
        onFilter: ((ShinhanCertGlobalEvent)->Boolean)? = null,
        onEmitted: (ShinhanCertGlobalEvent)->Unit
    ) {
        navigateToSPlus(menuId, params)
        activity.lifecycleScope.launch {
            // Collection runs only while the activity is at least CREATED and stops when it is
            // destroyed.
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                ShinhanCertGlobalEventBus.shinhanCertGlobalEvents
                    .filter { onFilter?.invoke(it) ?: true }
                    .collect {
                        onEmitted(it)
                        // `this` is the scope of the repeatOnLifecycle block. Cancelling it ends
                        // the collection after the first matching event, so onEmitted fires once.
                        this.cancel()
                    }
            }
        }
    }

    /**
     * 내부 StartActivity 호출 함수
     *
     * @param menuId 이동할 메뉴 ID
     * @param params Intent 파라메터로 사용될 Bundle
     */
    fun navigateToSuperSol(menuId: String, params: Bundle = bundleOf()) {
        Timber.d("navigateToSuperSol($menuId, $params)")
        when (menuId) {
            "SUPERSOL_INTRO" -> {
                val intent = Intent(activity, IntroActivity::class.java)
                // If IntroActivity is already in the back stack, the activities above it are
                // finished and the existing instance receives this intent instead of a new one
                // being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                // The deep-link entry is forwarded under the same key only when the bundle holds
                // one.
                val goEntry = params.getParcelable<GoEntryModel>("extra_deep_link_entry_data")
                if (goEntry != null) {
                    intent.putExtra("extra_deep_link_entry_data", goEntry)
                }
                activity.startActivity(intent, null)
            }

            else -> {
                // No such destination
            }
        }
    }

    /**
     * Returns true only when the id matched and a contract was launched. A false result means
     * nothing started and the listener is never called.
     */
    fun navigateToSuperSolForResult(
        menuId: String,
        params: Bundle = bundleOf(),
        listener: ActivityResultListener
    ) : Boolean = when (menuId) {
        "ABKCC04040010P1" -> {
            activity.launchForResult(
                ActivityResultContractType.OCR_ID_CARD,
                params,
                listener
            )
            true
        }

        "c" -> {
            activity.launchForResult(
                ActivityResultContractType.MOBILE_OPT_PIN_CERT_VERIFY,
                params,
                listener
            )
            true
        }

        "ID_FACE_CALL" -> {
            activity.launchForResult(
                ActivityResultContractType.FACE_CALL_AUTH,
                params,
                listener
            )
            true
        }

        else -> false
    }

    /**
     * Suspends until the listener delivers, then resumes with the result key and bundle as a pair.
     */
    suspend fun navigateToSuperSolForResultSync(
        menuId: String,
        params: Bundle = bundleOf()
    ): Pair<String, Bundle> = suspendCancellableCoroutine { cont ->
        val result = navigateToSuperSolForResult(
            menuId = menuId,
            params = params,
            object : ActivityResultListener {
                override fun onResult(resultKey: String, result: Bundle) {
                    cont.resume(resultKey to result)
                }
            }
        )
        // For an unknown id nothing was launched, so the continuation is cancelled with
        // IllegalArgumentException instead of suspending forever.
        if (!result) {
            cont.cancel(IllegalArgumentException("Unknown menuId [$menuId]."))
        }
    }

    /**
     * 로그인 창으로 이동
     *
     * @param args from previous activity,requires deeplink infomation when login from deeplink
     * @param needClearTask clear all activity if needed
     * @param onResult 로그인 처리 결과를 받는 콜백 [LoginResult]
     */
    fun navigateToLogin(args:LoginArgs,needClearTask:Boolean = false,onResult:((LoginResult)->Unit)?=null){
        val i = Intent(activity, LoginActivity::class.java).apply{
            putExtra("input.ARGS", args)
            // The messenger carrying the callback is attached only when onResult is given.
            onResult?.let{ putExtra("input.RESULT_MESSENGER", loginResultMessenger(it)) }
            if (needClearTask) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(i)
    }

    fun navigateToAutoLogin(args: LoginArgs, onResult: ((LoginResult) -> Unit)? = null) {
        // When onResult is null, the auto-login result is ignored.
        SAuthAutoLoginFragment.show(activity.supportFragmentManager, args) {
            if (onResult != null) {
                // If the result together with the next menu maps to a goal command, the full login
                // screen is opened with the same args and callback instead of reporting the result
                // directly.
                if (it.toResponderGoalNavCommand(args.nextMenuId, args.nextMenuParams?.toJsonObjectOrNull()) != null) {
                    // S+ 로그인 중 goal 발행 처리가 필요한 경우
                    navigateToLogin(args, onResult = onResult)
                } else {
                    onResult.invoke(it)
                }
            }
        }
    }

    fun exitApp(preExit: suspend ()->Unit = {}) {
        // preExit runs first and may suspend. The task is then finished, and the process is killed
        // 300 ms later on the main looper.
        activity.lifecycleScope.launch {
            preExit()
            clearTask()

            // 화면 정리 후 잠시 뒤 프로세스 종료
            Handler(Looper.getMainLooper()).postDelayed( {
                // Ends the whole process with status 0, not just this activity.
                exitProcess(0)
            }, 300)
        }
    }

    /** Goes back from the current screen, as the system back does. */
    fun back() {
        // The dispatcher runs any registered back callbacks, or falls back to the activity's
        // default back handling.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    fun clearTask() {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        activity.finishAffinity()
    }
}
