package unnamed

import com.selrilia.domain.usecase.GetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object AccessorDispatcher {
    const val GET_BIO_REGISTER: Int = 1
    const val GET_PATTERN_REGISTER: Int = 2
    const val GET_PIN_REGISTER: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_BIO_REGISTER -> suspendCall(args[0]) { (receiver as GetSAuthBioRegisterUseCase).invoke() }
        GET_PATTERN_REGISTER -> suspendCall(args[0]) { (receiver as GetSAuthPatternRegisterUseCase).invoke() }
        GET_PIN_REGISTER -> suspendCall(args[0]) { (receiver as GetSAuthPinRegisterUseCase).invoke() }
        else -> null
    }

    @JvmStatic
    fun invokeAccessor(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
