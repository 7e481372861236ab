package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StaticCallDispatcher {
    const val ACTIVITY_EVENT: Int = 1
    const val RESOURCES_EVENT: Int = 2
    const val STRING_MATCH: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ACTIVITY_EVENT -> checkParameter(args[0], args[1])
        RESOURCES_EVENT -> checkParameter(args[0], args[1])
        STRING_MATCH -> args[0] == args[1]
        else -> null
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
