package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StdlibCalls {
    const val CONTAINS: Int = 1
    const val SUBSTRING: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        SUBSTRING -> if (args.size >= 2) (receiver as String).substring(args[0] as Int, args[1] as Int) else (receiver as String).substring(args[0] as Int)
        else -> null
    }
}
