package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object BoxingCallDispatcher {
    const val BOX_BOOLEAN_TAG: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BOX_BOOLEAN_TAG -> args[0] as Boolean
        else -> null
    }
}
