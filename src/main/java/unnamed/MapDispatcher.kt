package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object MapDispatcher {
    const val MAP_GET: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        MAP_GET -> (receiver as Map<Any?, Any?>)[args[0]]
        else -> null
    }
}
