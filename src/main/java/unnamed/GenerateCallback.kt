/*
 * Builds a MobileOtpResult of type GENERATE from a MobileSafeBoxCallback result and resumes a
 * suspended coroutine with it. onResult makes three BUNDLE_STRING reads through CoreInvoker, each
 * with a decoded key and the same decoded default. The third value is carried into otpNumber.
 * Every value goes through ValueInvoker's NOT_NULL_CHECK before the OtpResult is built, wrapped
 * with RESULT_OF and handed to ContinuationInvoker.
 */
package unnamed

import android.os.Bundle
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import com.selrilia.data.mobileotp.model.MobileOTPType
import kotlin.coroutines.Continuation
import com.selrilia.data.mobileotp.model.MobileOtpResult as OtpResult

/**
 * Holds only the continuation that onResult resumes, so each instance serves one suspended call.
 */
class GenerateCallback(private val continuation: Continuation<OtpResult>) : MobileSafeBoxCallback {

    override fun onResult(
        bundle: Bundle?,
        isSuccess: Boolean?
    ) {
        // Read the response fields from the result bundle through the call dispatcher.
        val responseCodeKey = StringDecoder.decodeString7(byteArrayOf(), -1969103784, 2073890214, false)
        // The same empty-array decoder call supplies the default for all three bundle reads in
        // this method.
        val responseCodeDefault = StringDecoder.decodeString9(-733468342, 1431576568, -812886839, ByteArray(0), false)
        // A decoded value above 3 gives three slots, and otherwise two; the same test sizes
        // continueYnArgs.
        val responseCodeArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString6(-1127497233, byteArrayOf(-14), -945081084, false).toInt() > 3) 3 else 2)
        // The key goes to slot 1 or 0 depending on its decoded value, and the default goes to a
        // slot chosen by a different decoded value.
        responseCodeArgs[if (StringDecoder.decodeString5(1141816631, -44770971, -295118338, 844431223, byteArrayOf(-112), false).toInt() > 1) 1 else 0] = responseCodeKey
        responseCodeArgs[if (StringDecoder.decodeString7(byteArrayOf(), 1482675549, 520187914, false).toInt() > 0) 1 else 0] = responseCodeDefault
        // The non-null cast throws if the dispatcher returns null, so a failed read ends onResult
        // without resuming the continuation.
        val responseCode = CoreInvoker.invoke(bundle, CoreInvoker.BUNDLE_STRING, responseCodeArgs) as String

        val continueYnKey = StringDecoder.decodeString10(1958392701, byteArrayOf(), 1292987772, -1211263683, 1485827871, false)
        val continueYnDefault = StringDecoder.decodeString9(-733468342, 1431576568, -812886839, ByteArray(0), false)
        val continueYnArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString6(-1127497233, byteArrayOf(-14), -945081084, false).toInt() > 3) 3 else 2)
        continueYnArgs[if (StringDecoder.decodeString5(1141816631, -44770971, -295118338, 844431223, byteArrayOf(-112), false).toInt() > 1) 1 else 0] = continueYnKey
        continueYnArgs[if (StringDecoder.decodeString7(byteArrayOf(), 1482675549, 520187914, false).toInt() > 0) 1 else 0] = continueYnDefault
        // This value is used as resultMsg in the OtpResult.
        val continueYn = CoreInvoker.invoke(bundle, CoreInvoker.BUNDLE_STRING, continueYnArgs) as String

        val detailKey = StringDecoder.decodeString2(789368179, 1799659289, byteArrayOf(), false)
        val detailDefault = StringDecoder.decodeString9(-733468342, 1431576568, -812886839, ByteArray(0), false)
        // Unlike the two arrays above, this length test uses a threshold of 1: above 1 gives two
        // slots, otherwise one.
        val detailArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString6(-1127497233, byteArrayOf(-14), -945081084, false).toInt() > 1) 2 else 1)
        detailArgs[if (StringDecoder.decodeString5(1141816631, -44770971, -295118338, 844431223, byteArrayOf(-112), false).toInt() > 1) 1 else 0] = detailKey
        detailArgs[if (StringDecoder.decodeString7(byteArrayOf(), 1482675549, 520187914, false).toInt() > 0) 1 else 0] = detailDefault
        // This value is the one stored as otpNumber.
        val detail = CoreInvoker.invoke(bundle, CoreInvoker.BUNDLE_STRING, detailArgs) as String

        val type = MobileOTPType.GENERATE
        val successCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString7(byteArrayOf(), 1482675549, 520187914, false).toInt() > 0) 1 else 0)
        // isSuccess goes straight into slot 0, where the other callbacks use a computed index.
        successCheckArgs[0] = isSuccess
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, successCheckArgs)
        // BOOLEAN_VALUE is called with an empty argument array. The as Boolean cast throws if it
        // returns null.
        val success = ValueInvoker.invoke(isSuccess, ValueInvoker.BOOLEAN_VALUE, arrayOfNulls<Any>(0)) as Boolean
        // The three strings are checked in the order they are placed in the result.
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, arrayOf<Any?>(responseCode))
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, arrayOf<Any?>(continueYn))
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, arrayOf<Any?>(detail))

        // Besides the four common fields, this callback also sets otpNumber from the detail read.
        val otpResult = OtpResult(
            type = type,
            isSuccess = success,
            resultCode = responseCode,
            resultMsg = continueYn,
            otpNumber = detail,
        )
        // The RESULT_OF wrapper is what RESUME_WITH passes to the continuation, which wakes the
        // suspended caller.
        val result = CoreInvoker.invoke(null, CoreInvoker.RESULT_OF, arrayOf<Any?>(otpResult))
        ContinuationInvoker.invoke(continuation, ContinuationInvoker.RESUME_WITH, arrayOf<Any?>(result))
    }

}
