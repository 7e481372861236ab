package unnamed

import com.selrilia.domain.DomainResult

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ResultDispatcher {
    const val IS_FAILURE: Int = 1
    const val RESULT_BITMAP: Int = 2
    const val SUCCESS_VALUE_ID: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        IS_FAILURE -> args[0] is Throwable
        SUCCESS_VALUE_ID -> (receiver as DomainResult.Success<*>).data
        else -> null
    }
}
