package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LegacyDispatcher {
    const val ArgsLookupTag: Int = 1
    const val DISPATCH_CONTAINS: Int = 2
    const val DISPATCH_EMPTY_LIST: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ArgsLookupTag -> (receiver as Lazy<*>).value
        DISPATCH_CONTAINS -> (args[0] as CharSequence).contains(args[1] as CharSequence)
        DISPATCH_EMPTY_LIST -> emptyList<Any?>()
        else -> null
    }
}
