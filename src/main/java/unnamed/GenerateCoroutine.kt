/*
 * Asks the generate use case to produce a mobile OTP from generateKey, otpSerial, generateFlag and
 * generateValue. It collects the result's valid flag, serial and sub value into a new map and
 * reports that map through the coordinator's callback under callbackKey. A code entry is added
 * only when the result is a Generate subtype. Because the generate call receives the continuation,
 * run suspends until generation completes.
 */
package unnamed

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.usecase.GenerateMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class GenerateCoroutine(private val mobileOtpUseCase: MobileOtpUseCase, private val generateKey: String, private val otpSerial: String, private val generateFlag: Boolean, private val generateValue: String, private val coordinator: MobileOtpCoordinator, private val callbackKey: String) {
    suspend fun run() {
        // In the call below, the argument array holds five or six slots. The indices of the first
        // four arguments are computed from decoded values at run time, while the continuation is
        // always written at index 4. Any change to the use case's parameter order must update
        // these indices together.
        val generateUseCase = MethodProbe.dispatch(mobileOtpUseCase, MethodProbe.GENERATE_USE_CASE_ID, arrayOfNulls<Any?>(if (StringDecoder.decode3(57990934, 2018233660, -1130443466, byteArrayOf(), -1627306866, false).toInt() > 1) 1 else 0)) as GenerateMobileOTPUseCase
        // The use case takes the current continuation as its last argument and may suspend
        val otp = suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> MethodProbe.dispatch(generateUseCase, MethodProbe.GENERATE_ID, arrayOfNulls<Any?>(if (StringDecoder.decode10(2092924614, 78897752, byteArrayOf(), 12123362, false).toInt() > 6) 6 else 5).apply { this[if (StringDecoder.decode3(57990934, 2018233660, -1130443466, byteArrayOf(), -1627306866, false).toInt() > 1) 1 else 0] = generateKey; this[if (StringDecoder.decode9(byteArrayOf(-31), 760482508, -472986153, 752289387, false).toInt() > 0) 1 else 0] = otpSerial; this[if (StringDecoder.decode6(796919263, -900438283, -1771228495, -1044656043, byteArrayOf(), false).toInt() > 3) 3 else 2] = generateFlag; this[if (StringDecoder.decode7(198364543, byteArrayOf(), -552148724, false).toInt() > 4) 4 else 3] = generateValue; this[4] = continuation }) } as MobileOtp
        val map = HashMap<String, Any>()
        val validKey = StringDecoder.decode10(1721120915, 1204074627, byteArrayOf(), 1155487225, false)
        // If the dispatched value is not a Boolean, or is null, this cast throws before anything
        // is put into the map.
        val valid = MethodProbe.dispatch(otp, MethodProbe.VALID_ID, arrayOfNulls<Any?>(0)) as Boolean
        val boxedValid = MethodProbe.dispatch(null, MethodProbe.BOOL_BOX_ID, arrayOf<Any?>(valid)) as Boolean
        MethodProbe.dispatch(map, MethodProbe.PUT_ID, arrayOf<Any?>(validKey, boxedValid))
        val serialKey = StringDecoder.decode3(1832818890, -1908530004, 957770714, byteArrayOf(), 1937113089, false)
        val serial = MethodProbe.dispatch(otp, MethodProbe.SERIAL_ID, arrayOfNulls<Any?>(0)) as String
        MethodProbe.dispatch(map, MethodProbe.PUT_ID, arrayOf<Any?>(serialKey, serial))
        val subKey = StringDecoder.decode6(-920959899, 170550859, -525095708, 803456785, byteArrayOf(), false)
        val sub = MethodProbe.dispatch(otp, MethodProbe.SUB_ID, arrayOfNulls<Any?>(0)) as String
        MethodProbe.dispatch(map, MethodProbe.PUT_ID, arrayOf<Any?>(subKey, sub))
        // Only a Generate result carries a code. For other subtypes the map holds only the three
        // common entries, so the code key must be treated as optional by whatever reads the
        // callback.
        if (otp is MobileOtp.Generate) {
            val codeKey = StringDecoder.decode8(-1803532242, 843460363, byteArrayOf(), -12558484, -939664736, false)
            val code = MethodProbe.dispatch(otp, MethodProbe.CODE_ID, arrayOfNulls<Any?>(0)) as String
            // This write uses a different put id from the three common entries above.
            MethodProbe.dispatch(map, MethodProbe.PUT_GENERATE_ID, arrayOf<Any?>(codeKey, code))
        }
        // The callback is invoked only after every map write, so it always receives the complete
        // map.
        MethodProbe.dispatch(coordinator.callback, MethodProbe.CALLBACK_INVOKE_ID, arrayOf<Any?>(callbackKey, map))
    }
}
