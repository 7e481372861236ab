package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object VersionDispatcher {
    const val VERSION_REQUEST: Int = 1
    const val VERSION_TEXT_GETTER: Int = 2
    const val VERSION_USE_CASE_GETTER: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
