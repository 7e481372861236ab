package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CoreCallBridge {
    const val ADD: Int = 1
    const val HAS_NEXT: Int = 2
    const val ITERATOR: Int = 3
    const val NEXT: Int = 4

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ADD -> (receiver as MutableCollection<Any?>).add(args[0])
        HAS_NEXT -> (receiver as Iterator<*>).hasNext()
        ITERATOR -> (receiver as Iterable<*>).iterator()
        NEXT -> (receiver as Iterator<*>).next()
        else -> null
    }
}
