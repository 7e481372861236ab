package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object BoxingCallBridge {
    const val BOX_INT: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BOX_INT -> args[0] as Int
        else -> null
    }
}
