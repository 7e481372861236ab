package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CoroutineCallTable {
    const val DELAY_ID: Int = 1
    const val SCROLL_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
