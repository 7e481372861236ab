package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LogDispatcher {
    const val IS_EMPTY_CHECK: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        IS_EMPTY_CHECK -> (receiver as CharSequence).length
        else -> null
    }
}
