package unnamed

import android.content.Intent
import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object InstanceDispatcher {
    const val INTENT_EXTRAS: Int = 1
    const val TREE_LOG: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        INTENT_EXTRAS -> (receiver as Intent).extras
        TREE_LOG -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        else -> null
    }
}
