package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object JsonCallDispatcher {
    const val PROCESS_RAW_JSON: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
