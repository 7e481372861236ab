package unnamed

import android.os.Parcel

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ReadRouter {
    const val READ_BYTE_ARRAY: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        READ_BYTE_ARRAY -> (receiver as Parcel).createByteArray()
        else -> null
    }
}
