package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object MethodProbe {
    const val BOOL_BOX_ID: Int = 1
    const val CALLBACK_INVOKE_ID: Int = 2
    const val CODE_ID: Int = 3
    const val GENERATE_ID: Int = 4
    const val GENERATE_USE_CASE_ID: Int = 5
    const val PUT_GENERATE_ID: Int = 6
    const val PUT_ID: Int = 7
    const val SERIAL_ID: Int = 8
    const val SUB_ID: Int = 9
    const val VALID_ID: Int = 10

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BOOL_BOX_ID -> args[0] as Boolean
        CALLBACK_INVOKE_ID -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        PUT_GENERATE_ID -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        PUT_ID -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        else -> null
    }
}
