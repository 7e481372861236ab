package unnamed

import android.content.Intent

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object IntentFlagRouter {
    const val APPLY_FLAGS: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        APPLY_FLAGS -> (receiver as Intent).addFlags(args[0] as Int)
        else -> null
    }
}
