package unnamed

import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object TraceLogger {
    const val EVENT_MISSING_VALUE_TAG: Int = 1
    const val EVENT_TRACE_TAG: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, vararg arguments: Any?): Any? {
        // Called both with an argument array and with spread arguments.
        val args = if (arguments.size == 1 && arguments[0] is Array<*>) arguments[0] as Array<out Any?> else arguments
        return when (code) {
            EVENT_MISSING_VALUE_TAG -> checkParameter(args[0], args[1])
            EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
            else -> null
        }
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }

    // A log line of a recognition step: its tag, the card type and a message.
    @JvmStatic
    fun log(tag: Any?, type: Any?, message: Any?) {
        Timber.d("%s %s %s", tag, type, message)
    }
}
