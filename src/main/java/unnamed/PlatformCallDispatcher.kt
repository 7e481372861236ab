package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// OPEN_SCREEN/OPEN_MENU open a screen of the shared platform (SHSharedPlatform, not built yet): no entry until it is.
object PlatformCallDispatcher {
    const val OPEN_MENU: Int = 1
    const val OPEN_SCREEN: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
