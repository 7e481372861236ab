/*
 * Converts a SolResponsePayload<T> to and from a structure with two elements: the header, handled
 * by SolResponseHeader's generated serializer, and the body, handled by the supplied
 * dataSerializer. To serialize, it asks a dispatcher for a composite encoder, writes the header
 * and then the body, and ends the structure. To deserialize, it accepts only JSON decoders and
 * reads the elements in whatever order the input gives them. A header is required, and a body that
 * fails to decode is kept aside until the header shows whether that failure is fatal. The
 * descriptor's element order and the two index constants must stay in step.
 */
package com.selrilia.data.remote.model.serializer

import com.selrilia.data.remote.model.SolResponseHeader
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import unnamed.StringDecoder
import unnamed.CallDispatcher1
import unnamed.CallDispatcher3
import unnamed.CallDispatcher4

/**
 * Generic over T so one serializer class can wrap any body type; the element serializer is given
 * at construction and used both ways.
 */
class SolResponseSerializer<T : Any>(private val dataSerializer: KSerializer<T>) : KSerializer<SolResponsePayload<T>> {
    /**
     * Elements get indices in the order they are declared: the header first gives 0 and the body
     * second gives 1, matching HEADER_INDEX and BODY_INDEX. Swapping them would make encode and
     * decode use the wrong slots.
     */
    override val descriptor : kotlinx.serialization.descriptors.SerialDescriptor = buildClassSerialDescriptor(StringDecoder.decodeC(byteArrayOf(), 1804579083, -2125158045, 666044834, -888937309, false)) {
        var descriptor1 : kotlinx.serialization.descriptors.SerialDescriptor = dataSerializer.descriptor
        `element`((StringDecoder.decodeD(-2008360488, 451424447, byteArrayOf(), false)), (SolResponseHeader.Companion.serializer().descriptor))
        `element`((StringDecoder.decodeE(308660105, -1140461443, byteArrayOf(), 1030989841, -89696238, false)), descriptor1)
    }

    override fun serialize(encoder : kotlinx.serialization.encoding.Encoder, payload : SolResponsePayload<T>) {
        var payloadDescriptor : kotlinx.serialization.descriptors.SerialDescriptor = descriptor
        var compositeEncoder : kotlinx.serialization.encoding.CompositeEncoder = run {
            var descriptor2 : kotlinx.serialization.descriptors.SerialDescriptor = payloadDescriptor
            var int1 : Int = Integer.parseInt(StringDecoder.decodeE(132710481, -742949423, byteArrayOf(), 67099191, 670088009, false))
            // The encoder and an argument array holding the descriptor go to the dispatcher. Its
            // result is cast to CompositeEncoder, so any other return type fails here with
            // ClassCastException before anything is written.
            val result = CallDispatcher1.dispatch(encoder, CallDispatcher1.ENCODE_BEGIN_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeD(-816843462, -1106951199, byteArrayOf(), false)) > 0) 1 else 0).apply {
                this[if (Integer.parseInt(StringDecoder.decodeE(132710481, -742949423, byteArrayOf(), 67099191, 670088009, false)) > 1) 1 else 0] = descriptor2
            }) as kotlinx.serialization.encoding.CompositeEncoder
            result
        } as kotlinx.serialization.encoding.CompositeEncoder
        var k2 : Int = Integer.parseInt(StringDecoder.decodeE(132710481, -742949423, byteArrayOf(), 67099191, 670088009, false))
        // The header is written first at index 0 with the header's own serializer.
        CallDispatcher1.dispatch(compositeEncoder, CallDispatcher1.ENCODE_ELEMENT_ID, arrayOf<Any?>(payloadDescriptor, HEADER_INDEX, SolResponseHeader.Companion.serializer(), payload.header))
        // The body goes at index 1 through the caller's dataSerializer.
        CallDispatcher1.dispatch(compositeEncoder, CallDispatcher1.ENCODE_ELEMENT_ID, arrayOf<Any?>(payloadDescriptor, BODY_INDEX, dataSerializer, payload.body))
        // Ends the structure only after both elements are written.
        CallDispatcher1.dispatch(compositeEncoder, CallDispatcher1.END_STRUCTURE_ID, arrayOf<Any>(payloadDescriptor))
    }

    override fun deserialize(decoder : kotlinx.serialization.encoding.Decoder) : SolResponsePayload<T> {
        // Any decoder that is not a JsonDecoder is rejected with IllegalArgumentException. Its
        // message is the dispatcher result cast to String.
        if (decoder !is kotlinx.serialization.json.JsonDecoder) {
            val result = CallDispatcher4.dispatch(StringDecoder.decodeF(byteArrayOf(), 523131462, 1755922192, -480618783, false), CallDispatcher4.FORMAT_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeE(132710481, -742949423, byteArrayOf(), 67099191, 670088009, false)) > 1) 1 else 0)) as String
            throw java.lang.IllegalArgumentException(result)
        }
        var payloadDescriptor : kotlinx.serialization.descriptors.SerialDescriptor = descriptor
        var int1 : Int = Integer.parseInt(StringDecoder.decodeE(132710481, -742949423, byteArrayOf(), 67099191, 670088009, false))
        // Opens the composite decoder the same way serialize opens its encoder, with the result
        // cast to CompositeDecoder.
        val result2 = CallDispatcher1.dispatch(decoder, CallDispatcher1.DECODE_BEGIN_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeD(-816843462, -1106951199, byteArrayOf(), false)) > 0) 1 else 0).apply {
            this[if (Integer.parseInt(StringDecoder.decodeE(132710481, -742949423, byteArrayOf(), 67099191, 670088009, false)) > 1) 1 else 0] = payloadDescriptor
        }) as kotlinx.serialization.encoding.CompositeDecoder
        var payloadDecoder : kotlinx.serialization.encoding.CompositeDecoder = result2
        var int2 : Int = Integer.parseInt(StringDecoder.decodeE(132710481, -742949423, byteArrayOf(), 67099191, 670088009, false))
        var headerSerializer = SolResponseHeader.Companion.serializer()
        // The accessor result is used as the header element's deserializer, and what it decodes is
        // cast to SolResponseHeader?. A null header therefore reaches the missing-header check
        // instead of failing inside the loop.
        val nullableHeaderSerializer = CallDispatcher3.invokeAccessor(null, CallDispatcher3.NULLABLE_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeD(-816843462, -1106951199, byteArrayOf(), false)) > 0) 1 else 0).apply {
            this[if (Integer.parseInt(StringDecoder.decodeE(132710481, -742949423, byteArrayOf(), 67099191, 670088009, false)) > 1) 1 else 0] = headerSerializer
        })
        // Both stay null when their element never appears in the input.
        var resultPlaceHolder : Result<T>? = null
        var headerPlaceHolder : SolResponseHeader? = null
        // Reads elements until DECODE_DONE, in any order. If an index repeats, the later value
        // overwrites the earlier one.
        loopLabel@ while (true) {
            var t : kotlinx.serialization.descriptors.SerialDescriptor = descriptor
            var index : Int = CallDispatcher1.dispatch(payloadDecoder, CallDispatcher1.DECODE_INDEX_ID, arrayOf<Any>(t)) as Int
            when (index) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loopLabel
                HEADER_INDEX -> {
                    headerPlaceHolder = CallDispatcher1.dispatch(payloadDecoder, CallDispatcher1.DECODE_ELEMENT_ID, arrayOf<Any?>(descriptor, index, nullableHeaderSerializer, null)) as SolResponseHeader?
                }
                BODY_INDEX -> {
                    // The body may arrive before the header, so a body failure is captured as a
                    // Result rather than thrown; whether it matters is decided only once the
                    // header is known. Catching Throwable captures every error, not only
                    // serialization ones.
                    resultPlaceHolder = try {
                        Result.success(payloadDecoder.decodeSerializableElement(descriptor, index, dataSerializer, null))
                    }
                    catch (t : Throwable) {
                        Result.failure(t)
                    }
                }
                else -> throw SerializationException("Unknown index $index")
            }
        }

        // Throws IllegalStateException when the header was absent or decoded as null.
        if (headerPlaceHolder == null) {
            throw IllegalStateException(StringDecoder.decodeI(-334658010, -823535541, 736297952, byteArrayOf(), -758760444, false).toString())
        }

        // A body that failed to decode is only fatal when the header reports success; otherwise the body stays null
        val e = resultPlaceHolder?.exceptionOrNull()
        if (headerPlaceHolder.isSuccessful && e != null) {
            throw e
        }
        // Null both when the body element was missing and when it failed under a header that is
        // not successful.
        val body = resultPlaceHolder?.getOrNull()

        val payload = SolResponsePayload(headerPlaceHolder, body)
        // endStructure runs only when no earlier step threw.
        payloadDecoder.endStructure(payloadDescriptor)
        return payload
    }

    companion object {
        /**
         * Must equal the element positions declared in the descriptor.
         */
        const val HEADER_INDEX : Int = 0
        const val BODY_INDEX : Int = 1
    }
}
