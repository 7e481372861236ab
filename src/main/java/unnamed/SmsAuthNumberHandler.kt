/*
 * Bridges one command to an SMS auth-number receiver and reports the outcome later through a
 * callback. handleCommand matches the command's action and passes its actionId and params to
 * startAuthNumberReceiver; any other action goes to fallback(). startAuthNumberReceiver launches
 * the receive use case in the activity's lifecycleScope and returns null at once. When the use
 * case finishes, it builds a JSONObject for that result and sends it to getCallback() under the
 * actionId.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.model.SmsAuthNumberModel
import kotlinx.coroutines.launch
import com.selrilia.supersol.common.extension.toStringList
import org.json.JSONObject

class SmsAuthNumberHandler : BaseHandler() {

    companion object {
        val LOG_TAG = StringDecoder.decodeA(byteArrayOf(),1343308769,1969635842,-1814399426,false)
        const val DEFAULT_INDEX = 0
    }

    /**
     * 인증번호 자동입력 시작
     */
    private fun startAuthNumberReceiver(
        callback: String,
        params: Map<String, Any>
    ): HashMap<String, Any?>? {
        val activity = getActivity(params)
        val json = params.getParameter()

        // The string list from this JSON array is the only input given to the use case.
        val code =
            json.optJSONArray(StringDecoder.decodeB(byteArrayOf(),-1444770037,-540210179,-2064827866,1971077569,false)).toStringList()

        val useCase = getUseCaseProvider(activity).receiveSmsAuthNumber()

        // Because the coroutine is tied to the activity's lifecycle, destroying the activity
        // cancels it and the callback never fires.
        val scope = activity.lifecycleScope
        scope.launch {
            val result = JSONObject()

            // The use case is called as a function and suspends until it yields one
            // SmsAuthNumberModel result.
            val receiveAuthNumberResult = useCase(code)

            when (receiveAuthNumberResult) {
                is SmsAuthNumberModel.Success -> {
                    // Success writes the same decoded value under the first two keys and is the
                    // only case that adds authNumber.
                    result.put(StringDecoder.decodeE(-1913155576,-1469659351,byteArrayOf(),false),StringDecoder.decodeG(699966549,1685016374,byteArrayOf(),1988901667,-199725589,false))
                    result.put(StringDecoder.decodeB(byteArrayOf(),-1402921523,1267468909,1830239946,-1895707948,false),StringDecoder.decodeG(699966549,1685016374,byteArrayOf(),1988901667,-199725589,false))
                    result.put(StringDecoder.decodeH(-641924608,byteArrayOf(),-1612812935,-151920759,false),receiveAuthNumberResult.authNumber)
                }
                SmsAuthNumberModel.NotSupport -> {
                    // NotSupport and Timeout reuse the first two keys with their own values and
                    // add no number.
                    result.put(StringDecoder.decodeE(-1913155576,-1469659351,byteArrayOf(),false),StringDecoder.decodeF(522785008,-1825776565,1870227393,byteArrayOf(),false))
                    result.put(StringDecoder.decodeB(byteArrayOf(),-1402921523,1267468909,1830239946,-1895707948,false),StringDecoder.decodeG(-506034463,-1333379569,byteArrayOf(),-1155076084,2083532076,false))
                }
                SmsAuthNumberModel.Timeout -> {
                    result.put(StringDecoder.decodeE(-1913155576,-1469659351,byteArrayOf(),false),StringDecoder.decodeC(1062336440,byteArrayOf(),-744905965,false))
                    result.put(StringDecoder.decodeB(byteArrayOf(),-1402921523,1267468909,1830239946,-1895707948,false),StringDecoder.decodeF(-404825447,198441023,1369181607,byteArrayOf(),false))
                }
            }

            // The JSON is wrapped in a one-entry map so the caller identifies the reply by the
            // actionId in callback.
            getCallback()
                .invoke(callback, hashMapOf(StringDecoder.decodeF(708293126,-318723384,1159630871,byteArrayOf(),false) to result))
        }
        // Null means there is no synchronous answer; the only result is the callback.
        return null
    }


    override fun handleCommand(command: BridgeCommand): HashMap<String, Any?>? {
        return when (command.action) {
            StringDecoder.decodeE(-665595694,-1640411523,byteArrayOf(),false)-> {
                startAuthNumberReceiver(
                    command.actionId,
                    command.getParams()
                )
            }
            else -> fallback()
        }
    }
}
