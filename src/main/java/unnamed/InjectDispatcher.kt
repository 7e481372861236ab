package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object InjectDispatcher {
    const val injectDispatchCode: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        injectDispatchCode -> args[0]
        else -> null
    }
}
