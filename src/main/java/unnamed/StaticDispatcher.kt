package unnamed

import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StaticDispatcher {
    const val CHECK_NOT_NULL: Int = 1
    const val LOG_MESSAGE: Int = 2
    const val callCheckNotNull: Int = 3
    const val callCheckNotNullParameter: Int = 4
    const val callCheckNotNullWithMessage: Int = 5

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CHECK_NOT_NULL -> checkParameter(args[0], args.getOrNull(1))
        LOG_MESSAGE -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        callCheckNotNull -> checkParameter(args[0], args.getOrNull(1))
        callCheckNotNullParameter -> checkParameter(args[0], args.getOrNull(1))
        callCheckNotNullWithMessage -> checkParameter(args[0], args.getOrNull(1))
        else -> null
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
