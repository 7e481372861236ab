package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StatusDispatcher {
    const val HASH_CODE_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        HASH_CODE_ID -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        else -> null
    }
}
