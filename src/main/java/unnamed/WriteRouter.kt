package unnamed

import android.content.Intent
import android.os.Parcel

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object WriteRouter {
    const val PUT_BOOLEAN_EXTRA: Int = 1
    const val WRITE_BYTE_ARRAY: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        PUT_BOOLEAN_EXTRA -> (receiver as Intent).putExtra(args[0] as String?, args[1] as Boolean)
        WRITE_BYTE_ARRAY -> { (receiver as Parcel).writeByteArray(args[0] as ByteArray?); null }
        else -> null
    }
}
