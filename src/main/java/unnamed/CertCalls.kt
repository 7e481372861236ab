package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CertCalls {
    const val GET_PUBLIC_KEY: Int = 1
    const val ISSUE_CERT: Int = 2
    const val REVOKE_CERT: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
