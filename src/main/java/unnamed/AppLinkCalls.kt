package unnamed

import com.selrilia.domain.model.AppLinkModel
import com.selrilia.domain.usecase.AppLinkUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object AppLinkCalls {
    const val PHONE_NUMBER_ID: Int = 1
    const val RESOLVE_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        PHONE_NUMBER_ID -> (receiver as AppLinkModel.PhoneCall).phoneNum
        RESOLVE_ID -> suspendCall(args[2]) { (receiver as AppLinkUseCase).invoke(args[0] as String, args[1] as String) }
        else -> null
    }

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
