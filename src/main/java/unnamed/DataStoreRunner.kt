package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object DataStoreRunner {
    const val loadCode: Int = 1
    const val storeCode: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
