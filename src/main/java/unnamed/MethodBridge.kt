package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object MethodBridge {
    const val BOOLEAN_VALUE: Int = 1
    const val INT_VALUE: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BOOLEAN_VALUE -> receiver as Boolean
        INT_VALUE -> (receiver as Number).toInt()
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
