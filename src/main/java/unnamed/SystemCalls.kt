package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object SystemCalls {
    const val NOW: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        NOW -> System.currentTimeMillis()
        else -> null
    }
}
