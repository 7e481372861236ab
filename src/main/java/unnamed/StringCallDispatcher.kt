package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StringCallDispatcher {
    const val TO_STRING_CODE: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        TO_STRING_CODE -> receiver.toString()
        else -> null
    }
}
