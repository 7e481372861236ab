/*
 * Handles a login-content registration request by asking a use case whether registration is
 * needed, then branching on its three outcomes. If not registered, it sends an event carrying the
 * view, suspends until a LoginContentRegisterDone event appears on the global bus, stores the
 * outcome and replies through superSolExclusiveResponse. If already registered, it replies through
 * the login callback instead. On an exception it shows an error dialog and passes the failure on
 * only once the dialog is dismissed. The function suspends, so it must be called from a coroutine.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selrilia.domain.usecase.CheckAndMakeReductionSignLoginContentUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge as AuthFlowManager

private suspend fun registerReductionSignLoginContentAction(
    authFlowManager: AuthFlowManager,
    activity: FragmentActivity,
    userKey: String,
    params: Map<String, Any?>
) {
    val useCases = authFlowManager.getUseCases(activity)
    // The when below matches every Output subtype, and each branch sends its reply by a different
    // route.
    val out = useCases.checkAndMakeUseCase().execute()

    when (out) {
        is CheckAndMakeReductionSignLoginContentUseCase.Output.NotRegistered -> {
            val view: String = out.view
            // Event parameters are built from the incoming request params, while the fields object
            // below adds the view and one fixed entry.
            val sender = LoginEventSender(authFlowManager.buildEventParams(params))
            val eventName = StringDecoder.decode(-1222855598, -202246394, -427943308, byteArrayOf(), 302936884, false)
            val eventFields = JSONObject()
            JsonUtils.putString(
                eventFields,
                StringDecoder.decode(byteArrayOf(), 1896818681, -1256921774, -529220131, false),
                view
            )
            JsonUtils.putString(
                eventFields,
                StringDecoder.decode(byteArrayOf(), 73275937, 1150162942, 1214100926, 2005343767, false),
                StringDecoder.decode(byteArrayOf(), 1950982997, 643933636, -405550909, -1393067014, false)
            )
            sender.send(
                eventName = eventName,
                fields = eventFields
            )

            // Wait until the registration result event arrives
            val events: Flow<LegacyEvent> = GlobalEventBus.legacyEvents
            // filterIsInstance skips every other event type, and first() suspends until one
            // matching event arrives and then stops collecting; if none ever arrives, this
            // coroutine stays suspended.
            val done = events
                .filterIsInstance<LegacyEvent.LoginContentRegisterDone>()
                .first()

            // The registered flag is stored before the reply is built, so the stored state and the
            // reply both come from the same registerOk value.
            useCases.setReductionSignLoginContentRegistered().invoke(done.registerOk)

            val result = JSONObject()
            // These are vals assigned once in each branch, so Kotlin's definite-assignment check
            // requires both branches to set them before they are used below.
            val key: String
            val value: String
            // Both branches write the same status key and the same second key; only the values
            // differ, so success and failure replies have the same shape, and the success status
            // value is the one the AlreadyRegistered branch also uses.
            if (done.registerOk) {
                JsonUtils.putString(
                    result,
                    StringDecoder.decode(-549645832, -731939599, byteArrayOf(), 2061286974, 673637905, false),
                    StringDecoder.decode(2066410882, -231352375, byteArrayOf(), 1128735790, 562661088, false)
                )
                key = StringDecoder.decode(byteArrayOf(), 1951494495, -1668713424, false)
                value = StringDecoder.decode(byteArrayOf(), 1299613129, -34083982, 560075523, -75203458, false)
            } else {
                JsonUtils.putString(
                    result,
                    StringDecoder.decode(-549645832, -731939599, byteArrayOf(), 2061286974, 673637905, false),
                    StringDecoder.decode(byteArrayOf(), -1561879437, -33613703, 128907338, false)
                )
                key = StringDecoder.decode(byteArrayOf(), 1951494495, -1668713424, false)
                value = StringDecoder.decode(byteArrayOf(), -1400413177, -1036941297, false)
            }
            JsonUtils.putString(result, key, value)
            authFlowManager.superSolExclusiveResponse(userKey, result)
        }

        is CheckAndMakeReductionSignLoginContentUseCase.Output.AlreadyRegistered -> {
            // Same status key and value as a successful registration, but the second field carries
            // a different value.
            val result = JSONObject()
            JsonUtils.putString(
                result,
                StringDecoder.decode(-549645832, -731939599, byteArrayOf(), 2061286974, 673637905, false),
                StringDecoder.decode(2066410882, -231352375, byteArrayOf(), 1128735790, 562661088, false)
            )
            JsonUtils.putString(
                result,
                StringDecoder.decode(byteArrayOf(), 1951494495, -1668713424, false),
                StringDecoder.decode(-618528217, byteArrayOf(), -1977503652, false)
            )

            // Unlike the other branches, the result is wrapped in a one-entry map and passed to
            // the login callback rather than sent through superSolExclusiveResponse.
            authFlowManager.loginCallback().invoke(
                userKey,
                hashMapOf<String, Any>(
                    StringDecoder.decode(796735270, byteArrayOf(), 1372627743, false) to result
                )
            )
        }

        is CheckAndMakeReductionSignLoginContentUseCase.Output.Exception -> {
            val manager: FragmentManager = activity.supportFragmentManager
            // The caller is only notified inside dismissCallback, after the user closes the
            // dialog; out is already smart-cast to Exception there.
            AlertDialogFragment.show(
                manager, message = textOf(R.string.error_unknown_msg),
                dismissCallback = {
                    authFlowManager.onReductionSignLoginContentException(userKey, out)
                }
            )
        }
    }
}
