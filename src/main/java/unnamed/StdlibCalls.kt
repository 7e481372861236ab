package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StdlibCalls {
    const val CONTAINS: Int = 1
    const val SUBSTRING: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CONTAINS -> (receiver as ClosedRange<Int>).contains(args[0] as Int)
        SUBSTRING -> (args[0] as String).substring(args[1] as Int)
        else -> null
    }
}
