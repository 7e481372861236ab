package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StringDispatcher {
    const val EXCEPTION_MESSAGE: Int = 1
    const val SUBSTRING: Int = 2
    const val transformStringCall: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        EXCEPTION_MESSAGE -> (receiver as Throwable).message
        SUBSTRING -> if (args.size >= 2) (receiver as String).substring(args[0] as Int, args[1] as Int) else (receiver as String).substring(args[0] as Int)
        transformStringCall -> checkProvided(args[0])
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    // A value that a @Provides method returned: null is refused, as Dagger refuses it.
    private fun checkProvided(value: Any?): Any =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
