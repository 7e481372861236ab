package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object PropertyAccessor {
    const val CODE_BIRYR_MMDD: Int = 1
    const val CODE_DEVICE_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun access(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
