package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object RuntimeInvoker {
    const val PAIR_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        PAIR_ID -> Pair(args[0], args[1])
        else -> null
    }
}
