package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object TextCalls {
    const val LOWERCASE_ID: Int = 1
    const val SUBSTRING_AFTER_ID: Int = 2
    const val SUBSTRING_BEFORE_ID: Int = 3
    const val TO_STRING_ID: Int = 4

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
