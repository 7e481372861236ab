/*
 * Connects the face-call authentication screen to the Activity Result API. createIntent takes a
 * task id and returns an Intent aimed at FaceCallAuthActivity. parseResult turns the returned
 * result code and Intent into a Payload. Before the Intent is built, two CheckDispatcher calls run
 * with argument arrays whose sizes and slot positions depend on integers parsed from decoded
 * strings. On the way back, only a matching result code together with a non-null Intent that
 * yields a string produces a StringPayload; every other path returns EmptyPayload.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthActivity

class FaceCallAuthContract : ActivityResultContract<String, Payload>() {

    /**
     * The input string is the task id. It is sent to CheckDispatcher with a decoded string and
     * then stored as an extra on the returned Intent.
     */
    override fun createIntent(context: Context, taskId: String): Intent {
        val s1 = StringDecoder.decodeString7(178897436, -1183986204, byteArrayOf(), -512725757, -310204429, false)
        val code = CheckDispatcher.EVENT_TRACE_TAG
        // The array length is 2 or 3, depending on a parsed value. Each write below picks slot 0
        // or 1 from its own parsed value, so any further slot stays null.
        val args = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeString8(786628517, byteArrayOf((-127).toByte()), 2118496535, -297521614, false)
                ) <= 3
            ) 2 else 3
        )
        args[if (Integer.parseInt(
                StringDecoder.decodeString9(1956162747, 105782403, byteArrayOf((-10).toByte()), 510369934, false)
            ) > 1
        ) 1 else 0] = context
        args[if (Integer.parseInt(
                StringDecoder.decodeString2(byteArrayOf(60.toByte()), -940307370, -711880536, -573839230, false)
            ) > 0
        ) 1 else 0] = s1
        // Passing a null receiver means the dispatch runs without a target object; only the code
        // and the argument array are passed.
        CheckDispatcher.dispatch(null, code, args)
        val s2 = StringDecoder.decodeString1(byteArrayOf(), 1405690471, -6990239, -1113480979, -186632236, false)
        val code1 = CheckDispatcher.EVENT_TRACE_TAG
        // Same pattern as the first call, but this array carries the task id and a second decoded
        // string.
        val args1 = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeString8(786628517, byteArrayOf((-127).toByte()), 2118496535, -297521614, false)
                ) > 1
            ) 2 else 1
        )
        args1[if (Integer.parseInt(
                StringDecoder.decodeString9(1956162747, 105782403, byteArrayOf((-10).toByte()), 510369934, false)
            ) > 1
        ) 1 else 0] = taskId
        args1[if (Integer.parseInt(
                StringDecoder.decodeString2(byteArrayOf(60.toByte()), -940307370, -711880536, -573839230, false)
            ) > 0
        ) 1 else 0] = s2
        CheckDispatcher.dispatch(null, code1, args1)
        // The Intent names FaceCallAuthActivity as its explicit component, and apply returns this
        // Intent, not the results of the dispatch calls inside the block.
        return Intent(context, FaceCallAuthActivity::class.java).apply {
            // The parsed value is discarded. The call's only effect is a NumberFormatException if
            // the decoded string is not an integer.
            Integer.parseInt(
                StringDecoder.decodeString9(1956162747, 105782403, byteArrayOf((-10).toByte()), 510369934, false)
            )
            // One of two adjacent constants is chosen: a parsed value of 603979776 or more selects
            // 603979776, and anything lower selects 603979775.
            val flags = if (Integer.parseInt(
                    StringDecoder.decodeString7(-1682656883, 209878347, byteArrayOf(), 124989464, 1541986635, false)
                ) > 603979775
            ) 603979776 else 603979775
            val flagsCode = ApiCallDispatcher.SET_FLAGS_CODE
            val flagsArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeString2(byteArrayOf(60.toByte()), -940307370, -711880536, -573839230, false)
                    ) > 0
                ) 1 else 0
            )
            flagsArgs[if (Integer.parseInt(
                    StringDecoder.decodeString9(1956162747, 105782403, byteArrayOf((-10).toByte()), 510369934, false)
                ) > 1
            ) 1 else 0] = flags
            // The value passed under SET_FLAGS_CODE is the chosen constant. The returned object is
            // cast to Intent and then dropped.
            ApiCallDispatcher.dispatch(this, flagsCode, flagsArgs) as Intent
            // The extra key is decoded at call time and paired with taskId in a two-element array.
            CallDispatcher4.dispatch(
                this,
                CallDispatcher4.SET_EXTRA_CODE,
                arrayOf(StringDecoder.decodeString10(-511741910, byteArrayOf(), 2121759531, false), taskId)
            ) as Intent
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Payload {
        // The expected result code is -1 when the parsed value exceeds -2, otherwise -2. A null
        // Intent always falls through to EmptyPayload.
        if (resultCode == (if (Integer.parseInt(StringDecoder.decodeString6(143525252, byteArrayOf((-125).toByte(), (-103).toByte()), 228476118, -1095545017, -793720674, false)) > -2) -1 else -2) && intent != null) {
            val key = StringDecoder.decodeString11(
                1541840982,
                666908974,
                -549388630,
                byteArrayOf(),
                791989453,
                false
            )
            val code = CallDispatcher.lookupCode072
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeString2(byteArrayOf(60.toByte()), -940307370, -711880536, -573839230, false)
                    ) > 0
                ) 1 else 0
            )
            args[if (Integer.parseInt(
                    StringDecoder.decodeString9(1956162747, 105782403, byteArrayOf((-10).toByte()), 510369934, false)
                ) > 1
            ) 1 else 0] = key
            // The Intent is queried under lookupCode072 with a decoded key, and the result is cast
            // to a nullable String. A null result skips the StringPayload and reaches
            // EmptyPayload.
            val payloadJson = CallDispatcher.dispatchCall(intent, code, args) as String?
            if (payloadJson != null) {
                Integer.parseInt(
                    StringDecoder.decodeString9(1956162747, 105782403, byteArrayOf((-10).toByte()), 510369934, false)
                )
                // The raw string is wrapped unchanged; it is not parsed as JSON here.
                return Payload.StringPayload(payloadJson)
            }
        }
        return Payload.EmptyPayload
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }
}
