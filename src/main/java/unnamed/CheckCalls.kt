package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CheckCalls {
    const val checkResultId: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        checkResultId -> checkParameter(args[0], args[1])
        else -> null
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
