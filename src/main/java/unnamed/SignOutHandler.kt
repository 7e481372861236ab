/*
 * Answers a bridge command that triggers sign-out: handle matches the command's action and, for
 * the sign-out action, starts launchSignOut and returns null, so no immediate result is returned;
 * other actions get defaultResult. launchSignOut resolves the use case through the Hilt entry
 * point from the activity found in the command params, runs it in that activity's lifecycle scope,
 * then passes the callback a one-entry map holding a JSON body with two string fields, keyed by
 * the command's callbackId.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusEntryPoint
import dagger.hilt.android.EntryPointAccessors

import java.util.HashMap

import kotlinx.coroutines.launch

import org.json.JSONObject

class SignOutHandler : BaseBridgeHandler() {

    // The supersol entry point, whose provide* names the sign-out bridge reads its use case by.
    private fun getDomainFactory(context: Context): SPlusEntryPoint =
        EntryPointAccessors.fromApplication(context, SPlusEntryPoint::class.java)

    companion object {
        @JvmField
        val NAME: String = STLnwi.STLnwy(byteArrayOf(), -2111635475, 938677559, 377455589, false)
    }

    private fun launchSignOut(
        sessionId: String,
        params: Map<String, Any?>,
    ) {
        val activity = getActivity(params)
        val domainFactory = getDomainFactory(activity)
        val useCase = domainFactory.provideCompleteSignOutUseCase()
        // The coroutine is tied to the activity's lifecycle, so if the activity is destroyed
        // before the use case finishes, the callback is never invoked.
        activity.lifecycleScope.launch {
            useCase.invoke()
            val responseBody = JSONObject().apply {
                putNullableString(
                    STLnwi.STLnxb(-2030900832, 904190708, -2046831773, byteArrayOf(), false),
                    STLnwi.STLnxf(1990000638, -2032905510, -838147638, byteArrayOf(), 281114249, false)
                )
                putNullableString(
                    STLnwi.STLnww(227910313, byteArrayOf(), 2021800808, false),
                    STLnwi.STLnwx(224171418, 1041342409, byteArrayOf(), false)
                )
            }
            callback().invoke(
                sessionId,
                HashMap<String?, Any?>().apply {
                    put(
                        STLnwi.STLnxa(-1361133921, 1577282533, byteArrayOf(), -876696942, false),
                        responseBody
                    )
                }
            )
        }
    }

    override fun handle(command: BridgeCommand): HashMap<String, Any?>? {
        return when (command.action) {
            STLnwi.STLnxa(974315413, 1689792328, byteArrayOf(), 19153087, false) -> {
                launchSignOut(command.callbackId, command.params)
                null
            }

            else -> defaultResult()
        }
    }
}
