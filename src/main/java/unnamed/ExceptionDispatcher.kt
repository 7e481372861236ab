package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ExceptionDispatcher {
    const val messageCode: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        messageCode -> (receiver as Throwable).message
        else -> null
    }
}
