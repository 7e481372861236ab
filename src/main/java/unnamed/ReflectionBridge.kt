package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ReflectionBridge {
    const val BOOLEAN_VALUE: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BOOLEAN_VALUE -> receiver as Boolean?
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
