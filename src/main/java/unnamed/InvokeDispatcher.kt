package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object InvokeDispatcher {
    const val HASH_INT: Int = 1
    const val HASH_LIST: Int = 2
    const val HASH_STRING: Int = 3
    const val INTENT_PUT_EXTRA: Int = 4
    const val SET_CERT_PATTERN_ENABLED: Int = 5

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        HASH_INT -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        HASH_LIST -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        HASH_STRING -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        else -> null
    }
}
