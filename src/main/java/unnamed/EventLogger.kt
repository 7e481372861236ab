package unnamed

import android.os.Parcel
import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object EventLogger {
    const val OP_ARE_EQUAL: Int = 1
    const val OP_HASH_CODE: Int = 2
    const val OP_READ_INT: Int = 3
    const val OP_READ_STRING: Int = 4
    const val OP_WRITE_INT: Int = 5
    const val OP_WRITE_VALUE: Int = 6

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        OP_ARE_EQUAL -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        OP_HASH_CODE -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        OP_READ_INT -> (receiver as Parcel).readInt()
        OP_READ_STRING -> (receiver as Parcel).readString()
        OP_WRITE_INT -> { (receiver as Parcel).writeInt(args[0] as Int); null }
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

    // An analytics event with its parameters, written to the log.
    @JvmStatic
    fun log(event: Any?, params: Map<*, *>?) {
        Timber.d("%s %s", event, params)
    }
}
