package unnamed

import com.selrilia.domain.usecase.UpdateLoginInfoUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ObjectInvoker {
    const val GET_JSON_OBJECT_ID: Int = 1
    const val UPDATE_LOGIN_INFO_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_JSON_OBJECT_ID -> (receiver as JSONObject).getJSONObject(args[0] as String)
        UPDATE_LOGIN_INFO_ID -> suspendCall(args[1]) { (receiver as UpdateLoginInfoUseCase).invoke(args[0] as String) }
        else -> null
    }

    @JvmStatic
    fun invokeDispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
