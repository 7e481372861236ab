package unnamed

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.usecase.GetVersionMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object VersionDispatcher {
    const val VERSION_REQUEST: Int = 1
    const val VERSION_TEXT_GETTER: Int = 2
    const val VERSION_USE_CASE_GETTER: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        VERSION_REQUEST -> suspendCall(args[0]) { (receiver as GetVersionMobileOTPUseCase).invoke() }
        VERSION_TEXT_GETTER -> (receiver as MobileOtp.Version).version
        VERSION_USE_CASE_GETTER -> (receiver as MobileOtpUseCase).getVersionUseCase
        else -> null
    }

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
