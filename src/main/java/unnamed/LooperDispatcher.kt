package unnamed

import android.os.Looper

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LooperDispatcher {
    const val LOOPER_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        LOOPER_ID -> Looper.getMainLooper()
        else -> null
    }
}
