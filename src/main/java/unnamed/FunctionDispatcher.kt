package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object FunctionDispatcher {
    const val INVOKE_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        INVOKE_ID -> when (args.size) {
            0 -> (receiver as Function0<Any?>).invoke()
            1 -> (receiver as Function1<Any?, Any?>).invoke(args[0])
            else -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        }
        else -> null
    }
}
