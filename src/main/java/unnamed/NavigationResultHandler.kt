/*
 * A bridge handler that, for one matching action name, opens the ALIMI_PIN_CHANGE native screen
 * through ResultLauncherHelper and later answers the web side under the command's callbackId.
 * handle returns right after launching, because the reply comes back later through deliver. Any
 * other action falls back to defaultResult(). When the screen returns, handleNavResult asks
 * AlimiPinChangeContract.parseNavResult whether it succeeded, then fills the same two keys with
 * one of two value pairs before delivering.
 */
package unnamed

import android.os.Bundle

import com.selrilia.supersol.presentation.base.navigator.ActivityResultContractType

import org.json.JSONObject

/**
 * ALIMI_PIN_CHANGE 네이티브 화면을 띄운 뒤
 * 결과를 callbackId로 웹에 회신하는 브릿지 핸들러.
 */
internal class NavigationResultHandler : BridgeHandler() {
    /**
     * Returns null for the handled action because the answer is not ready yet; the callback set up
     * in navigate sends it once the screen closes.
     */
    override fun handle(command: BridgeCommand): HashMap<String, Any?>? {
        return if (command.actionName() == StringDecoder.decodeBytesThreeKeys(
                byteArrayOf(),
                -747452013, 104200999, -301071747, false
            )
        ) {
            // The callbackId is captured here and carried into the result lambda, so the reply can
            // be matched to the web request afterwards.
            navigate(command.callbackId(), command.params())
            null
        } else defaultResult()
    }

    /** ALIMI_PIN_CHANGE 화면을 열고 결과를 callbackId로 회신한다. */
    private fun navigate(callbackId: String, params: Map<String, Any?>) {
        // The activity comes from the command params via getActivity, and the lambda runs when the
        // launched screen reports its result.
        ResultLauncherHelper.launchResultActivity(
            getActivity(params),
            ActivityResultContractType.ALIMI_PIN_CHANGE,
            AlimiPinChangeContract.createNavParams()
        ) {
                resultCode, data ->
            NavigationResultHandler.handleNavResult(
                this,
                callbackId,
                resultCode,
                data
            )
        }
    }

    companion object {
        @JvmField
        val navKey: String = StringDecoder.decodeBytesFourKeys(
            byteArrayOf(), 404641706,
            541683196, -1523853374, 1703050571, false
        )

        const val defaultCode : Int = 0


        private fun handleNavResult(
            handler: NavigationResultHandler,
            callbackId: String,
            resultCode: String,
            data: Bundle
        ) {
            // A new object is built per result, so replies for different callbackIds never share
            // values.
            var result : JSONObject = JSONObject()

            // 화면 결과의 성공 여부에 따라 회신할 두 값을 채운다.
            if (AlimiPinChangeContract.parseNavResult(resultCode, data)) {
                putNullableString(
                    result,
                    StringDecoder.decodeOneKeyBytesTwoKeys(
                        2068255678, byteArrayOf(), -2086092026,
                        249189172, false
                    ),
                    StringDecoder.decodeTwoKeysBytesOneKey(
                        430956503, 1040307879, byteArrayOf(), -1128733829,
                        false
                    )
                )
                putNullableString(
                    result,
                    StringDecoder.decodeTwoKeysBytes(
                        1782806964, -620008334,
                        byteArrayOf(), false
                    ),
                    StringDecoder.decodeTwoKeysBytesTwoKeys(
                        -1728658154, 2059394698,
                        byteArrayOf(), 353801217, -1792410028, false
                    )
                )
            }else{
                // The keys here match those of the success branch, so only the written values tell
                // success and failure apart.
                putNullableString(
                    result,
                    StringDecoder.decodeOneKeyBytesTwoKeys(
                        2068255678, byteArrayOf(), -2086092026,
                        249189172, false
                    ),
                    StringDecoder.decodeOneKeyBytesOneKey(-1742964702, byteArrayOf(), 1960384070, false)
                )
                putNullableString(
                    result,
                    StringDecoder.decodeTwoKeysBytes(
                        1782806964, -620008334,
                        byteArrayOf(), false
                    ),
                    StringDecoder.decodeOneKeyBytesOneKey(
                        605126143,
                        byteArrayOf(), 2132921512, false
                    )
                )
            }

            // Sends the filled object back under the callbackId captured when the screen was
            // launched.
            handler.deliver(callbackId, result)
        }
    }

}
