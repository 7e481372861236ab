/*
 * Opens a page through the navigator, waits for its result and reports it back through the
 * handler's result callback under callbackKey. A value read from json is wrapped as a single
 * key/value pair in a Bundle and passed with a decoded request name to
 * navigateToSuperSolForResultSync. The first element of the response names the parcelable inside
 * its second element, a Bundle. That parcelable is unwrapped only when it is a string payload. The
 * callback is invoked whenever execution reaches the end, with an empty map when no string payload
 * came back.
 */
package unnamed

import android.os.Bundle
import org.json.JSONObject
import com.selrilia.supersol.presentation.base.navigator.Navigator

class GoVideoCallPageAction(
        private val json: JSONObject,
        private val client: Navigator,
        private val handler: SecureVerifyHandler,
        private val callbackKey: String
) {
    suspend fun execute() {
        val callNameKey = StringDecoder.decode(1125971896, -2001795267, 751961413, byteArrayOf(), false)
        // Reads the call name from json using a decoded key; the argument array's size and the
        // slot written are computed at runtime from decoded strings rather than fixed.
        val callName = EventDispatcher.dispatch(json, EventDispatcher.JSON_GET_ID, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decode(1030628717, -1107291763, byteArrayOf(16), 1790499577, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decode(-1787537360, -1298142666, 134804895, -1708077154, byteArrayOf(-46), false)) > 1) 1 else 0] = callNameKey }) as String?
        val request = StringDecoder.decode(-1970866178, byteArrayOf(), -358246450, -2022266086, false)
        val pairs = arrayOfNulls<Pair<*, *>>(if (Integer.parseInt(StringDecoder.decode(1030628717, -1107291763, byteArrayOf(16), 1790499577, false)) > 0) 1 else 0)
        val pairIndex = if (Integer.parseInt(StringDecoder.decode(-1787537360, -1298142666, 134804895, -1708077154, byteArrayOf(-46), false)) > 1) 1 else 0
        val pairKey = StringDecoder.decode(-1595698341, 166885113, -1754586160, byteArrayOf(), false)
        // Builds one Pair from the decoded key and callName; it is stored in the pairs array that
        // becomes the Bundle argument below.
        pairs[pairIndex] = EventDispatcher.dispatch(null, EventDispatcher.PairFactoryTag, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decode(2082837059, byteArrayOf(102), -1288678558, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1787537360, -1298142666, 134804895, -1708077154, byteArrayOf(-46), false)) > 1) 1 else 0] = pairKey
            it[if (Integer.parseInt(StringDecoder.decode(1030628717, -1107291763, byteArrayOf(16), 1790499577, false)) > 0) 1 else 0] = callName
        }) as Pair<*, *>?
        val bundle = EventDispatcher.dispatch(null, EventDispatcher.BUNDLE_FROM_PAIRS_ID, arrayOf<Any?>(pairs)) as Bundle

        // Suspends until the opened page returns; the response is read as a pair of result key and
        // returned Bundle.
        val response = client.navigateToSuperSolForResultSync(request, bundle)
        val resultString = MethodDispatcher.dispatch(response, MethodDispatcher.PAIR_FIRST_ID, arrayOf<Any?>()) as String?
        val returnData = MethodDispatcher.dispatch(response, MethodDispatcher.PAIR_SECOND_ID, arrayOf<Any?>()) as Bundle?

        val resultMap = HashMap<String, Any>()

        // The returned string is the key under which the parcelable is looked up in returnData.
        val payloadObj = EventDispatcher.dispatch(returnData, EventDispatcher.GET_PARCELABLE_ID, arrayOf<Any?>(resultString)) as Payload?

        if (payloadObj is Payload.StringPayload) {
            val resultKey = StringDecoder.decode(687305641, -187020307, -571830223, byteArrayOf(), false)
            val data = JSONObject()
            val dataKey = StringDecoder.decode(-1097998271, 54406126, byteArrayOf(), -1986296863, -1206257978, false)
            // The payload text goes into a nested JSON object, which is then stored in resultMap
            // under a separate decoded key.
            JsonDispatcher.dispatch(data, JsonDispatcher.PUT_ID, arrayOf<Any?>(dataKey, payloadObj.result))
            EventDispatcher.dispatch(resultMap, EventDispatcher.MAP_PUT_ID, arrayOf<Any?>(resultKey, data))
        }

        val resultCallback = handler.getResultCallback()
        // Invokes the handler's callback with callbackKey and resultMap, so the receiver can match
        // the reply to its request.
        EventDispatcher.dispatch(resultCallback, EventDispatcher.FUNCTION_INVOKE_ID, arrayOf<Any?>(callbackKey, resultMap))
    }
}
