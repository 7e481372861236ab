package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StaticCallDispatcher {
    const val ACTIVITY_EVENT: Int = 1
    const val RESOURCES_EVENT: Int = 2
    const val STRING_MATCH: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
