/*
 * Converts a twelve-field string response to and from kotlinx.serialization formats through a
 * hand-written GeneratedSerializer. The descriptor fixes element indices 0 to 11 in constructor
 * order. serialize writes fields by those indices and leaves out optional fields that still hold
 * the default, unless the format asks for defaults. deserialize reads elements, records which ones
 * arrived in a bitmask, and fills the rest with the default. inqrResCd is the one required
 * element, so the descriptor, serialize and deserialize must all keep the same index order.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import unnamed.STLnwi

/**
 * The annotation routes serialization of this class through the nested serializer object declared
 * below.
 */
@Serializable(with = TokenLifeRegInfoResponse.serializer::class)
data class TokenLifeRegInfoResponse(
    val transCd: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
    val dpCsNo: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
    val mappOsCd: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
    val pushTknInfoCt: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
    val resCode: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
    val resType: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
    val deviceId: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
    val resBascMsg: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
    val csNo: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
    val inqrResCd: String,
    val cstMappId: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
    val pushSound: String = STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false),
) {
    // Serializer with the same element layout as a generated one: all fields optional except inqrResCd.
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object serializer : GeneratedSerializer<TokenLifeRegInfoResponse> {
        /**
         * The element order in this builder defines indices 0 to 11 that serialize and deserialize
         * hard-code, so reordering or inserting an element would shift every index and every
         * bitmask constant.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            STLnwi.STLnxf(1425906554, -640112274, 1376257941, byteArrayOf(), -982915477, false)
        ) {
            element<String>(STLnwi.STLnwv(byteArrayOf(), 1253357624, 2100615267, false), isOptional = true)
            element<String>(STLnwi.STLnxe(-1394804009, -1815153748, byteArrayOf(), 586305437, 503464676, false), isOptional = true)
            element<String>(STLnwi.STLnxe(-305866910, -460261645, byteArrayOf(), 327574046, -93490507, false), isOptional = true)
            element<String>(STLnwi.STLnww(-1147238335, byteArrayOf(), 2066231673, false), isOptional = true)
            element<String>(STLnwi.STLnxf(649483748, 830044488, -576133701, byteArrayOf(), -1554814246, false), isOptional = true)
            element<String>(STLnwi.STLnxa(2145717920, 142223565, byteArrayOf(), -28865734, false), isOptional = true)
            element<String>(STLnwi.STLnxc(byteArrayOf(), 1540827629, 2123472359, -630235037, -249043299, false), isOptional = true)
            element<String>(STLnwi.STLnwv(byteArrayOf(), -424803351, -1260737280, false), isOptional = true)
            element<String>(STLnwi.STLnwz(1306615328, byteArrayOf(), 1793169932, -641483712, false), isOptional = true)
            // Index 9, inqrResCd, is the only element marked non-optional, matching the only
            // constructor parameter without a default. Its bit, 1 shl 9 = 0x200, is the one
            // deserialize requires.
            element<String>(STLnwi.STLnww(841652442, byteArrayOf(), -196367687, false), isOptional = false)
            element<String>(STLnwi.STLnww(-657568582, byteArrayOf(), -837216171, false), isOptional = true)
            element<String>(STLnwi.STLnwz(-1714488909, byteArrayOf(), -2078808715, 2083075641, false), isOptional = true)
        }

        /**
         * Every element is a String, so all twelve child serializers are String.serializer(). The
         * count must equal the twelve descriptor elements.
         */
        override fun childSerializers(): Array<KSerializer<*>> = Array(12) { String.serializer() }

        /**
         * This repeats the exact call and arguments used for every constructor default, so encode
         * comparisons and decode fallbacks use the same expression as the constructor.
         */
        private fun defaultValue(): String =
            STLnwi.STLnxe(1688784122, 1438967632, byteArrayOf(), -2034693078, -1661105838, false)

        // Writes an optional element unless it still holds the default and defaults are not encoded.
        private fun encodeOptional(output: CompositeEncoder, index: Int, value: String) {
            // For example, if transCd was left at its default and the format does not encode
            // defaults, it is omitted. On decoding, its bit stays clear and the default is
            // restored.
            if (output.shouldEncodeElementDefault(descriptor, index) || value != defaultValue()) {
                output.encodeStringElement(descriptor, index, value)
            }
        }

        override fun serialize(encoder: Encoder, value: TokenLifeRegInfoResponse) {
            // Every element write goes through this composite encoder, which must be closed by
            // endStructure after the last element.
            val output = encoder.beginStructure(descriptor)
            encodeOptional(output, 0, value.transCd)
            encodeOptional(output, 1, value.dpCsNo)
            encodeOptional(output, 2, value.mappOsCd)
            encodeOptional(output, 3, value.pushTknInfoCt)
            encodeOptional(output, 4, value.resCode)
            encodeOptional(output, 5, value.resType)
            encodeOptional(output, 6, value.deviceId)
            encodeOptional(output, 7, value.resBascMsg)
            encodeOptional(output, 8, value.csNo)
            // inqrResCd is written unconditionally because decoding fails without it.
            output.encodeStringElement(descriptor, 9, value.inqrResCd)
            encodeOptional(output, 10, value.cstMappId)
            encodeOptional(output, 11, value.pushSound)
            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): TokenLifeRegInfoResponse {
            val input = decoder.beginStructure(descriptor)
            var seen = 0
            val values = arrayOfNulls<String>(12)
            // When the decoder reports sequential decoding, all twelve elements are read in
            // descriptor order, and seen becomes 0xFFF, meaning all twelve bits are set.
            if (input.decodeSequentially()) {
                for (index in 0 until 12) {
                    values[index] = input.decodeStringElement(descriptor, index)
                }
                seen = 0xFFF
            } else {
                // Otherwise the decoder returns indices in any order until DECODE_DONE. Any index
                // outside 0..11 raises SerializationException.
                loop@ while (true) {
                    when (val index = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        in 0..11 -> {
                            values[index] = input.decodeStringElement(descriptor, index)
                            // Each decoded index sets its own bit; for example, index 4 sets 0x10.
                            // A repeated index overwrites the earlier value and leaves the bit
                            // unchanged.
                            seen = seen or (1 shl index)
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            input.endStructure(descriptor)
            // If bit 9 is clear, inqrResCd never arrived, and throwMissingFieldException reports
            // the gap from seen against the required mask 0x200.
            if (seen and 0x200 != 0x200) {
                throwMissingFieldException(seen, 0x200, descriptor)
            }
            // Each optional field takes the default when its bit is clear. When the bit is set, a
            // decoded string was stored at that index, so the !! cannot fail. inqrResCd needs no
            // bit test because the check above guarantees bit 9.
            return TokenLifeRegInfoResponse(
                transCd = if (seen and 0x1 == 0) defaultValue() else values[0]!!,
                dpCsNo = if (seen and 0x2 == 0) defaultValue() else values[1]!!,
                mappOsCd = if (seen and 0x4 == 0) defaultValue() else values[2]!!,
                pushTknInfoCt = if (seen and 0x8 == 0) defaultValue() else values[3]!!,
                resCode = if (seen and 0x10 == 0) defaultValue() else values[4]!!,
                resType = if (seen and 0x20 == 0) defaultValue() else values[5]!!,
                deviceId = if (seen and 0x40 == 0) defaultValue() else values[6]!!,
                resBascMsg = if (seen and 0x80 == 0) defaultValue() else values[7]!!,
                csNo = if (seen and 0x100 == 0) defaultValue() else values[8]!!,
                inqrResCd = values[9]!!,
                cstMappId = if (seen and 0x400 == 0) defaultValue() else values[10]!!,
                pushSound = if (seen and 0x800 == 0) defaultValue() else values[11]!!,
            )
        }
    }
}
