package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ListCallDispatcher {
    const val GET_OR_NULL_CODE: Int = 1
    const val SPLIT_CODE: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_OR_NULL_CODE -> (args[0] as List<*>).getOrNull(args[1] as Int)
        SPLIT_CODE -> (args[0] as CharSequence).split(*(args[1] as Array<out String>), ignoreCase = args[2] as Boolean, limit = args[3] as Int)
        else -> null
    }

    @JvmStatic
    fun dispatchCall(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
