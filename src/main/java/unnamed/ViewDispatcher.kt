package unnamed

import android.view.View

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ViewDispatcher {
    const val SET_VISIBILITY: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        SET_VISIBILITY -> { (receiver as View).visibility = args[0] as Int; null }
        else -> null
    }
}
