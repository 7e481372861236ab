package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ModelCallDispatcher {
    const val deepLinkMenuId: Int = 1
    const val deepLinkMenuParam: Int = 2
    const val timberLog: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
