/*
 * Works in two stages. When the safe-box answers the first request, the callback reads a
 * JsonObjectData from the bundle and passes every non-empty string in its array to
 * MobileOtpManager.verifyOtpOf. It then starts an issue call on the MobileOTP instance with the
 * stored name, data and extra data. Only the nested callback of that issue call resumes the
 * continuation, with an ISSUED result holding the returned code and message. The first stage's
 * flag is never read, so issuing goes ahead whatever it is.
 */
package unnamed

import android.os.Bundle
import com.lorvadex.mobileotp.command.MobileOTP
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import com.lorvadex.secure.data.JsonObjectData
import com.selrilia.data.mobileotp.model.MobileOTPType
import kotlin.coroutines.Continuation
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import com.selrilia.data.mobileotp.model.MobileOtpResult

/**
 * Keeps the issue parameters until the first reply arrives, because the issue call is made only
 * from inside onResult; manager is the instance passed to verifyOtpOf.
 */
class IssueCallback(
    private val issueName: String,
    private val issueData: ByteArray,
    private val issueExtraData: ByteArray,
    private val manager: MobileOtpManager,
    private val continuation: Continuation<MobileOtpResult>,
) : MobileSafeBoxCallback {
    override fun onResult(
        bundle: Bundle?,
        b: Boolean?,
    ) {
        // Throws on a null bundle and smart-casts it to non-null for the reflective calls that
        // follow.
        bundle!!

        val serializableKey = StringDecoder.decodeF(1690466070, 713660331, 977543870, byteArrayOf(), -1946451143, false)
        Integer.parseInt(StringDecoder.decodeA(-1753859588, -200613371, byteArrayOf(37), 1210266833, false))
        // Fetches the Serializable through a reflective getter. Its argument array is 1 or 0
        // elements long, and the decoded key is written at index 1 or 0.
        val serializable =
            ReflectiveInvoker.invokeByCode(
                bundle,
                ReflectiveInvoker.getSerializableCode,
                arrayOfNulls<Any>(
                    StringDecoder.decodeV(byteArrayOf(), -85534877, 820082153, false).let { if (Integer.parseInt(it) > 0) 1 else 0 },
                ).apply {
                    this[StringDecoder.decodeA(-1753859588, -200613371, byteArrayOf(37), 1210266833, false).let { if (Integer.parseInt(it) > 1) 1 else 0 }] = serializableKey
                },
            ) as Serializable?
        val jsonObjectData = serializable as? JsonObjectData

        // Each non-empty entry of the issued list is passed to the manager before issuing
        if (jsonObjectData != null) {
            Integer.parseInt(StringDecoder.decodeA(-1753859588, -200613371, byteArrayOf(37), 1210266833, false))
            // Called with an all-null argument array whose length, 1 or 0, comes from a decoded
            // number.
            val jsonObject =
                ReflectiveInvoker.invokeByCode(
                    jsonObjectData,
                    ReflectiveInvoker.getJsonObjectCode,
                    arrayOfNulls<Any>(
                        StringDecoder.decodeA(-1753859588, -200613371, byteArrayOf(37), 1210266833, false).let { if (Integer.parseInt(it) > 1) 1 else 0 },
                    ),
                ) as JSONObject?
            val arrayKey = StringDecoder.decodeD(-1805851239, byteArrayOf(), 1113262396, -115502121, 619908304, false)
            // A null object or an absent array yields an empty JSONArray, so the loop below runs
            // zero times.
            val jsonArray =
                MethodDispatcher.dispatch(
                    jsonObject,
                    MethodDispatcher.optJsonArrayCode,
                    arrayOfNulls<Any>(
                        StringDecoder.decodeV(byteArrayOf(), -85534877, 820082153, false).let { if (Integer.parseInt(it) > 0) 1 else 0 },
                    ).apply {
                        this[StringDecoder.decodeA(-1753859588, -200613371, byteArrayOf(37), 1210266833, false).let { if (Integer.parseInt(it) > 1) 1 else 0 }] = arrayKey
                    },
                ) as JSONArray? ?: JSONArray()
            // The length is read once, before the loop, and fixes how many indices are visited.
            val length = ApiCallDispatcher.dispatch(jsonArray, ApiCallDispatcher.LENGTH_CODE, arrayOf<Any?>()) as Int
            for (index in 0 until length) {
                // Each element is cast to String, so a non-string entry throws ClassCastException.
                // Empty strings are skipped, so for entries "a", "" and "b", verifyOtpOf runs
                // twice.
                val otp = CallDispatcher.dispatch(jsonArray, CallDispatcher.ITEM_AT_CODE, arrayOf<Any?>(index)) as String
                if (otp.length > 0) {
                    MobileOtpManager.verifyOtpOf(manager, otp)
                }
            }
        }

        // The MobileOTP instance is obtained reflectively with no receiver object, and only after
        // the verification loop has finished.
        val mobileOtp = ReflectiveInvoker.invokeByCode(null, ReflectiveInvoker.mobileOtpInstanceCode, arrayOf<Any?>()) as MobileOTP
        CallDispatcher.dispatch(
            mobileOtp,
            CallDispatcher.ISSUE_CODE,
            arrayOf<Any?>(
                issueName,
                issueData,
                issueExtraData,
                object : MobileSafeBoxCallback {
                    // Reads the result code and message and resumes the outer continuation. A null
                    // flag or missing string throws here, which leaves the coroutine unresumed.
                    override fun onResult(
                        bundle: Bundle?,
                        b: Boolean?,
                    ) {
                        val resultCodeKey = StringDecoder.decodeV(byteArrayOf(), 1813691009, 440101121, false)
                        // The argument array is 2 or 3 elements long, and it is 2 when the decoded
                        // number is at most 3. The key goes into the decodeG slot and the decodeB
                        // string goes into the decodeF slot.
                        val resultCode =
                            ApiCallDispatcher.dispatch(
                                bundle,
                                ApiCallDispatcher.GET_STRING_CODE,
                                StringDecoder.decodeB(-854850241, -314708752, 507155141, byteArrayOf(), false).let {
                                    arrayOfNulls<Any>(
                                        StringDecoder.decodeA(-304751186, -190936696, byteArrayOf(-115), 99440386, false).let { if (Integer.parseInt(it) <= 3) 2 else 3 },
                                    ).apply {
                                        this[StringDecoder.decodeG(-502476135, -978215211, -227257620, -1364755216, byteArrayOf(101), false).let { if (Integer.parseInt(it) > 1) 1 else 0 }] = resultCodeKey
                                        this[StringDecoder.decodeF(1662258739, 497077432, -569005954, byteArrayOf(7), 192495102, false).let { if (Integer.parseInt(it) > 0) 1 else 0 }] = it
                                    }
                                },
                            ) as String?

                        val resultMsgKey = StringDecoder.decodeC(byteArrayOf(), 828323512, 1424580169, 543926494, 1048615504, false)
                        // Built like resultCode's array, except that its length is 2 or 1, using 2
                        // only when the decoded number exceeds 1.
                        val resultMsg =
                            ApiCallDispatcher.dispatch(
                                bundle,
                                ApiCallDispatcher.GET_STRING_CODE,
                                StringDecoder.decodeB(-854850241, -314708752, 507155141, byteArrayOf(), false).let {
                                    arrayOfNulls<Any>(
                                        StringDecoder.decodeA(-304751186, -190936696, byteArrayOf(-115), 99440386, false).let { if (Integer.parseInt(it) > 1) 2 else 1 },
                                    ).apply {
                                        this[StringDecoder.decodeG(-502476135, -978215211, -227257620, -1364755216, byteArrayOf(101), false).let { if (Integer.parseInt(it) > 1) 1 else 0 }] = resultMsgKey
                                        this[StringDecoder.decodeF(1662258739, 497077432, -569005954, byteArrayOf(7), 192495102, false).let { if (Integer.parseInt(it) > 0) 1 else 0 }] = it
                                    }
                                },
                            ) as String?

                        continuation.resumeWith(kotlin.Result.success(MobileOtpResult(
                            type = MobileOTPType.ISSUED,
                            isSuccess = b!!,
                            sssCheck = resultCode!!,
                            retrievePkedCheck = resultMsg!!,
                        )))
                    }
                },
            ),
        )
    }
}
