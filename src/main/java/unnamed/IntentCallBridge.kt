package unnamed

import android.content.Intent

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object IntentCallBridge {
    const val STRING_PAIR_CALL: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        STRING_PAIR_CALL -> (receiver as Intent).putExtra(args[0] as String?, args[1] as String?)
        else -> null
    }
}
