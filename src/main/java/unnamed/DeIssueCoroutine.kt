/*
 * De-issues the mobile OTP identified by otpSerial, copies three fields of the returned MobileOtp
 * into a new map and passes that map to the coordinator's callback under callbackKey. The de-issue
 * use case is fetched from mobileOtpUseCase by dispatch code and receives otpSerial along with the
 * continuation, so run suspends until de-issue finishes. Field reads, boxing, map writes and the
 * callback invocation all go through MethodProbe.dispatch with numeric ids.
 */
package unnamed

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.usecase.DeIssueMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DeIssueCoroutine(private val mobileOtpUseCase: MobileOtpUseCase, private val otpSerial: String, private val coordinator: MobileOtpCoordinator, private val callbackKey: String) {
    suspend fun run() {
        val deIssueUseCase = MethodDispatcher2.dispatch(mobileOtpUseCase, MethodDispatcher2.DE_ISSUE_USE_CASE_CODE, arrayOfNulls<Any?>(if (StringDecoder.decode2(996349763, byteArrayOf(-106), -1368216220, -1978401346, false).toInt() > 1) 1 else 0)) as DeIssueMobileOTPUseCase
        // The use case takes the current continuation as its last argument and may suspend
        val otp = suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> MethodDispatcher2.dispatch(deIssueUseCase, MethodDispatcher2.DE_ISSUE_CODE, arrayOfNulls<Any?>(if (StringDecoder.decode8(2020339220, -1046042683, byteArrayOf(), -678559832, 1625072868, false).toInt() <= 3) 2 else 3).apply { this[if (StringDecoder.decode2(996349763, byteArrayOf(-106), -1368216220, -1978401346, false).toInt() > 1) 1 else 0] = otpSerial; this[if (StringDecoder.decode7(-1789215523, byteArrayOf(35), 1594024058, false).toInt() > 0) 1 else 0] = continuation }) } as MobileOtp
        // A new map is created on each run, so results from separate runs never share entries.
        val map = HashMap<String, Any>()
        val validKey = StringDecoder.decode10(521808809, -1553003597, byteArrayOf(), 528394656, false)
        // If dispatch returns null or the wrong type, the cast throws and the callback is never
        // reached.
        val valid = MethodProbe.dispatch(otp, MethodProbe.VALID_ID, arrayOfNulls<Any?>(0)) as Boolean
        val boxedValid = MethodProbe.dispatch(null, MethodProbe.BOOL_BOX_ID, arrayOf<Any?>(valid)) as Boolean
        MethodProbe.dispatch(map, MethodProbe.PUT_ID, arrayOf<Any?>(validKey, boxedValid))
        val serialKey = StringDecoder.decode5(-1053253279, byteArrayOf(), -275783451, -2052829650, 987892437, false)
        val serial = MethodProbe.dispatch(otp, MethodProbe.SERIAL_ID, arrayOfNulls<Any?>(0)) as String
        MethodProbe.dispatch(map, MethodProbe.PUT_ID, arrayOf<Any?>(serialKey, serial))
        val subKey = StringDecoder.decode9(byteArrayOf(), -1393605395, 1884622557, -43212019, false)
        val sub = MethodProbe.dispatch(otp, MethodProbe.SUB_ID, arrayOfNulls<Any?>(0)) as String
        MethodProbe.dispatch(map, MethodProbe.PUT_ID, arrayOf<Any?>(subKey, sub))
        // The callback is invoked through dispatch on the coordinator's callback property, with
        // callbackKey first and the map second.
        MethodProbe.dispatch(coordinator.callback, MethodProbe.CALLBACK_INVOKE_ID, arrayOf<Any?>(callbackKey, map))
    }
}
