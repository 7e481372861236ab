package unnamed

import android.os.Parcel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object OpDispatcher {
    const val EQUALS_OP: Int = 1
    const val EVENT_TRACE_TAG: Int = 2
    const val HASH_OP: Int = 3
    const val LAUNCH: Int = 4
    const val LOG_OP: Int = 5
    const val OP_ARE_EQUAL: Int = 6
    const val OP_HASH_CODE: Int = 7
    const val OP_INVOKE: Int = 8
    const val OP_READ_INT: Int = 9
    const val OP_READ_STRING: Int = 10
    const val OP_WRITE_INT: Int = 11
    const val OP_WRITE_VALUE: Int = 12
    const val READ_STRING: Int = 13

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, vararg arguments: Any?): Any? {
        // Called both with an argument array and with spread arguments.
        val args = if (arguments.size == 1 && arguments[0] is Array<*>) arguments[0] as Array<out Any?> else arguments
        return when (code) {
            EQUALS_OP -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
            EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
            HASH_OP -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
            LAUNCH -> (args[0] as CoroutineScope).launch((args[1] as CoroutineContext?) ?: EmptyCoroutineContext, (args[2] as CoroutineStart?) ?: CoroutineStart.DEFAULT, args[3] as suspend CoroutineScope.() -> Unit)
            LOG_OP -> { (receiver as Timber.Forest? ?: Timber.Forest).d(args[0] as String?, *(args.getOrNull(1) as Array<out Any?>? ?: emptyArray())); null }
            OP_ARE_EQUAL -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
            OP_HASH_CODE -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
            OP_INVOKE -> when (args.size) {
                0 -> (receiver as Function0<Any?>).invoke()
                1 -> (receiver as Function1<Any?, Any?>).invoke(args[0])
                else -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
            }
            OP_READ_INT -> (receiver as Parcel).readInt()
            OP_READ_STRING -> (receiver as Parcel).readString()
            OP_WRITE_INT -> { (receiver as Parcel).writeInt(args[0] as Int); null }
            OP_WRITE_VALUE -> { writeParcelValue(receiver as Parcel, args[0]); null }
            READ_STRING -> (receiver as Parcel).readString()
            else -> null
        }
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
