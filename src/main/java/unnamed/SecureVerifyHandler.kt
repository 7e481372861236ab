package unnamed

import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SecureMethodSPlusBridge

/**
 * The secure-method bridge (OTP, security card, video call) as the unnamed pieces name it: one class,
 * [SecureMethodSPlusBridge]. The pieces hand results back under three names for the bridges' response action.
 */
typealias SecureVerifyHandler = SecureMethodSPlusBridge

val SecureVerifyHandler.resultCallback: (String, HashMap<String, out Any?>) -> Unit
    get() = responseAction

val SPlusBridge.callback: (String, HashMap<String, out Any?>) -> Unit
    get() = responseAction

@JvmName("resultCallbackOf")
fun SecureVerifyHandler.getResultCallback(): (String, HashMap<String, out Any?>) -> Unit = responseAction
