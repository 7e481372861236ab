package unnamed

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.usecase.IssueMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ConditionDispatcher {
    const val INFO_TEXT_GETTER: Int = 1
    const val ISSUE_REQUEST: Int = 2
    const val ISSUE_USE_CASE_GETTER: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        INFO_TEXT_GETTER -> (receiver as MobileOtp.Info).serialNumber
        ISSUE_REQUEST -> suspendCall(args[3]) { (receiver as IssueMobileOTPUseCase).invoke(args[0] as String, args[1] as String, args[2] as String) }
        ISSUE_USE_CASE_GETTER -> (receiver as MobileOtpUseCase).issueUseCase
        else -> null
    }

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
