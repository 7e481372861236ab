/*
 * Sets the auto-login status through a use case from the bridge's application entry point, then
 * answers the bridge request identified by token with a two-field JSON object. The status flag is
 * derived from a number decoded by StringCipher, and the two calls run one after the other inside
 * this suspend function.
 */
import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject
import unnamed.*
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

class AutoLoginClearFlow(
    private val flowManager: ShinhanCertBridge,
    private val activity: FragmentActivity,
    private val token: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The flag is true only when the decoded text parses to an integer greater than 1; if it
        // does not parse, parseInt throws NumberFormatException and no response is sent.
        flowManager.getApplicationEntryPoint(activity).provideSetAutoLoginStatusUseCase()(
            Integer.parseInt(
                StringCipher.decodeKeyBytesThreeKeys(-1676868992, byteArrayOf(), -1231045332, 879324529, -1778291635, false)
            ) > 1
        )
        // Both keys and values of this response come from StringCipher calls, so the JSON content
        // is fixed for every invocation.
        flowManager.superSolExclusiveResponse(token, JSONObject().apply {
            putNullableString(
                StringCipher.decodeKeyBytesThreeKeys(1278699484, byteArrayOf(), -120427934, -1819941141, 1772596974, false),
                StringCipher.decodeKeyBytesTwoKeys(1018293872, byteArrayOf(), -756157753, 41417790, false)
            )
            putNullableString(
                StringCipher.decodeTwoKeysBytesKey(-1005037212, -1011479142, byteArrayOf(), -1799465877, false),
                StringCipher.decodeKeyBytesTwoKeys(845544891, byteArrayOf(), -1274451911, -1398606489, false)
            )
        })
    }
}
