/*
 * Routes menu requests from one activity to the shared platform, to native activities, to login
 * screens or to screens that return a result. Most routes start by comparing a menu id string with
 * identifiers produced by StringDecoder. The shared-platform path fetches the SHSharedPlatform
 * instance on each call and passes it the activity, the shared actionResponder and an optional
 * close callback. Result routes go through ResultLauncherHelper and report to an OnResultListener;
 * the suspend variant turns that listener into a coroutine result. Background work, such as
 * exiting or waiting once for a login event, is launched on the activity's lifecycle scope.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.supersol.presentation.base.navigator.ActivityResultContractType
import com.selrilia.supersol.presentation.ui.inbox.InBoxActivity
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountActivity
import com.selrilia.supersol.presentation.ui.intro.IntroActivity
import com.selrilia.supersol.presentation.ui.login.LoginActivity
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginFragment
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

import timber.log.Timber
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent as LoginState

/**
 * Holds the activity that every navigation starts from and builds intents against.
 */
class SuperSolNavigator(val activity: FragmentActivity) {
    /**
     * Created once per navigator and passed to both OPEN_SCREEN and OPEN_MENU, so every platform
     * screen opened through this navigator reports actions to the same responder.
     */
    val actionResponder = BridgeActionResponder()

    /**
     * Lets the callback built by NavigationCallbackFactory be cast to the platform's result type.
     */
    interface OpenResultCallback : SHSharedPlatform.OpenSharedPlatformResult

    /**
     * Unpacks the menu id and params from the SPlusMenu; the same route is open to raw values
     * through navigateToSPlus.
     */
    fun navigateToSPlusMenu(menu: SPlusMenu, onResult: (() -> Unit)? = null) {
        navigateToSPlus(menu.menuId, menu.params, onResult)
    }

    /**
     * Has three outcomes: the first decoded id opens a screen through OPEN_SCREEN with no menu id,
     * the second decoded id exits the app, and any other id goes to OPEN_MENU together with the
     * menu id.
     */
    fun navigateToSPlus(menuId: String, params: JSONObject? = null, onResult: (() -> Unit)? = null) {
        // 화면이 닫힐 때 호출할 콜백을 플랫폼 결과 콜백으로 감싼다
        val callback = if (onResult != null) {
            // When onResult is null, no wrapper is created and the platform receives null as its
            // callback.
            CoreCallDispatcher.dispatch(
                NavigationCallbackFactory.INSTANCE,
                CoreCallDispatcher.INVOKE_FUNCTION,
                arrayOf<Any?>(onResult)
            ) as OpenResultCallback
        } else null

        // This is the same id that navigateToNative matches to start SHPMainActivity.
        val screenMenuId = StringDecoder.decodeBytesSecondFourKeys(-923736392, byteArrayOf(), -79643135, 260109578, -1359230193, false)
        if (CoreCallDispatcher.dispatch(null, CoreCallDispatcher.ARE_EQUAL, arrayOf<Any?>(menuId, screenMenuId)) as Boolean) {
            val platform = ApiCallDispatcher.dispatch(
                SHSharedPlatform.Companion,
                ApiCallDispatcher.SHARED_PLATFORM_INSTANCE,
                arrayOf<Any?>()
            ) as SHSharedPlatform
            PlatformCallDispatcher.dispatch(
                platform,
                PlatformCallDispatcher.OPEN_SCREEN,
                arrayOf<Any?>(activity, actionResponder, params, callback)
            )
        } else {
            // When this id matches, params and onResult are ignored and nothing is opened.
            val exitMenuId = StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), 899832609, 697651891, -615136842, -1502272209, false)
            when (CoreCallDispatcher.dispatch(null, CoreCallDispatcher.ARE_EQUAL, arrayOf<Any?>(menuId, exitMenuId)) as Boolean) {
                true -> {
                    exitApp()
                }
                else -> {
                    val platform = ApiCallDispatcher.dispatch(
                        SHSharedPlatform.Companion,
                        ApiCallDispatcher.SHARED_PLATFORM_INSTANCE,
                        arrayOf<Any?>()
                    ) as SHSharedPlatform
                    PlatformCallDispatcher.dispatch(
                        platform,
                        PlatformCallDispatcher.OPEN_MENU,
                        arrayOf<Any?>(activity, actionResponder, menuId, params, callback)
                    )
                }
            }
        }
    }

    fun navigateToSPlusForGlobalEventResultOnce(
        menuId: String,
        params: JSONObject? = null,
        menuIdFilter: ((LoginState) -> Boolean)? = null,
        resultCallback: (LoginState) -> Unit
    ) {
        // Opens the menu without a close callback; the result is handled by the coroutine launched
        // below instead.
        navigateToSPlus(menuId, params)

        val scope = ActivityCallDispatcher.dispatch(
            null,
            ActivityCallDispatcher.LIFECYCLE_SCOPE,
            arrayOf<Any?>(activity)
        ) as LifecycleCoroutineScope
        // Captures this navigator, the optional filter and resultCallback, so the launched block
        // has everything it needs to deliver one LoginState.
        val block = NavigateSPlusResultOnceLambda(this, menuIdFilter, resultCallback)
        // The launch happens after the open request has been issued, so waiting starts only once
        // the menu has been requested.
        CoreCallDispatcher.dispatch(
            null,
            CoreCallDispatcher.LAUNCH,
            arrayOf<Any?>(scope, null, null, block, 3, null)
        )
    }

    /**
     * Only the id shared with navigateToSPlus's screen branch starts anything; any other menuId is
     * logged and dropped.
     */
    fun navigateToNative(menuId: String, params: JSONObject? = null) {
        Timber.d("navigateToSuperSol($menuId, $params)")

        when (menuId) {
            StringDecoder.decodeBytesSecondFourKeys(-923736392, byteArrayOf(), -79643135, 260109578, -1359230193, false) -> {
                // NativeIntentSetup receives params and applies them to the intent before the
                // activity starts.
                val setup: (Intent) -> Unit = NativeIntentSetup(params)
                val intent = Intent(activity, SHPMainActivity::class.java)
                setup(intent)
                activity.startActivity(intent, null)
            }
        }
    }

    /**
     * The default Bundle is created anew on each call through the NEW_BUNDLE dispatch.
     */
    fun navigateToSuperSol(
        menuId: String,
        params: Bundle = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.NEW_BUNDLE, arrayOf<Any?>()) as Bundle
    ) {
        Timber.d("navigateToSuperSol($menuId, $params)")

        val setup: (Intent) -> Unit
        val intent: Intent
        when (menuId) {
            // Each branch pairs an activity class with a setup object that takes params; both vals
            // are assigned exactly once before use.
            StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), 1965349409, 936475833, false) -> {
                setup = InBoxIntentSetup(params)
                intent = Intent(activity, InBoxActivity::class.java)
            }
            StringDecoder.decodeBytesSecondThreeKeys(-363418082, byteArrayOf(), -1461203346, 1294955679, false) -> {
                setup = IntroIntentSetup(params)
                intent = Intent(activity, IntroActivity::class.java)
            }
            StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -343862573, -260702446, false) -> {
                setup = InquiryAccountIntentSetup(params)
                intent = Intent(activity, InquiryAccountActivity::class.java)
            }
            else -> {
                // An unmatched id returns here, so no intent is ever started for it.
                return
            }
        }
        setup(intent)
        activity.startActivity(intent, null)
    }

    /**
     * 결과를 받기 위한 화면을 띄운다.
     * 처리할 수 없는 menuId 이면 false 를 반환한다.
     */
    fun navigateToSuperSolForResult(
        menuId: String,
        params: Bundle = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.NEW_BUNDLE, arrayOf<Any?>()) as Bundle,
        listener: OnResultListener
    ): Boolean {
        // The Int switch only narrows the candidates: each branch then requires an exact
        // STRING_EQUALS match, so an id that merely yields the same Int still returns false.
        val type: ActivityResultContractType
        when (CoreCallDispatcher.dispatch(menuId, CoreCallDispatcher.HASH_CODE, arrayOf<Any?>()) as Int) {
            -1545245476 -> {
                val faceCallMenuId = StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), -579970555, -2078777127, 445440649, -1073149394, false)
                if (!(CoreCallDispatcher.dispatch(menuId, CoreCallDispatcher.STRING_EQUALS, arrayOf<Any?>(faceCallMenuId)) as Boolean)) {
                    return false
                }
                type = ActivityResultContractType.FACE_CALL_AUTH
            }
            -1335649828 -> {
                // This is the same id that navigateToSuperSol uses for InBoxActivity, here
                // launched so that a result comes back.
                val inboxMenuId = StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), 1965349409, 936475833, false)
                if (!(CoreCallDispatcher.dispatch(menuId, CoreCallDispatcher.STRING_EQUALS, arrayOf<Any?>(inboxMenuId)) as Boolean)) {
                    return false
                }
                type = ActivityResultContractType.ID_SUPERSOL_INBOX
            }
            99 -> {
                val certMenuId = StringDecoder.decodeBytesThirdFourKeys(662905303, 290860606, byteArrayOf(), -836996646, 1130378724, false)
                if (!(CoreCallDispatcher.dispatch(menuId, CoreCallDispatcher.STRING_EQUALS, arrayOf<Any?>(certMenuId)) as Boolean)) {
                    return false
                }
                type = ActivityResultContractType.MOBILE_OPT_PIN_CERT_VERIFY
            }
            1626090738 -> {
                val ocrMenuId = StringDecoder.decodeBytesThirdThreeKeys(-211757545, -1615691109, byteArrayOf(), 470518618, false)
                if (!(CoreCallDispatcher.dispatch(menuId, CoreCallDispatcher.STRING_EQUALS, arrayOf<Any?>(ocrMenuId)) as Boolean)) {
                    return false
                }
                type = ActivityResultContractType.OCR_ID_CARD
            }
            else -> {
                return false
            }
        }
        // Reached only after a branch has assigned type; returning true means the launch was
        // requested, not that a result has arrived.
        ResultLauncherHelper.launchResultActivity(activity, type, params, listener)
        return true
    }

    suspend fun navigateToSuperSolForResultSync(
        menuId: String,
        params: Bundle = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.NEW_BUNDLE, arrayOf<Any?>()) as Bundle
    ): Pair<String, Bundle> =
        suspendCancellableCoroutine { continuation ->
            if (!navigateToSuperSolForResult(menuId, params, SuperSolResultSyncListener(continuation))) {
                // A false return means nothing was launched and the listener would never resume
                // the coroutine, so it is cancelled and the caller receives this
                // IllegalArgumentException.
                continuation.cancel(IllegalArgumentException("Unknown menuId [$menuId]."))
            }
        }

    /**
     * 로그인 화면으로 전환
     */
    fun navigateToLogin(
        loginArgs: LoginArgs,
        clearTask: Boolean = false,
        onLoginResult: ((LoginResult) -> Unit)? = null
    ) {
        // LoginActivity 화면으로 이동
        val intent = Intent(activity, LoginActivity::class.java)
        // loginArgs is stored under a key produced by StringDecoder, for LoginActivity to read
        // back.
        ApiCallDispatcher.dispatch(
            intent,
            ApiCallDispatcher.PUT_EXTRA,
            arrayOf<Any?>(StringDecoder.decodeBytesFifthFourKeys(-733109145, 1715403857, 1002265300, 835079300, byteArrayOf(), false), loginArgs)
        )
        if (onLoginResult != null) {
            // The messenger extra is added only when a callback is given, so a null onLoginResult
            // leaves just the args extra on the intent.
            ApiCallDispatcher.dispatch(
                intent,
                ApiCallDispatcher.PUT_EXTRA,
                arrayOf<Any?>(
                    StringDecoder.decodeBytesFifthFourKeys(-1220784999, -892026223, 563661215, 1124987558, byteArrayOf(), false),
                    HcDispatcher.createLoginResultMessenger(onLoginResult)
                )
            )
        }

        // 현재 task를 모두 비운다
        if (clearTask) {
            ApiCallDispatcher.dispatch(intent, ApiCallDispatcher.ADD_FLAGS, arrayOf<Any?>(Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        // 화면 이동을 수행한다.
        ApiCallDispatcher.dispatch(activity, ApiCallDispatcher.START_ACTIVITY, arrayOf<Any?>(intent))
    }

    fun navigateToAutoLogin(loginArgs: LoginArgs, onLoginResult: ((LoginResult) -> Unit)? = null) {
        // 자동 로그인 화면 표시
        val fragmentManager = ActivityCallDispatcher.dispatch(
            activity,
            ActivityCallDispatcher.FRAGMENT_MANAGER,
            arrayOf<Any?>()
        ) as FragmentManager
        // Shows a fragment on the activity's fragment manager instead of starting LoginActivity;
        // AutoLoginCheck receives onLoginResult, loginArgs and this navigator.
        SAuthAutoLoginFragment.show(
            fragmentManager,
            loginArgs,
            AutoLoginCheck(onLoginResult, loginArgs, this)
        )
    }

    /**
     * The default action is a fresh ExitAppCoroutine; callers may pass their own suspend action in
     * its place.
     */
    fun exitApp(exitAction: suspend () -> Unit = ExitAppCoroutine()) {
        val scope = ActivityCallDispatcher.dispatch(
            null,
            ActivityCallDispatcher.LIFECYCLE_SCOPE,
            arrayOf<Any?>(activity)
        ) as LifecycleCoroutineScope
        // The block receives both the action and this navigator, and it runs on the activity's
        // lifecycle scope rather than on the caller's thread.
        val block = ExitAppLaunchBlock(exitAction, this)
        CoreCallDispatcher.dispatch(
            null,
            CoreCallDispatcher.LAUNCH,
            arrayOf<Any?>(scope, null, null, block, 3, null)
        )
    }

    fun closeActivity() {
        // Acts only on the held activity, through the CLOSE_ACTIVITY dispatch.
        ActivityCallDispatcher.dispatch(activity, ActivityCallDispatcher.CLOSE_ACTIVITY, arrayOf<Any?>())
    }
}
