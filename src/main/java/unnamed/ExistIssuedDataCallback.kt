/*
 * Turns the result of a MobileSafeBoxCallback into a MobileOtpResult of type EXISTISSUE and passes
 * it to a waiting coroutine. onResult reads a response code and a second string from the bundle
 * through CoreInvoker with BUNDLE_STRING. It passes the success flag and both strings to
 * ValueInvoker's NOT_NULL_CHECK and unboxes the flag. It then resumes the held continuation with
 * the wrapped result. The order is fixed: reads, then checks, then building the result, then one
 * resume.
 */
package unnamed

import android.os.Bundle
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import com.selrilia.data.mobileotp.model.MobileOTPType
import kotlin.coroutines.Continuation
import com.selrilia.data.mobileotp.model.MobileOtpResult as OtpResult

/**
 * The continuation is the only state, and it is resumed once at the end of onResult.
 */
class ExistIssuedDataCallback(private val continuation: Continuation<OtpResult>) : MobileSafeBoxCallback {
    override fun onResult(
        bundle: Bundle?,
        isSuccess: Boolean?
    ) {
        // Read the response fields from the result bundle through the call dispatcher.
        val responseCodeKey = StringDecoder.decodeString6(-1955219148, byteArrayOf(), 1968982315, false)
        // The default is decoded from an empty byte array with the same arguments as the
        // continueYn default further down.
        val responseCodeDefault = StringDecoder.decodeString6(-1164890905, ByteArray(0), 837148040, false)
        // The array length depends on a decoded value: above 1 gives two slots, otherwise one. For
        // example, a value of 1 gives a single slot.
        val responseCodeArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString5(-111462057, 922428365, 786234582, -843640103, byteArrayOf(47), false).toInt() > 1) 2 else 1)
        // The slot for the key and the slot for the default each come from their own decoded
        // value, so the layout is fixed only at run time.
        responseCodeArgs[if (StringDecoder.decodeString5(1654733352, 1397778759, -995469480, 1851354574, byteArrayOf(115), false).toInt() > 1) 1 else 0] = responseCodeKey
        responseCodeArgs[if (StringDecoder.decodeString8(byteArrayOf(108), 1832342335, 2129497639, 798511842, 350701093, false).toInt() > 0) 1 else 0] = responseCodeDefault
        // The non-null String cast throws if the bundle read returns null. The exception leaves
        // onResult before the continuation is touched.
        val responseCode = CoreInvoker.invoke(bundle, CoreInvoker.BUNDLE_STRING, responseCodeArgs) as String

        val continueYnKey = StringDecoder.decodeString7(byteArrayOf(), 428432931, 2102885949, false)
        val continueYnDefault = StringDecoder.decodeString6(-1164890905, ByteArray(0), 837148040, false)
        // Here a decoded value above 3 gives three slots, and 3 or below gives two.
        val continueYnArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString5(-111462057, 922428365, 786234582, -843640103, byteArrayOf(47), false).toInt() > 3) 3 else 2)
        continueYnArgs[if (StringDecoder.decodeString5(1654733352, 1397778759, -995469480, 1851354574, byteArrayOf(115), false).toInt() > 1) 1 else 0] = continueYnKey
        continueYnArgs[if (StringDecoder.decodeString8(byteArrayOf(108), 1832342335, 2129497639, 798511842, 350701093, false).toInt() > 0) 1 else 0] = continueYnDefault
        // This value is stored as resultMsg in the OtpResult.
        val continueYn = CoreInvoker.invoke(bundle, CoreInvoker.BUNDLE_STRING, continueYnArgs) as String

        val type = MobileOTPType.EXISTISSUE
        val successCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString8(byteArrayOf(108), 1832342335, 2129497639, 798511842, 350701093, false).toInt() > 0) 1 else 0)
        successCheckArgs[if (StringDecoder.decodeString5(1654733352, 1397778759, -995469480, 1851354574, byteArrayOf(115), false).toInt() > 1) 1 else 0] = isSuccess
        // NOT_NULL_CHECK runs on isSuccess before BOOLEAN_VALUE converts it. The as Boolean cast
        // throws if the conversion returns null.
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, successCheckArgs)
        val success = ValueInvoker.invoke(
            isSuccess,
            ValueInvoker.BOOLEAN_VALUE,
            arrayOfNulls<Any>(if (StringDecoder.decodeString5(1654733352, 1397778759, -995469480, 1851354574, byteArrayOf(115), false).toInt() > 1) 1 else 0)
        ) as Boolean
        val responseCodeCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString8(byteArrayOf(108), 1832342335, 2129497639, 798511842, 350701093, false).toInt() > 0) 1 else 0)
        // responseCode goes directly into slot 0, without a computed index.
        responseCodeCheckArgs[0] = responseCode
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, responseCodeCheckArgs)
        ValueInvoker.invoke(null, ValueInvoker.NOT_NULL_CHECK, arrayOf<Any?>(continueYn))

        // No otpNumber or alias is passed, unlike the generate and info callbacks.
        val otpResult = OtpResult(
            type = type,
            isSuccess = success,
            resultCode = responseCode,
            resultMsg = continueYn,
        )
        // The RESULT_OF wrapper, not the bare OtpResult, is what RESUME_WITH delivers to the
        // suspended caller.
        val result = CoreInvoker.invoke(null, CoreInvoker.RESULT_OF, arrayOf<Any?>(otpResult))
        ContinuationInvoker.invoke(continuation, ContinuationInvoker.RESUME_WITH, arrayOf<Any?>(result))
    }
}
