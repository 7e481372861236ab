package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object AccessorDispatcher {
    const val GET_BIO_REGISTER: Int = 1
    const val GET_PATTERN_REGISTER: Int = 2
    const val GET_PIN_REGISTER: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun invokeAccessor(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
