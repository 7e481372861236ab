package unnamed

import android.app.Activity

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LogTracer {
    const val ACTIVITY_INSTANCE_CALL: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ACTIVITY_INSTANCE_CALL -> { (receiver as Activity).finish(); null }
        else -> null
    }
}
