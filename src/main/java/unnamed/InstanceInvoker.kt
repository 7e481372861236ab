package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object InstanceInvoker {
    const val GET_INT_ID: Int = 1
    const val PUT_ID: Int = 2
    const val SET_PUSH_COUNT_ID: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        PUT_ID -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        else -> null
    }
}
