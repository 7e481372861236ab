package unnamed

import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object MethodTracer {
    const val TIMBER_LOG: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        TIMBER_LOG -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        else -> null
    }
}
