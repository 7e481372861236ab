package unnamed

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.usecase.GenerateMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object MethodProbe {
    const val BOOL_BOX_ID: Int = 1
    const val CALLBACK_INVOKE_ID: Int = 2
    const val CODE_ID: Int = 3
    const val GENERATE_ID: Int = 4
    const val GENERATE_USE_CASE_ID: Int = 5
    const val PUT_GENERATE_ID: Int = 6
    const val PUT_ID: Int = 7
    const val SERIAL_ID: Int = 8
    const val SUB_ID: Int = 9
    const val VALID_ID: Int = 10

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BOOL_BOX_ID -> args[0] as Boolean
        CALLBACK_INVOKE_ID -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        CODE_ID -> (receiver as MobileOtp.Generate).otpNumber
        GENERATE_ID -> suspendCall(args[4]) { (receiver as GenerateMobileOTPUseCase).invoke(args[0] as String, args[1] as String, args[2] as Boolean, args[3] as String) }
        GENERATE_USE_CASE_ID -> (receiver as MobileOtpUseCase).generateUseCase
        PUT_GENERATE_ID -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        PUT_ID -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        SERIAL_ID -> (receiver as MobileOtp).resultCode
        SUB_ID -> (receiver as MobileOtp).resultMsg
        VALID_ID -> (receiver as MobileOtp).isSuccess
        else -> null
    }

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
