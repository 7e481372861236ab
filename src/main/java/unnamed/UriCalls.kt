package unnamed

import android.net.Uri

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object UriCalls {
    const val DECODE_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        DECODE_ID -> Uri.decode(args[0] as String)
        else -> null
    }
}
