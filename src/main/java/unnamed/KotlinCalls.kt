package unnamed

import kotlinx.coroutines.Dispatchers

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object KotlinCalls {
    const val GET_DISPATCHER: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_DISPATCHER -> Dispatchers.IO
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
