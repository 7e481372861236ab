package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ScopeCalls {
    const val CREATE_SCOPE: Int = 1
    const val GET_ENTRY_POINT: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
