package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ProvisionInvoker {
    const val CHECK_METHOD: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CHECK_METHOD -> checkProvided(args[0])
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    // A value that a @Provides method returned: null is refused, as Dagger refuses it.
    private fun checkProvided(value: Any?): Any =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
