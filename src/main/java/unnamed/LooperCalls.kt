package unnamed

import android.os.Looper

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LooperCalls {
    const val GET_MAIN_LOOPER: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_MAIN_LOOPER -> Looper.getMainLooper()
        else -> null
    }
}
