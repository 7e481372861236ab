package unnamed

import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LogBridge {
    const val LOG_ERROR: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        LOG_ERROR -> { (receiver as Timber.Forest).e(args[0] as Throwable?); null }
        else -> null
    }
}
