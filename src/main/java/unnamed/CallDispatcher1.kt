package unnamed

import com.selrilia.domain.DomainResult
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CallDispatcher1 {
    const val CONTEXT_CALL_CODE: Int = 1
    const val DECODE_BEGIN_ID: Int = 2
    const val DECODE_ELEMENT_ID: Int = 3
    const val DECODE_INDEX_ID: Int = 4
    const val ENCODE_BEGIN_ID: Int = 5
    const val ENCODE_ELEMENT_ID: Int = 6
    const val END_STRUCTURE_ID: Int = 7
    const val ERROR_MESSAGE_ID: Int = 8
    const val EVENT_TRACE_TAG: Int = 9
    const val FAILURE_ERROR_ID: Int = 10
    const val LENGTH_CODE: Int = 11
    const val RESULT_CALL_CODE: Int = 12
    const val SUCCESS_OUTPUT_ID: Int = 13

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, vararg arguments: Any?): Any? {
        // Called both with an argument array and with spread arguments.
        val args = if (arguments.size == 1 && arguments[0] is Array<*>) arguments[0] as Array<out Any?> else arguments
        return when (code) {
            CONTEXT_CALL_CODE -> checkParameter(args[0], args[1])
            DECODE_BEGIN_ID -> (receiver as Decoder).beginStructure(args[0] as SerialDescriptor)
            DECODE_ELEMENT_ID -> (receiver as CompositeDecoder).decodeNullableSerializableElement(args[0] as SerialDescriptor, args[1] as Int, args[2] as DeserializationStrategy<Any?>, args[3])
            DECODE_INDEX_ID -> (receiver as CompositeDecoder).decodeElementIndex(args[0] as SerialDescriptor)
            ENCODE_BEGIN_ID -> (receiver as Encoder).beginStructure(args[0] as SerialDescriptor)
            ENCODE_ELEMENT_ID -> { (receiver as CompositeEncoder).encodeNullableSerializableElement(args[0] as SerialDescriptor, args[1] as Int, args[2] as SerializationStrategy<Any?>, args[3]); null }
            END_STRUCTURE_ID -> { (receiver as CompositeEncoder).endStructure(args[0] as SerialDescriptor); null }
            ERROR_MESSAGE_ID -> (receiver as Throwable).message
            EVENT_TRACE_TAG -> checkParameter(args[0], args[1])
            FAILURE_ERROR_ID -> (receiver as DomainResult.Failure).error
            LENGTH_CODE -> (receiver as CharSequence).length
            RESULT_CALL_CODE -> args[0].toString()
            SUCCESS_OUTPUT_ID -> (receiver as DomainResult.Success<*>).data
            else -> null
        }
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
