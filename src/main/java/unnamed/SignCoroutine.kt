/*
 * Holds two signing entry points. NsaTokenService.sign works like shortSign, except that the token
 * text goes to the client unchanged and a SignResultListener resumes the caller. AuthClient.sign
 * chooses the screen for a bridge sign request. It gets the latest login method through a
 * suspending use case and falls back to PIN when there is none. It then opens the PIN, pattern or
 * bio fragment with signData and an AuthProcess of BRIDGE_SIGN then FINISH. Each screen gets a
 * state handler that holds this bridge and callbackName.
 */
package unnamed

import com.selrilia.data.remote.model.SAuthTypeData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selrilia.domain.model.LoginMethod
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthFrom
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthFragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge as AuthClient

/**
 * NSA 클라이언트의 sign 을 호출하고 결과를 기다리는 함수
 */
suspend fun NsaTokenService.sign(
    scope: CoroutineScope,
    authTypeData: SAuthTypeData,
    tokenText: String,
    secondaryText: String
): Result6<String> {
    // This must run before client is read on the next lines, in the same order as shortSign.
    ensureInit(scope)

    val authType = authTypeData.toLabel()
    val currentClient = client

    // Suspends until the listener calls onSucc or onFail; the client must report exactly one of
    // them, because the continuation can be resumed only once.
    return suspendCoroutine { continuation ->
        val resultListener = SignResultListener(continuation)
        currentClient.sign(authType, tokenText, secondaryText, resultListener)
    }
}

suspend fun AuthClient.sign(activity: FragmentActivity, signData: String, callbackName: String) {
    // The use case is obtained from the application entry point, which is reached through the
    // activity.
    val useCase = getApplicationEntryPoint(activity).provideGetLatestLoginMethodOrNullUseCase()
    // The use case is called through the dispatcher with this coroutine's continuation and may suspend.
    val latestLoginMethod = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val callArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeValue(
                    byteArrayOf(87),
                    1944507480,
                    -1366566583,
                    1202003701,
                    -570389789,
                    false
                ).toInt() > 0
            ) 1 else 0
        )
        callArgs[if (StringDecoder.decodeInt(
                749095963,
                -1485943386,
                1394317235,
                552566681,
                byteArrayOf(-108),
                false
            ).toInt() > 1
        ) 1 else 0] = continuation
        // If the dispatch returns the suspension marker, the coroutine suspends and later resumes
        // with the use case's result. Any other return value is used as the result at once. In
        // both cases the value is cast to LoginMethod?.
        CallDispatcher.dispatch(useCase, CallDispatcher.SUSPEND_CALL_ID, callArgs)
    } as LoginMethod?
    val loginMethod = latestLoginMethod ?: LoginMethod.SAUTH_PIN
    val authType = loginMethod.toSAuthType()
    // Only the three listed types open a screen; for any other type that toSAuthType returns, the
    // function ends without showing anything.
    when (authType) {
        AuthClient.SAuthType.SAUTH_PIN -> {
            // The fragment manager comes from the activity through the dispatcher. It hosts the
            // fragment, and it is also passed with the tag in the dispatched call below.
            val fragmentManager = CallDispatcher4.dispatch(activity, CallDispatcher4.FRAGMENT_MANAGER_ID, arrayOfNulls<Any>(
                if (StringDecoder.decodeInt(
                        749095963,
                        -1485943386,
                        1394317235,
                        552566681,
                        byteArrayOf(-108),
                        false
                    ).toInt() > 1
                ) 1 else 0
            )) as FragmentManager
            val tag = StringDecoder.decodeString(-199224637, -789400725, byteArrayOf(), -1761902759, false)
            val managerCheckArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeInt(
                        2104660828,
                        104039707,
                        -1287311345,
                        1535630234,
                        byteArrayOf(-124),
                        false
                    ).toInt() > 1
                ) 2 else 1
            )
            managerCheckArgs[0] = fragmentManager
            managerCheckArgs[1] = tag
            CallDispatcher.dispatch(null, CallDispatcher.ARGS_ID, managerCheckArgs)
            val argsCreator = Args.CREATOR
            val content = signData
            val checkMessage = StringDecoder.decodeWide(-2083699666, byteArrayOf(), 1510993924, false)
            CallDispatcher.dispatch(null, CallDispatcher.ARGS_ID, arrayOf<Any?>(content, checkMessage))
            val processCreator = AuthProcess.CREATOR
            val from = AuthFrom.BRIDGE_SIGN
            val next = NextAfterAuth.FINISH
            // Records the origin as BRIDGE_SIGN and the next step as FINISH; all three branches
            // build this the same way.
            val authProcess = AuthProcess(from, next)
            // signData becomes the content field, and the first two Args fields stay null.
            val args = Args(null, null, content, authProcess)
            val callback = callbackName
            // The handler receives this bridge and the callback name; nothing in this function
            // reads the screen's result.
            SAuthPinAuthFragment.show(fragmentManager, args, SignStateHandler(this, callback))
        }
        AuthClient.SAuthType.SAUTH_PATTERN -> {
            // Follows the same steps as the PIN branch, but with Args2 and SignStateHandler2 and
            // an empty argument array for the fragment-manager lookup.
            val fragmentManager = CallDispatcher4.dispatch(activity, CallDispatcher4.FRAGMENT_MANAGER_ID, arrayOfNulls<Any>(0)) as FragmentManager
            val tag = StringDecoder.decodeString(-199224637, -789400725, byteArrayOf(), -1761902759, false)
            CallDispatcher.dispatch(null, CallDispatcher.ARGS_ID, arrayOf<Any?>(fragmentManager, tag))
            val argsCreator = Args2.CREATOR
            val content = signData
            val checkMessage = StringDecoder.decodeWide(-2083699666, byteArrayOf(), 1510993924, false)
            CallDispatcher.dispatch(null, CallDispatcher.ARGS_ID, arrayOf<Any?>(content, checkMessage))
            val processCreator = AuthProcess.CREATOR
            val from = AuthFrom.BRIDGE_SIGN
            val next = NextAfterAuth.FINISH
            val authProcess = AuthProcess(from, next)
            val args = Args2(null, null, content, authProcess)
            val callback = callbackName
            SAuthPatternAuthFragment.show(fragmentManager, args, SignStateHandler2(this, callback))
        }
        AuthClient.SAuthType.SAUTH_BIO -> {
            // Follows the same steps again for biometrics, with Args3 and SignStateHandler3.
            val fragmentManager = CallDispatcher4.dispatch(activity, CallDispatcher4.FRAGMENT_MANAGER_ID, arrayOfNulls<Any>(0)) as FragmentManager
            val tag = StringDecoder.decodeString(-199224637, -789400725, byteArrayOf(), -1761902759, false)
            CallDispatcher.dispatch(null, CallDispatcher.ARGS_ID, arrayOf<Any?>(fragmentManager, tag))
            val argsCreator = Args3.CREATOR
            val content = signData
            val checkMessage = StringDecoder.decodeWide(-2083699666, byteArrayOf(), 1510993924, false)
            CallDispatcher.dispatch(null, CallDispatcher.ARGS_ID, arrayOf<Any?>(content, checkMessage))
            val processCreator = AuthProcess.CREATOR
            val from = AuthFrom.BRIDGE_SIGN
            val next = NextAfterAuth.FINISH
            val authProcess = AuthProcess(from, next)
            val args = Args3(null, null, content, authProcess)
            val callback = callbackName
            SAuthBioAuthFragment.show(fragmentManager, args, SignStateHandler3(this, callback))
        }
        else -> {}
    }
}
