package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object SecondaryDispatcher {
    const val TAKE: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        TAKE -> (args[0] as String?)?.take(args[1] as Int)
        else -> null
    }
}
