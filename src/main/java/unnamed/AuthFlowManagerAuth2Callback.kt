/*
 * Forwards one login result as JSON to the bridge under the request id given at construction, with
 * an error flag that depends on whether the result is a success.
 */
package unnamed
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

/**
 * Passes the serialized login result on to the auth flow manager.
 */
internal class AuthFlowManagerAuth2Callback(
    private val authFlowManager: ShinhanCertBridge,
    private val requestId: String
) : (LoginResult) -> Unit {

    override fun invoke(loginResult: LoginResult) {
        val result = loginResult.toJson()

        // Each branch gets the flag by parsing a decoded string as an integer and comparing it
        // with a threshold, so the flag is not taken directly from the success check.
        val hasError = if (loginResult !is LoginResult.Success) {
            StringDecoder.decode(byteArrayOf(105), 905213375, 339549353, false).toInt() > 0
        } else {
            StringDecoder.decode(441625232, 1154395173, 1552373007, 764954723, byteArrayOf(-78), false).toInt() > 1
        }

        authFlowManager.superSolExclusiveResponse(
            requestId, result,
            hasError
        )
    }
}
