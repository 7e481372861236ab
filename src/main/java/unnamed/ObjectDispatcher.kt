package unnamed

import android.os.Parcel
import android.os.Parcelable

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ObjectDispatcher {
    const val OP_CHECK_NOT_NULL: Int = 1
    const val OP_CLASS_LOADER: Int = 2
    const val OP_EQUALS: Int = 3
    const val OP_HASH_CODE: Int = 4
    const val OP_READ_PARCELABLE: Int = 5
    const val OP_READ_STRING: Int = 6
    const val OP_WRITE_VALUE: Int = 7

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        OP_CHECK_NOT_NULL -> checkParameter(args[0], args.getOrNull(1))
        OP_CLASS_LOADER -> (receiver as Class<*>).classLoader
        OP_EQUALS -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        OP_HASH_CODE -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        OP_READ_PARCELABLE -> (receiver as Parcel).readParcelable<Parcelable>(args[0] as ClassLoader?)
        OP_READ_STRING -> (receiver as Parcel).readString()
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

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
