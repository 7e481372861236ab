package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object IntrinsicsDispatcher {
    const val ARE_EQUAL: Int = 1
    const val EQUALS: Int = 2
    const val HASH_CODE: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ARE_EQUAL -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        EQUALS -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        HASH_CODE -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        else -> null
    }
}
