package unnamed

import kotlinx.coroutines.Dispatchers

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CallTable {
    const val DISPATCHER_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        DISPATCHER_ID -> Dispatchers.IO
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
