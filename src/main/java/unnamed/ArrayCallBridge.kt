package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ArrayCallBridge {
    const val TO_INT_ARRAY: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        TO_INT_ARRAY -> (args[0] as Array<Int>).toIntArray()
        else -> null
    }
}
