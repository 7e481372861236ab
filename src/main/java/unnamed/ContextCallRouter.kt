package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ContextCallRouter {
    const val APPLICATION_CONTEXT: Int = 1
    const val FLOW_LAUNCH_IN: Int = 2
    const val FLOW_ON_EACH: Int = 3
    const val JOB_CANCEL: Int = 4
    const val PACKAGE_NAME: Int = 5
    const val START_ACTIVITY: Int = 6

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun route(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
