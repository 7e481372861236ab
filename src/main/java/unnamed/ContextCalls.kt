package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ContextCalls {
    const val GET_SHARED_PREFERENCES: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
