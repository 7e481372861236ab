package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CharInvoker {
    const val dispatchKey182: Int = 1
    const val releaseCode: Int = 2
    const val resetCode: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
