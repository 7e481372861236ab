package unnamed

import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object EventTracer {
    const val EVENT_TRACE_TAG: Int = 1
    const val HAS_NEXT_CODE: Int = 2
    const val ITERATOR_CODE: Int = 3
    const val LOG_CODE: Int = 4
    const val NEXT_CODE: Int = 5
    const val SERIALIZE_CODE: Int = 6
    const val TO_STRING_CODE: Int = 7

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
        HAS_NEXT_CODE -> (receiver as Iterator<*>).hasNext()
        ITERATOR_CODE -> (receiver as Iterable<*>).iterator()
        LOG_CODE -> { Timber.d(args[0] as String?, *(args.getOrNull(1) as Array<out Any?>? ?: emptyArray())); null }
        NEXT_CODE -> (receiver as Iterator<*>).next()
        SERIALIZE_CODE -> receiver.toString()
        TO_STRING_CODE -> receiver.toString()
        else -> null
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
