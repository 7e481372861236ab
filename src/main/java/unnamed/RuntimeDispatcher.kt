package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object RuntimeDispatcher {
    const val EQUALS_ID: Int = 1
    const val EVENT_TRACE_TAG: Int = 2
    const val GET_STRING_ID: Int = 3
    const val LOG_ID: Int = 4

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        EQUALS_ID -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
        GET_STRING_ID -> receiver.toString()
        LOG_ID -> checkParameter(args[0], args[1])
        else -> null
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
