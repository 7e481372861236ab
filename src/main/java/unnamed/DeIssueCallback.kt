/*
 * Turns the result of a MobileSafeBoxCallback into a MobileOtpResult of type DEISSUED and passes
 * it to a suspended coroutine. onResult reads two strings from the result bundle through
 * CoreInvoker with BUNDLE_STRING. It runs isSuccess and both strings through ValueInvoker and
 * builds the OtpResult. It then wraps the result with RESULT_OF and resumes the stored
 * continuation through ContinuationInvoker. The only state is that continuation, so one instance
 * serves one suspended call.
 */
package unnamed

import android.os.Bundle
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import com.selrilia.data.mobileotp.model.MobileOTPType
import kotlin.coroutines.Continuation
import com.selrilia.data.mobileotp.model.MobileOtpResult as OtpResult

/**
 * The continuation is resumed at the end of onResult, and a Continuation may be resumed only once.
 */
class DeIssueCallback(
    private val continuation: Continuation<OtpResult>,
) : MobileSafeBoxCallback {
    override fun onResult(
        bundle: Bundle?,
        isSuccess: Boolean?
    ) {
        // Read the response fields from the result bundle through the call dispatcher.
        val responseCodeKey = StringDecoder.decodeString1(-1005918533, -741494876, 785735661, byteArrayOf(), 392119484, false)
        // Both this default and the continueYn default come from the same decoder call on an empty
        // byte array.
        val responseCodeDefault = StringDecoder.decodeString2(-2013021481, 2058273890, ByteArray(0), false)
        // The argument array length is set at run time from a decoded value: a value above 1 gives
        // two slots, and any other value gives one.
        val responseCodeArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString3(821380749, 789331307, byteArrayOf(-42), -850663761, 264430702, false).toInt() > 1) 2 else 1)
        // The key and the default each go to slot 1 or slot 0, decided by separate decoded values,
        // so their positions are known only once the decoder runs.
        responseCodeArgs[if (StringDecoder.decodeString4(byteArrayOf(16), -1672220129, -2139888917, -1622166048, false).toInt() > 1) 1 else 0] = responseCodeKey
        responseCodeArgs[if (StringDecoder.decodeString5(-1804489444, 537920347, 601041528, 259088561, byteArrayOf(-25), false).toInt() > 0) 1 else 0] = responseCodeDefault
        // bundle may be null here; the non-null cast throws if the dispatcher returns null, so
        // onResult ends with an exception and the continuation is not resumed.
        val responseCode = CoreInvoker.invoke(bundle, CoreInvoker.BUNDLE_STRING, responseCodeArgs) as String

        val continueYnKey = StringDecoder.decodeString6(-1905045297, byteArrayOf(), 1045713717, false)
        val continueYnDefault = StringDecoder.decodeString2(-2013021481, 2058273890, ByteArray(0), false)
        // The length test is reversed compared with responseCodeArgs: a decoded value of 3 or less
        // gives two slots, and anything larger gives three.
        val continueYnArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString3(821380749, 789331307, byteArrayOf(-42), -850663761, 264430702, false).toInt() <= 3) 2 else 3)
        continueYnArgs[if (StringDecoder.decodeString4(byteArrayOf(16), -1672220129, -2139888917, -1622166048, false).toInt() > 1) 1 else 0] = continueYnKey
        continueYnArgs[if (StringDecoder.decodeString5(-1804489444, 537920347, 601041528, 259088561, byteArrayOf(-25), false).toInt() > 0) 1 else 0] = continueYnDefault
        // This value becomes resultMsg in the result, not a separate field.
        val continueYn = CoreInvoker.invoke(bundle, CoreInvoker.BUNDLE_STRING, continueYnArgs) as String

        val type = MobileOTPType.DEISSUED
        val successCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString5(-1804489444, 537920347, 601041528, 259088561, byteArrayOf(-25), false).toInt() > 0) 1 else 0)
        successCheckArgs[if (StringDecoder.decodeString4(byteArrayOf(16), -1672220129, -2139888917, -1622166048, false).toInt() > 1) 1 else 0] = isSuccess
        // isSuccess goes through NOT_NULL_CHECK before BOOLEAN_VALUE unboxes it. The as Boolean
        // cast throws if the dispatcher returns null.
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, successCheckArgs)
        val success = ValueInvoker.invoke(
            isSuccess,
            ValueInvoker.BOOLEAN_VALUE,
            arrayOfNulls<Any>(if (StringDecoder.decodeString4(byteArrayOf(16), -1672220129, -2139888917, -1622166048, false).toInt() > 1) 1 else 0)
        ) as Boolean
        val responseCodeCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString5(-1804489444, 537920347, 601041528, 259088561, byteArrayOf(-25), false).toInt() > 0) 1 else 0)
        // Unlike the computed indices above, responseCode is written straight to slot 0.
        responseCodeCheckArgs[0] = responseCode
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, responseCodeCheckArgs)
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, arrayOf<Any?>(continueYn))

        // Only four fields are passed; otpNumber and alias are left out for this operation.
        val otpResult = OtpResult(
            type = type,
            isSuccess = success,
            resultCode = responseCode,
            resultMsg = continueYn,
        )
        // RESULT_OF wraps the OtpResult, and RESUME_WITH hands that wrapper to the continuation,
        // which is how the suspended caller receives its value.
        val result = CoreInvoker.invoke(null, CoreInvoker.RESULT_OF, arrayOf<Any?>(otpResult))
        ContinuationInvoker.invoke(continuation, ContinuationInvoker.RESUME_WITH, arrayOf<Any?>(result))
    }
}
