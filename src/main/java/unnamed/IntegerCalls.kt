package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object IntegerCalls {
    const val toIntegerId: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        toIntegerId -> (args[0] as String).toIntOrNull()
        else -> null
    }
}
