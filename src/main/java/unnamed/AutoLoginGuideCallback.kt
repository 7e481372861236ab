/*
 * Turns an auto-login guide result into a JSONObject and hands it to ShinhanCertBridge under
 * resultKey. The class is itself a function of AutoLoginGuideResult, so an instance can be passed
 * straight to the dialog as its callback.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

/**
 * 결과 콜백
 */
internal class AutoLoginGuideCallback(
    private val authFlowManager: ShinhanCertBridge,
    private val resultKey: String
) : (AutoLoginGuideResult) -> Unit {
    override fun invoke(result: AutoLoginGuideResult) {
        val response = JSONObject()
        // REGISTRATION and CANCEL write under the same two keys, because each key comes from
        // identical decoder calls. The two branches differ only in the decoded values.
        when (result) {
            AutoLoginGuideResult.REGISTRATION -> {
                response.putNullableString(StringDecoder.decodeBytesFourKeys(byteArrayOf(), 231723899, -1135326687, -596386373, 1256954128, false), StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1434396011, -366487378, false))
                response.putNullableString(StringDecoder.decodeThreeKeysBytesKey(-37004454, 1519333547, 1289315550, byteArrayOf(), -918202733, false), StringDecoder.decodeFourKeysBytes(-750848692, -853475986, 984271250, 118376345, byteArrayOf(), false))
            }
            AutoLoginGuideResult.CANCEL -> {
                response.putNullableString(StringDecoder.decodeBytesFourKeys(byteArrayOf(), 231723899, -1135326687, -596386373, 1256954128, false), StringDecoder.decodeTwoKeysBytes(-1203849157, 590638616, byteArrayOf(), false))
                response.putNullableString(StringDecoder.decodeThreeKeysBytesKey(-37004454, 1519333547, 1289315550, byteArrayOf(), -918202733, false), StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1016563800, -1074893227, false))
            }
            else -> Unit
        }
        // This line is reached for every result, so a result other than REGISTRATION or CANCEL
        // still sends an empty JSONObject.
        authFlowManager.superSolExclusiveResponse(resultKey, response)
    }
}
