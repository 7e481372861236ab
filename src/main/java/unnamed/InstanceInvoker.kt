package unnamed

import com.selrilia.domain.usecase.SetPushCountUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object InstanceInvoker {
    const val GET_INT_ID: Int = 1
    const val PUT_ID: Int = 2
    const val SET_PUSH_COUNT_ID: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_INT_ID -> (receiver as JSONObject).optInt(args[0] as String)
        PUT_ID -> (receiver as JSONObject).put(args[0] as String, args[1])
        SET_PUSH_COUNT_ID -> suspendCall(args[1]) { (receiver as SetPushCountUseCase).invoke(args[0] as Int) }
        else -> null
    }

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
