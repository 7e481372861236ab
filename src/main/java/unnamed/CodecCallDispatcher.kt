package unnamed

import android.util.Base64

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CodecCallDispatcher {
    const val STRING_TO_BYTES: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        STRING_TO_BYTES -> (args[0] as String?)?.let { Base64.decode(it, args[1] as Int) }
        else -> null
    }
}
