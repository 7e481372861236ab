package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object AppLinkCalls {
    const val PHONE_NUMBER_ID: Int = 1
    const val RESOLVE_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
