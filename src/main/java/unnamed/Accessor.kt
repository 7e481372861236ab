package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object Accessor {
    const val compareIndex: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        compareIndex -> compareValues(args[0] as Comparable<Any>?, args[1] as Comparable<Any>?)
        else -> null
    }

    @JvmStatic
    fun invokeAccessor(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
