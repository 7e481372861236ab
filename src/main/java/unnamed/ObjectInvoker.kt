package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ObjectInvoker {
    const val GET_JSON_OBJECT_ID: Int = 1
    const val UPDATE_LOGIN_INFO_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun invokeDispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
