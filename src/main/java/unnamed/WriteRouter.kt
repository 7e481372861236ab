package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object WriteRouter {
    const val PUT_BOOLEAN_EXTRA: Int = 1
    const val WRITE_BYTE_ARRAY: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
