package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ValueInvoker {
    const val BOOLEAN_VALUE: Int = 1
    const val NOT_NULL_CHECK: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BOOLEAN_VALUE -> receiver as Boolean
        NOT_NULL_CHECK -> checkParameter(args[0], args[1])
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
