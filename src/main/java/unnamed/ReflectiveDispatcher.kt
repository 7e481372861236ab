package unnamed

import android.os.Parcel

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ReflectiveDispatcher {
    const val OP_READ_VALUE: Int = 1
    const val OP_WRITE_VALUE: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        OP_READ_VALUE -> (receiver as Parcel).readValue(args.getOrNull(0) as ClassLoader?)
        OP_WRITE_VALUE -> { writeParcelValue(receiver as Parcel, args[0]); null }
        else -> null
    }

    // Strings and ints are written as such, so that readString/readInt read them back; the rest as values.
    private fun writeParcelValue(parcel: Parcel, value: Any?) {
        when (value) {
            null, is String -> parcel.writeString(value as String?)
            is Int -> parcel.writeInt(value)
            else -> parcel.writeValue(value)
        }
    }
}
