package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LibraryCalls {
    const val ADD: Int = 1
    const val EQUALS: Int = 2
    const val HAS_NEXT: Int = 3
    const val INT_VALUE: Int = 4
    const val ITERATOR: Int = 5
    const val NEXT: Int = 6
    const val STRING_WITH_COUNT: Int = 7
    const val TO_INT_OR_NULL: Int = 8

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ADD -> (receiver as MutableCollection<Any?>).add(args[0])
        EQUALS -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        HAS_NEXT -> (receiver as Iterator<*>).hasNext()
        INT_VALUE -> (receiver as Number).toInt()
        ITERATOR -> (receiver as Iterable<*>).iterator()
        NEXT -> (receiver as Iterator<*>).next()
        STRING_WITH_COUNT -> args[0].toString()
        TO_INT_OR_NULL -> (args[0] as String).toIntOrNull()
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
