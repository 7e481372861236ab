package unnamed

import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ModelCallDispatcher {
    const val deepLinkMenuId: Int = 1
    const val deepLinkMenuParam: Int = 2
    const val timberLog: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        timberLog -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        else -> null
    }
}
