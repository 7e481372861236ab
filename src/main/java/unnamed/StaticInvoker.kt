package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StaticInvoker {
    const val CHECK_NOT_NULL_ID: Int = 1
    const val DISPATCHER: Int = 2
    const val ENTER_ID: Int = 3
    const val EXIT_ID: Int = 4

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
