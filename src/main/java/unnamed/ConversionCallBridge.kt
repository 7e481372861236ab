package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ConversionCallBridge {
    const val PARSE_INT: Int = 1
    const val TO_ARRAY: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        PARSE_INT -> Integer.parseInt(args[0] as String)
        TO_ARRAY -> (receiver as Collection<Any?>).toTypedArray()
        else -> null
    }
}
