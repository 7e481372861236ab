/*
 * Looks up whether the given authentication type (PIN, pattern or biometric) is already
 * registered, then starts the next step with a process marked as coming from BRIDGE. Each branch
 * fetches a register-status use case from the client's application entry point and suspends until
 * the dispatcher yields a Boolean. Pattern and biometric always go on to proceedAuth and pick the
 * next step from that Boolean. PIN goes to proceedAuth only when registered and otherwise shows
 * the pattern authentication fragment. Any other type returns without doing anything.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selrilia.domain.usecase.GetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthFrom
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthFragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge as AuthClient

suspend fun recoverAuthContinuation(
    type: AuthClient.SAuthType,
    client: AuthClient,
    activity: FragmentActivity,
    request: String
) {
    when (type) {
        AuthClient.SAuthType.SAUTH_PIN -> {
            // The use case is fetched anew from the entry point on every call, so nothing is
            // cached between calls.
            val useCase: GetSAuthPinRegisterUseCase = client.getApplicationEntryPoint(activity).provideGetSAuthPinRegisterUseCase()
            // The use case is reached through the dispatcher, which takes the continuation as its last argument
            val registered = suspendCoroutineUninterceptedOrReturn<Boolean> { continuation ->
                val args = arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decode(byteArrayOf(-80), 2100770402, 1617594708, -1840481193, 657536625, false)
                        ) > 0
                    ) 1 else 0
                )
                // The slot that gets the continuation depends on a decoded number: above 1 it goes
                // to slot 1, otherwise to slot 0, and the array's length likewise depends on
                // another decoded number.
                args[if (Integer.parseInt(
                        StringDecoder.decode(1218287675, -1886241367, byteArrayOf(-53), 1381937639, false)
                    ) > 1
                ) 1 else 0] = continuation
                // Whatever invokeAccessor returns becomes the block's result. If that is
                // COROUTINE_SUSPENDED the coroutine waits until the continuation is resumed, and
                // any other value is taken at once as the Boolean.
                AccessorDispatcher.invokeAccessor(useCase, AccessorDispatcher.GET_PIN_REGISTER, args)
            }
            // A registered PIN goes straight to proceedAuth with the REGISTER_PIN step.
            if (registered) {
                AuthClient.proceedAuth(
                    client, activity, type, request,
                    AuthProcess(AuthFrom.BRIDGE, NextAfterAuth.REGISTER_PIN)
                )
            } else {
                // An unregistered PIN shows the pattern fragment instead. Its FragmentManager
                // comes from DispatchTable on the activity and is cast, so a result of any other
                // type throws ClassCastException. RecoverAuthCallback receives the client and
                // request.
                SAuthPatternAuthFragment.show(
                    DispatchTable.dispatch(
                        activity,
                        DispatchTable.FRAGMENT_MANAGER,
                        arrayOfNulls<Any>(
                            if (Integer.parseInt(
                                    StringDecoder.decode(1218287675, -1886241367, byteArrayOf(-53), 1381937639, false)
                                ) > 1
                            ) 1 else 0
                        )
                    ) as FragmentManager,
                    SAuthPatternArgs(
                        process = AuthProcess(AuthFrom.BRIDGE, NextAfterAuth.REGISTER_PIN)
                    ),
                    RecoverAuthCallback(client, request)
                )
            }
        }
        AuthClient.SAuthType.SAUTH_PATTERN -> {
            val useCase: GetSAuthPatternRegisterUseCase =
                client.getApplicationEntryPoint(activity).provideGetSAuthPatternRegisterUseCase()
            val registered = suspendCoroutineUninterceptedOrReturn<Boolean> { continuation ->
                AccessorDispatcher.invokeAccessor(
                    useCase,
                    AccessorDispatcher.GET_PATTERN_REGISTER,
                    arrayOf<Any?>(continuation)
                )
            }
            // The step inverts the status: registered gives UNREGISTER_PATTEN and not registered
            // gives REGISTER_PATTEN.
            AuthClient.proceedAuth(
                client, activity, type, request,
                AuthProcess(
                    AuthFrom.BRIDGE,
                    if (registered) NextAfterAuth.UNREGISTER_PATTEN else NextAfterAuth.REGISTER_PATTEN
                )
            )
        }
        AuthClient.SAuthType.SAUTH_BIO -> {
            val useCase: GetSAuthBioRegisterUseCase = client.getApplicationEntryPoint(activity).provideGetSAuthBioRegisterUseCase()
            val registered = suspendCoroutineUninterceptedOrReturn<Boolean> { continuation ->
                AccessorDispatcher.invokeAccessor(
                    useCase,
                    AccessorDispatcher.GET_BIO_REGISTER,
                    arrayOf<Any?>(continuation)
                )
            }
            // As with pattern, registered gives UNREGISTER_BIO and not registered gives
            // REGISTER_BIO.
            AuthClient.proceedAuth(
                client, activity, type, request,
                AuthProcess(
                    AuthFrom.BRIDGE,
                    if (registered) NextAfterAuth.UNREGISTER_BIO else NextAfterAuth.REGISTER_BIO
                )
            )
        }
        else -> return
    }
}
