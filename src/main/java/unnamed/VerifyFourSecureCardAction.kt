/*
 * Shows the secure card dialog for the given activity and turns the dialog's outcome into a map
 * sent through the handler's result callback. The three constructor values, together with a
 * decoded leading string, form the SecurityMediaSecureCardModel the dialog is given. The result
 * lambda maps ProcessDone, SyncDone, BypassDone and Refused to a one-entry map holding a JSON
 * object. Every other outcome returns from the lambda without calling the callback, so the
 * receiver gets nothing for it.
 */
package unnamed

import com.selrilia.supersol.presentation.model.SecurityMediaInputModel
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.SecureCardDialogFragment
import org.json.JSONObject

class VerifyFourSecureCardAction(
        private val activity: FragmentActivity,
        private val firstValue: String,
        private val secondValue: String,
        private val thirdValue: String,
        private val handler: SecureVerifyHandler,
        private val callbackKey: String
) {
    suspend fun execute() {
        // Obtains the fragment manager through the dispatcher; the size of the argument array
        // comes from a decoded string at runtime.
        val fm = ActivityDispatcher.dispatch(activity, ActivityDispatcher.FRAGMENT_MANAGER_ID, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decode(246362189, byteArrayOf(-88), -1189731452, -1984427378, false)) > 1) 1 else 0)) as FragmentManager

        // The model's first argument is decoded here; the other three are passed through unchanged
        // in constructor order.
        val model = SecurityMediaInputModel.SecurityMediaSecureCardModel(StringDecoder.decode(byteArrayOf(), -67112086, 285204386, false), firstValue, secondValue, thirdValue)

        SecureCardDialogFragment.show(fm, model, { result ->
            // 여기 내용이 콜백으로 전달되는 result !!
            var valueMap: HashMap<String, Any>;
            when (result) {

                // Each JSON object holds a boolean whose value depends on whether a decoded number
                // exceeds 1, and, except for BypassDone, a decoded message string.
                DoneState.ProcessDone -> {
                    valueMap = HashMap<String, Any>()
                    valueMap.put(StringDecoder.decode(1523713516, byteArrayOf(), -2142271326, 404196290, false), JSONObject().also {
                        // The parsed value is discarded; its only effect is that a non-numeric
                        // decoded string throws NumberFormatException before the object is filled.
                        Integer.parseInt(StringDecoder.decode(-489328891, 114654219, 2081159523, byteArrayOf(-79), 1572904024, false))
                        it.put(StringDecoder.decode(1051660714, byteArrayOf(), 944023352, -462099877, false), if (Integer.parseInt(StringDecoder.decode(-489328891, 114654219, 2081159523, byteArrayOf(-79), 1572904024, false)) > 1) true else false)
                        it.put(StringDecoder.decode(-772634997, -1078156747, byteArrayOf(), 1123615313, -894120257, false), StringDecoder.decode(byteArrayOf(), 920546721, 1691035004, -1671377251, false))
                    });
                }

                is DoneState.SyncDone -> {
                    // SyncDone builds the same keys as ProcessDone but stores a different decoded
                    // message, the same one Refused uses.
                    valueMap = HashMap<String, Any>()
                    valueMap.put(StringDecoder.decode(1523713516, byteArrayOf(), -2142271326, 404196290, false), JSONObject().also {
                        Integer.parseInt(StringDecoder.decode(-489328891, 114654219, 2081159523, byteArrayOf(-79), 1572904024, false))
                        it.put(StringDecoder.decode(1051660714, byteArrayOf(), 944023352, -462099877, false), if (Integer.parseInt(StringDecoder.decode(-489328891, 114654219, 2081159523, byteArrayOf(-79), 1572904024, false)) > 1) true else false)
                        it.put(StringDecoder.decode(-772634997, -1078156747, byteArrayOf(), 1123615313, -894120257, false), StringDecoder.decode(-1334620915, 531658481, 400141263, byteArrayOf(), false))
                    });
                }
                // Cancelled, OtpDone, CardSerialState and any unlisted state end here, so the
                // callback is not invoked for them.
                DoneState.Cancelled -> return@show
                is DoneState.OtpDone -> return@show

                // BypassDone stores only the boolean, and its value compares a different decoded
                // number against 0 rather than 1.
                DoneState.BypassDone -> {
                    valueMap = HashMap<String, Any>()
                    valueMap.put(StringDecoder.decode(1523713516, byteArrayOf(), -2142271326, 404196290, false), JSONObject().also {
                        Integer.parseInt(StringDecoder.decode(-489328891, 114654219, 2081159523, byteArrayOf(-79), 1572904024, false))
                        it.put(StringDecoder.decode(1051660714, byteArrayOf(), 944023352, -462099877, false), if (Integer.parseInt(StringDecoder.decode(669563264, 1317313216, -1272712818, -1150961432, byteArrayOf(5), false)) > 0) true else false)
                    });
                }
                is DoneState.CardSerialState -> return@show
                // Refused produces a map identical to the one SyncDone produces, so the receiver
                // cannot tell them apart from the map alone.
                DoneState.Refused -> {
                    valueMap = HashMap<String, Any>()
                    valueMap.put(StringDecoder.decode(1523713516, byteArrayOf(), -2142271326, 404196290, false), JSONObject().also {
                        Integer.parseInt(StringDecoder.decode(-489328891, 114654219, 2081159523, byteArrayOf(-79), 1572904024, false))
                        it.put(StringDecoder.decode(1051660714, byteArrayOf(), 944023352, -462099877, false), if (Integer.parseInt(StringDecoder.decode(-489328891, 114654219, 2081159523, byteArrayOf(-79), 1572904024, false)) > 1) true else false)
                        it.put(StringDecoder.decode(-772634997, -1078156747, byteArrayOf(), 1123615313, -894120257, false), StringDecoder.decode(-1334620915, 531658481, 400141263, byteArrayOf(), false))
                    });
                }
                else -> return@show
            }
            // Reached only by the four handled outcomes, each of which has assigned valueMap;
            // callbackKey identifies the request to the receiver.
            handler.getResultCallback().invoke(callbackKey, valueMap);
        })
    }
}
