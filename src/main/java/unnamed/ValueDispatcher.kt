package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ValueDispatcher {
    const val EVENT_TRACE_TAG: Int = 1
    const val MATCHES: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
        MATCHES -> args[0] == args[1]
        else -> null
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
