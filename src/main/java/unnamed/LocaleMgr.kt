package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LocaleMgr {
    const val ARRAY_COPY_CODE: Int = 1
    const val FORMAT_CODE: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
