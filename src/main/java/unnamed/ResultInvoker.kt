package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ResultInvoker {
    const val SUCCESS_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        SUCCESS_ID -> kotlin.Result.success(args[0])
        else -> null
    }
}
