package unnamed

import android.os.Parcel
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object Tracer {
    const val CHAR_SEQUENCE_LENGTH: Int = 1
    const val CHECK_ID: Int = 2
    const val CHECK_RESULT: Int = 3
    const val ENTER_ID: Int = 4
    const val EVENT_TRACE_CALL: Int = 5
    const val EVENT_TRACE_TAG: Int = 6
    const val EVENT_TRACE_TAG_ALT: Int = 7
    const val EXIT_ID: Int = 8
    const val GET_INT: Int = 9
    const val GET_TYPE: Int = 10
    const val LOG_ID: Int = 11
    const val LogTag: Int = 12
    const val OP_READ_VALUE: Int = 13
    const val OP_WRITE_VALUE: Int = 14

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CHAR_SEQUENCE_LENGTH -> (receiver as CharSequence).length
        CHECK_ID -> args[0] == args[1]
        CHECK_RESULT -> receiver as Boolean
        ENTER_ID -> COROUTINE_SUSPENDED
        EVENT_TRACE_CALL -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
        EVENT_TRACE_TAG_ALT -> checkParameter(args[0], args[1])
        EXIT_ID -> { throwOnFailure(args[0]); null }
        GET_INT -> (receiver as Number).toInt()
        GET_TYPE -> receiver as Number
        LOG_ID -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        LogTag -> checkParameter(args[0], args[1])
        OP_READ_VALUE -> (receiver as Parcel).readString()
        OP_WRITE_VALUE -> { writeParcelValue(receiver as Parcel, args[0]); null }
        else -> null
    }

    // A failed kotlin.Result as a coroutine hands it on: its exception is thrown.
    private fun throwOnFailure(value: Any?) {
        if (value != null && value.javaClass.name == "kotlin.Result\$Failure") throw value.javaClass.getField("exception").get(value) as Throwable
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
