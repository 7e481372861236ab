package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ListCallDispatcher {
    const val GET_OR_NULL_CODE: Int = 1
    const val SPLIT_CODE: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun dispatchCall(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
