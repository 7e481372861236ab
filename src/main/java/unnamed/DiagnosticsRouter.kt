package unnamed

import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object DiagnosticsRouter {
    const val CHECK_ARGUMENT: Int = 1
    const val LOG: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CHECK_ARGUMENT -> checkParameter(args[0], args[1])
        LOG -> { (receiver as Timber.Forest).d(args[0] as String?, *(args.getOrNull(1) as Array<out Any?>? ?: emptyArray())); null }
        else -> null
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
