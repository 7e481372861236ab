package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ConditionDispatcher {
    const val INFO_TEXT_GETTER: Int = 1
    const val ISSUE_REQUEST: Int = 2
    const val ISSUE_USE_CASE_GETTER: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
