package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object AnimationInvoker {
    const val lookupCode86: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        lookupCode86 -> (receiver as IntRange).last
        else -> null
    }
}
