package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ModelAccessor {
    const val CODE_CUSNM: Int = 1
    const val CODE_DEVICE_USER_MODEL: Int = 2
    const val CODE_USER_MODEL: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun access(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
