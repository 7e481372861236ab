/*
 * Completes a suspended coroutine with an INFO-type MobileOtpResult once the safe-box replies
 * through onResult. Three strings are read from the bundle through ApiCallDispatcher, each under a
 * key decoded at runtime. A Serializable is then taken from the bundle and, if it is a
 * JsonObjectData, unwrapped to a JSONObject whose named array supplies the OTP list. The flag and
 * all three strings must be non-null, while the JSON path falls back to an empty array instead of
 * failing.
 */
package unnamed

import android.os.Bundle
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import com.lorvadex.secure.data.JsonObjectData
import com.selrilia.data.mobileotp.model.MobileOTPType
import kotlin.coroutines.Continuation
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import com.selrilia.data.mobileotp.model.MobileOtpResult

/**
 * Holds only the continuation, and each onResult call builds a fresh result and resumes it through
 * Result.success.
 */
class GetInfoAllCallback(
    private val continuation: Continuation<MobileOtpResult>,
) : MobileSafeBoxCallback {
    override fun onResult(
        bundle: Bundle?,
        b: Boolean?,
    ) {
        val sssCheckKey = StringDecoder.decodeF(1756146744, -1506963979, 1288079556, byteArrayOf(), 1435875796, false)
        // The dispatcher argument array is built at runtime. Its length is 3 or 2, depending on a
        // decoded number. The key goes into the decodeY slot (1 or 0), and the decodeD string in
        // it goes into the decodeZ slot (1 or 0). For example, a decoded size above 3 gives a
        // three-element array with one slot left null.
        val sssCheck =
            ApiCallDispatcher.dispatch(
                bundle,
                ApiCallDispatcher.GET_STRING_CODE,
                StringDecoder.decodeD(1943678213, byteArrayOf(), 1568745424, 416212659, -1527100214, false).let {
                    arrayOfNulls<Any>(
                        StringDecoder.decodeV(byteArrayOf(-76), 1625370577, 1133691174, false).let { if (Integer.parseInt(it) > 3) 3 else 2 },
                    ).apply {
                        this[StringDecoder.decodeY(byteArrayOf(61), -971319531, -1430238240, 1958990528, false)
                            .let { if (Integer.parseInt(it) > 1) 1 else 0 }] = sssCheckKey
                        this[StringDecoder.decodeZ(185311160, byteArrayOf(), -1065366606, 992523983, false)
                            .let { if (Integer.parseInt(it) > 0) 1 else 0 }] = it
                    }
                },
            ) as String?

        val retrievePkedCheckKey = StringDecoder.decodeA(-398228274, 1357210977, byteArrayOf(), -1926188335, false)
        // Same lookup shape as sssCheck, but this argument array has length 2 or 1, and it has
        // length 2 only when the decoded number exceeds 1.
        val retrievePkedCheck =
            ApiCallDispatcher.dispatch(
                bundle,
                ApiCallDispatcher.GET_STRING_CODE,
                StringDecoder.decodeD(1943678213, byteArrayOf(), 1568745424, 416212659, -1527100214, false).let {
                    arrayOfNulls<Any>(
                        StringDecoder.decodeV(byteArrayOf(-76), 1625370577, 1133691174, false).let { if (Integer.parseInt(it) > 1) 2 else 1 },
                    ).apply {
                        this[StringDecoder.decodeY(byteArrayOf(61), -971319531, -1430238240, 1958990528, false)
                            .let { if (Integer.parseInt(it) > 1) 1 else 0 }] = retrievePkedCheckKey
                        this[StringDecoder.decodeZ(185311160, byteArrayOf(), -1065366606, 992523983, false)
                            .let { if (Integer.parseInt(it) > 0) 1 else 0 }] = it
                    }
                },
            ) as String?

        val kstIssueCheckKey = StringDecoder.decodeZ(-1900516014, byteArrayOf(), -10760334, -779820506, false)
        // Matches the sssCheck call except for the key, so the same array length and slot choices
        // apply.
        val kstIssueCheck =
            ApiCallDispatcher.dispatch(
                bundle,
                ApiCallDispatcher.GET_STRING_CODE,
                StringDecoder.decodeD(1943678213, byteArrayOf(), 1568745424, 416212659, -1527100214, false).let {
                    arrayOfNulls<Any>(
                        StringDecoder.decodeV(byteArrayOf(-76), 1625370577, 1133691174, false).let { if (Integer.parseInt(it) > 3) 3 else 2 },
                    ).apply {
                        this[StringDecoder.decodeY(byteArrayOf(61), -971319531, -1430238240, 1958990528, false)
                            .let { if (Integer.parseInt(it) > 1) 1 else 0 }] = kstIssueCheckKey
                        this[StringDecoder.decodeZ(185311160, byteArrayOf(), -1065366606, 992523983, false)
                            .let { if (Integer.parseInt(it) > 0) 1 else 0 }] = it
                    }
                },
            ) as String?

        val serializable =
            ReflectiveInvoker.invokeByCode(
                bundle!!,
                ReflectiveInvoker.getSerializableCode,
                arrayOf<Any?>(StringDecoder.decodeZ(2007751415, byteArrayOf(), 823424787, 2127816966, false)),
            ) as Serializable?
        val jsonObject =
            (serializable as? JsonObjectData)?.let {
                // Runs only when the serializable is a JsonObjectData; any other type, or a
                // missing entry, makes the safe cast yield null and skips this call.
                ReflectiveInvoker.invokeByCode(it, ReflectiveInvoker.getJsonObjectCode, arrayOf<Any?>()) as JSONObject?
            }
        // Falls back to an empty JSONArray when the object is absent or has no array under the
        // decoded key, so collectStringsWithDefault always receives a non-null array.
        val jsonArray =
            jsonObject?.let {
                MethodDispatcher.dispatch(
                    it,
                    MethodDispatcher.optJsonArrayCode,
                    arrayOf<Any?>(StringDecoder.decodeW(-1883973577, byteArrayOf(), 513267364, false)),
                ) as JSONArray?
            } ?: JSONArray()

        // Each !! throws NullPointerException on a missing flag or string before the continuation
        // is resumed.
        val result = MobileOtpResult(
            type = MobileOTPType.INFO,
            isSuccess = b!!,
            sssCheck = sssCheck!!,
            retrievePkedCheck = retrievePkedCheck!!,
            kstIssueCheck = kstIssueCheck!!,
            otpList = StringCollector.collectStringsWithDefault(jsonArray, null, 1, null),
        )
        // Anything thrown earlier in onResult goes to the caller of the callback rather than to
        // the continuation, which then stays suspended.
        continuation.resumeWith(kotlin.Result.success(result))
    }
}
