package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StringCalls {
    const val formatId: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        formatId -> String.format(args[0] as String, *(args[1] as Array<out Any?>))
        else -> null
    }
}
