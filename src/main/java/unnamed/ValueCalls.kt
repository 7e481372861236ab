package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ValueCalls {
    const val ERROR_CODE: Int = 1
    const val PUT_BOOLEAN: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
