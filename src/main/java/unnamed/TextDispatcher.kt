package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object TextDispatcher {
    const val BLANK_CHECK: Int = 1
    const val IS_BLANK: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BLANK_CHECK -> (args[0] as CharSequence?).isNullOrBlank()
        IS_BLANK -> (args[0] as CharSequence?).isNullOrBlank()
        else -> null
    }
}
