package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ServiceCalls {
    const val GET_DISPATCHER: Int = 1
    const val LOG: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
