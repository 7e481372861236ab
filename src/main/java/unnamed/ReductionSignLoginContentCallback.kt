/*
 * Turns an alert dialog's dismissal into a failure reply. Whatever the dialog result, it builds a
 * JSON object with two string entries, one of which carries the use case's error message. It then
 * hands that object to the bridge's responseAction under the stored key.
 */
package unnamed

import com.selrilia.domain.usecase.CheckAndMakeReductionSignLoginContentUseCase
import com.selrilia.supersol.presentation.model.AlertDialogResult
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

/**
 * Dialog callback that reports a failed login content creation back through the manager's callback.
 */
internal class ReductionSignLoginContentCallback(
    private val manager: ShinhanCertBridge,
    private val key: String,
    private val output: CheckAndMakeReductionSignLoginContentUseCase.Output,
) : (AlertDialogResult) -> Unit {

    override fun invoke(result: AlertDialogResult) {
        val resultDto = JSONObject()
        JsonHelper.putNullableString(
            resultDto,
            StringDecoder.decodeWithInnerBytes(1582372844, byteArrayOf(), -566251074, false),
            StringDecoder.decodeWithInnerBytes(1652082347, byteArrayOf(), -333485076, false),
        )
        // The output must be the Exception variant. Any other variant makes this cast throw
        // ClassCastException, and then no response is sent.
        JsonHelper.putNullableString(
            resultDto,
            StringDecoder.decodeWithLeadingBytes(byteArrayOf(), 986341954, 728118555, 1938731019, -1930849178, false),
            "Failed to make login content. ${(output as CheckAndMakeReductionSignLoginContentUseCase.Output.Exception).error.message}",
        )
        // The key given at construction is forwarded unchanged, and the map holds exactly one
        // entry wrapping the JSON object.
        manager.responseAction(
            key,
            hashMapOf<String, Any>(
                StringDecoder.decodeWithTrailingBytes(752599598, -1807327644, 120738589, -1346644671, byteArrayOf(), false) to resultDto,
            ),
        )
    }
}
