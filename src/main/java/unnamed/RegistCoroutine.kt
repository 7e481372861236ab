/*
 * Finishes a PIN registration by reading its result from bundle under key, turning it into a
 * JSONObject and replying to the bridge request for token. On success it adds a value produced by
 * the login-content use case and saves the auth result through AuthClient. If the result has a
 * dialog message, the reply waits until the non-cancelable alert reports a result; otherwise it is
 * sent at once.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selrilia.domain.DomainResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject
import com.selrilia.supersol.presentation.model.SAuthPinRegisterResult as CertResult
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge as AuthClient

class RegistCoroutine(
    private val key: String,
    private val bundle: Bundle,
    private val authClient: AuthClient,
    private val activity: FragmentActivity,
    private val token: String
) {

    suspend fun run() {
        val registerResult = PinRegistrationContract.getSAuthPinRegisterResult(key, bundle)
        Integer.parseInt(StringDecoder.decodeText8(1482826503, 881696760, byteArrayOf(), false))
        // The JSON is built before the branch, so the Success path adds its entry to the same
        // object that is later sent, either directly or by the dialog callback.
        val jsonObject = registerResult.toJson()
        when (registerResult) {
            is CertResult.Success -> {
                val makeReductionSignLoginContentUseCase = authClient.getApplicationEntryPoint(activity).provideMakeReductionSignLoginContentUseCase()
                // The use case is invoked through the dispatcher with this coroutine's continuation
                val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    UseCaseDispatcher.dispatch(makeReductionSignLoginContentUseCase, UseCaseDispatcher.INVOKE_ID, arrayOf<Any?>(continuation))
                } as DomainResult<*>
                // suspendCoroutineUninterceptedOrReturn either returns the value at once or
                // suspends until the continuation is resumed, and the cast fails if that value is
                // not a DomainResult; on Failure, null is passed to the helper.
                JsonHelper.putNullableString(jsonObject, StringDecoder.decodeText6(byteArrayOf(), 2072177901, 1769906827, 1555728648, false), when (result) {
                    is DomainResult.Success -> ResultDispatcher.dispatch(result, ResultDispatcher.SUCCESS_VALUE_ID, arrayOfNulls<Any>(0)) as String?
                    is DomainResult.Failure -> null
                })
                AuthClient.saveAuthResult(registerResult.authResult())
            }
            else -> Unit
        }
        val dialogMessage = registerResult.dialogMessage()
        when {
            // A non-null message hands the reply to RegistDialogCallback1, which sends the same
            // jsonObject once the dialog reports any result.
            dialogMessage != null -> {
                val fragmentManager = CallDispatcher4.dispatch(activity, CallDispatcher4.FRAGMENT_MANAGER_ID, arrayOfNulls<Any>(0)) as FragmentManager
                val confirmLabel = ResourceDispatcher.dispatch(activity, ResourceDispatcher.GET_STRING_ID, arrayOf<Any?>(com.selrilia.supersol.presentation.R.string.confirm_label)) as String
                AlertDialogFragment.show(
                    fragmentManager,
                    message = dialogMessage,
                    cancelable = false,
                    positiveText = TextFactory.ofText(confirmLabel) as NativeText,
                    onResult = RegistDialogCallback1(authClient, token, jsonObject)
                )
            }
            else -> {
                // Without a message the reply goes out immediately, so each path ends in one reply
                // for the token.
                authClient.superSolExclusiveResponse(token, jsonObject)
            }
        }
    }

}
