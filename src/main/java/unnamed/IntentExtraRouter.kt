package unnamed

import android.content.Intent

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object IntentExtraRouter {
    const val PUT_STRING_EXTRA: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        PUT_STRING_EXTRA -> (receiver as Intent).putExtra(args[0] as String?, args[1] as String?)
        else -> null
    }
}
