package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ArrayCalls {
    const val resizeArrayId: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        resizeArrayId -> arrayOfNulls<Any?>(args[0] as Int)
        else -> null
    }
}
