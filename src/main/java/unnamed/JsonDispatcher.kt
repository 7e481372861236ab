package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object JsonDispatcher {
    const val OP_ARRAY_PUT: Int = 1
    const val PUT_ID: Int = 2
    const val jsonEntryCall: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        PUT_ID -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
