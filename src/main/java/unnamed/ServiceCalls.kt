package unnamed

import kotlinx.coroutines.Dispatchers

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ServiceCalls {
    const val GET_DISPATCHER: Int = 1
    const val LOG: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_DISPATCHER -> Dispatchers.IO
        LOG -> checkParameter(args[0], args[1])
        else -> null
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
