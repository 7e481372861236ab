package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object Invoker {
    const val FIRST_ACCESSOR: Int = 1
    const val SECOND_ACCESSOR: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        FIRST_ACCESSOR -> (receiver as Pair<*, *>).first
        SECOND_ACCESSOR -> (receiver as Pair<*, *>).second
        else -> null
    }

    @JvmStatic
    fun invokeAccessor(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
