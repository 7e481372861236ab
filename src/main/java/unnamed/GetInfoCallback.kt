/*
 * Builds a MobileOtpResult of type INFO from a MobileSafeBoxCallback result and resumes a
 * suspended coroutine with it. onResult reads three strings from the bundle through CoreInvoker
 * with BUNDLE_STRING. It also pulls a Serializable through ReflectiveInvoker, expecting a
 * JsonObjectData. From that it gets a JSONObject and a JSONArray through JsonInvoker and
 * JSON_ARRAY. The array is turned into a string list that fills alias. The values are passed
 * through NOT_NULL_CHECK, and the wrapped result goes to the continuation through
 * ContinuationInvoker.
 */
package unnamed

import com.selrilia.supersol.common.extension.toStringList
import android.os.Bundle
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import com.lorvadex.secure.data.JsonObjectData
import com.selrilia.data.mobileotp.model.MobileOTPType
import java.io.Serializable
import kotlin.coroutines.Continuation
import org.json.JSONArray
import org.json.JSONObject
import com.selrilia.data.mobileotp.model.MobileOtpResult as OtpResult

/**
 * The continuation is the only state held, and it is resumed once when onResult finishes.
 */
class GetInfoCallback(private val continuation: Continuation<OtpResult>) : MobileSafeBoxCallback {
    override fun onResult(
        bundle: Bundle?,
        isSuccess: Boolean?
    ) {
        // Read the response fields from the result bundle through the call dispatcher.
        val responseCodeKey = StringDecoder.decodeString11(-595304057, -1325931031, byteArrayOf(), -29895664, false)
        // A decoder call on an empty byte array gives the default shared by all three string reads
        // below.
        val responseCodeDefault = StringDecoder.decodeString7(ByteArray(0), 1691436120, -608389060, false)
        // A decoded value above 1 gives a two-slot array, and otherwise one slot.
        val responseCodeArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString9(939435457, 891850289, -820668900, byteArrayOf(116), false).toInt() > 1) 2 else 1)
        // The key and default slots, 1 or 0, each depend on their own decoded value.
        responseCodeArgs[if (StringDecoder.decodeString7(byteArrayOf(), 655791883, -438041339, false).toInt() > 1) 1 else 0] = responseCodeKey
        responseCodeArgs[if (StringDecoder.decodeString5(-2132956167, -1537712464, 1601210226, 704919011, byteArrayOf(), false).toInt() > 0) 1 else 0] = responseCodeDefault
        // The non-null cast throws on a null read, so onResult stops before resuming the
        // continuation.
        val responseCode = CoreInvoker.invoke(bundle, CoreInvoker.BUNDLE_STRING, responseCodeArgs) as String

        val continueYnKey = StringDecoder.decodeString5(11912616, -1982454734, 922252262, -1761233760, byteArrayOf(), false)
        val continueYnDefault = StringDecoder.decodeString7(ByteArray(0), 1691436120, -608389060, false)
        // Here the threshold is 3: above it gives three slots, otherwise two.
        val continueYnArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString9(939435457, 891850289, -820668900, byteArrayOf(116), false).toInt() > 3) 3 else 2)
        continueYnArgs[if (StringDecoder.decodeString7(byteArrayOf(), 655791883, -438041339, false).toInt() > 1) 1 else 0] = continueYnKey
        continueYnArgs[if (StringDecoder.decodeString5(-2132956167, -1537712464, 1601210226, 704919011, byteArrayOf(), false).toInt() > 0) 1 else 0] = continueYnDefault
        // This value becomes resultMsg.
        val continueYn = CoreInvoker.invoke(bundle, CoreInvoker.BUNDLE_STRING, continueYnArgs) as String

        val itemCntKey = StringDecoder.decodeString5(1768273111, 1963622583, 254200676, 737281568, byteArrayOf(), false)
        val itemCntDefault = StringDecoder.decodeString7(ByteArray(0), 1691436120, -608389060, false)
        // The test is reversed: 3 or below gives two slots, and larger gives three.
        val itemCntArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString9(939435457, 891850289, -820668900, byteArrayOf(116), false).toInt() <= 3) 2 else 3)
        itemCntArgs[if (StringDecoder.decodeString7(byteArrayOf(), 655791883, -438041339, false).toInt() > 1) 1 else 0] = itemCntKey
        itemCntArgs[if (StringDecoder.decodeString5(-2132956167, -1537712464, 1601210226, 704919011, byteArrayOf(), false).toInt() > 0) 1 else 0] = itemCntDefault
        // Unlike the two reads above, the cast is nullable, so a null read does not throw here.
        val itemCnt = CoreInvoker.invoke(bundle, CoreInvoker.BUNDLE_STRING, itemCntArgs) as String?

        val bundleCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString5(-2132956167, -1537712464, 1601210226, 704919011, byteArrayOf(), false).toInt() > 0) 1 else 0)
        // The bundle goes into slot 0 for NOT_NULL_CHECK, after the three string reads have
        // already used it.
        bundleCheckArgs[0] = bundle
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, bundleCheckArgs)

        // The item list comes as a JSON array inside a serialized JsonObjectData; missing data gives an empty array.
        val dataKey = StringDecoder.decodeString5(-1600123243, -2054112436, -2143304107, -2037570268, byteArrayOf(), false)
        // Only the key is passed to BUNDLE_SERIALIZABLE. The nullable cast lets a missing entry
        // come through as null.
        val serializable = ReflectiveInvoker.invoke(bundle, ReflectiveInvoker.BUNDLE_SERIALIZABLE, arrayOf<Any?>(dataKey)) as Serializable?
        val data = serializable as? JsonObjectData
        // The safe cast on the line above yields null for any other Serializable type. Null skips
        // these steps and leads to the empty JSONArray fallback.
        val jsonObject = data?.let { ReflectiveInvoker.invoke(it, ReflectiveInvoker.JSON_OBJECT, arrayOfNulls<Any>(0)) as JSONObject? }
        // A null JSONObject, or a null JSON_ARRAY result, falls back to a new empty JSONArray.
        // This means items is never null.
        val itemsArray = jsonObject?.let {
            val itemsKey = StringDecoder.decodeString7(byteArrayOf(), 1859136537, 954600077, false)
            // JSON_ARRAY is called on the JSONObject with a decoded key, and its result is cast to
            // a nullable JSONArray.
            JsonInvoker.invoke(it, JsonInvoker.JSON_ARRAY, arrayOf<Any?>(itemsKey)) as JSONArray?
        } ?: JSONArray()

        val type = MobileOTPType.INFO
        // isSuccess is checked here before BOOLEAN_VALUE unboxes it. The as Boolean cast throws if
        // the conversion returns null.
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, arrayOf<Any?>(isSuccess))
        val success = ValueInvoker.invoke(isSuccess, ValueInvoker.BOOLEAN_VALUE, arrayOfNulls<Any>(0)) as Boolean
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, arrayOf<Any?>(responseCode))
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, arrayOf<Any?>(continueYn))
        // itemCnt is checked, but it is not placed in the OtpResult.
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, arrayOf<Any?>(itemCnt))
        // toStringList turns the JSON array into the list stored as alias. An empty array from the
        // fallback above goes through the same call.
        val items = itemsArray.toStringList()

        // alias carries the list from the JSON data, in place of the otpNumber set by the generate
        // callback.
        val otpResult = OtpResult(
            type = type,
            isSuccess = success,
            resultCode = responseCode,
            resultMsg = continueYn,
            alias = items,
        )
        // RESULT_OF wraps the OtpResult, and RESUME_WITH hands the wrapper to the continuation so
        // the suspended caller receives it.
        val result = CoreInvoker.invoke(null, CoreInvoker.RESULT_OF, arrayOf<Any?>(otpResult))
        ContinuationInvoker.invoke(continuation, ContinuationInvoker.RESUME_WITH, arrayOf<Any?>(result))
    }
}
