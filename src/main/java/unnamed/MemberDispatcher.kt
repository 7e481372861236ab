package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object MemberDispatcher {
    const val CHARSET_ID: Int = 1
    const val CHECK_SELF_PERMISSION: Int = 2
    const val ENCODE_CUSTOM_JSON: Int = 3
    const val ITERABLE_TO_LIST: Int = 4
    const val MIN_LENGTH_ID: Int = 5
    const val RECOGNIZE_TYPE_ID: Int = 6
    const val URI_BUILDER_AUTHORITY: Int = 7
    const val URI_BUILDER_SCHEME: Int = 8

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
