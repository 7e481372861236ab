package unnamed

import com.selrilia.domain.model.SignUpCompleteModel
import com.selrilia.domain.usecase.CompleteSignUpUseCase
import com.selrilia.domain.usecase.ExtendSessionUseCase
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object UseCaseDispatcher {
    const val COMPLETE_SIGN_UP_ID: Int = 1
    const val ExtendSessionUseCase_invoke: Int = 2
    const val INVOKE_ID: Int = 3
    const val SOUND_ID: Int = 4

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        COMPLETE_SIGN_UP_ID -> suspendCall(args[1]) { (receiver as CompleteSignUpUseCase).invoke(args[0] as SignUpCompleteModel) }
        ExtendSessionUseCase_invoke -> suspendCall(args[0]) { (receiver as ExtendSessionUseCase).invoke() }
        INVOKE_ID -> suspendCall(args[0]) { (receiver as MakeReductionSignLoginContentUseCase).invoke() }
        else -> null
    }

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
