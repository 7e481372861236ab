package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ReviewDispatcher {
    const val createManagerCall: Int = 1
    const val launchFlowCall: Int = 2
    const val requestFlowCall: Int = 3
    const val taskResultCall: Int = 4
    const val taskSuccessCall: Int = 5

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
