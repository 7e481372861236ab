package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StringInvoker {
    const val callCode118: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        callCode118 -> (receiver as IntRange).first
        else -> null
    }
}
