package unnamed

import android.os.Parcel
import android.os.Parcelable

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ParcelDispatcher {
    const val lookupCode167: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        lookupCode167 -> (receiver as Parcelable.Creator<*>).createFromParcel(args[0] as Parcel)
        else -> null
    }
}
