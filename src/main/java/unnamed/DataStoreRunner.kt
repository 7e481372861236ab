package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// storeCode/loadCode run the store and load of a data-store proxy whose calls the sites do not name: no entry.
object DataStoreRunner {
    const val loadCode: Int = 1
    const val storeCode: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
