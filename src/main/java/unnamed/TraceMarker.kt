package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object TraceMarker {
    const val GET_VALUE: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_VALUE -> (receiver as Map<Any?, Any?>)[args[0]]
        else -> null
    }
}
