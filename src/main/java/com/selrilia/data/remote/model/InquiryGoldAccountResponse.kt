/*
 * Models a response with three string fields and a list of history rows, each row holding fifteen
 * string fields, and gives both types hand-written kotlinx.serialization serializers. Each
 * serializer builds a class descriptor in which every element is optional. A field is written only
 * when it differs from a freshly built default instance or when the format asks for defaults. On
 * reading, any absent field is filled from a default instance. The outer serializer hands the grid
 * element to a list serializer built on the row serializer, so rows are decoded inside the outer
 * decode, and element indices must match by position across each descriptor, serialize and
 * deserialize.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.STLnwi

/**
 * The annotation sends serialization through the nested Serializer object instead of a generated
 * one. The constructor defaults are what that serializer compares against when writing and falls
 * back to when reading.
 */
@Serializable(with = InquiryGoldAccountResponse.Serializer::class)
data class InquiryGoldAccountResponse(
    val securityAcYnS1: String = STLnwi.STLnxc(ByteArray(0), -300852049, 308184959, 102894448, 2070774597, false),
    val internetExceptYn: String = STLnwi.STLnxc(ByteArray(0), -300852049, 308184959, 102894448, 2070774597, false),
    val repeatCnt: String = STLnwi.STLnxc(ByteArray(0), -300852049, 308184959, 102894448, 2070774597, false),
    val grid: List<History> = emptyList()
) {
    /**
     * Row type, also routed to its own nested Serializer. Every field's default comes from the
     * same STLnwi.STLnxf call with the same arguments, evaluated each time a History is
     * constructed.
     */
    @Serializable(with = History.Serializer::class)
    data class History(
        val trxDt: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val trxDtMask: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val currency: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val wdr: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val wdrMask: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val dpt: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val dptMask: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val exchangeRate: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val exchangeRateMask: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val trxPrice: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val trxWon: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val trxWonMask: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val balance: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val balanceMask: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false),
        val cancelType: String = STLnwi.STLnxf(1913879226, -60137911, 499926140, ByteArray(0), -1638129554, false)
    ) {
        // Opt-in is required because decodeSequentially and shouldEncodeElementDefault belong to
        // the experimental serialization API.
        @OptIn(ExperimentalSerializationApi::class)
        object Serializer : KSerializer<History> {
            /**
             * Elements are declared in property order, trxDt at index 0 through cancelType at
             * index 14, and that order is what serialize and the positional constructor call in
             * deserialize rely on. Element names are computed by STLnwi calls when the object
             * initializes. Marking each element optional lets a row that lacks any field still
             * decode.
             */
            override val descriptor: SerialDescriptor =
                buildClassSerialDescriptor(STLnwi.STLnxd(296717617, byteArrayOf(), 369466607, 204992400, 757149705, false)) {
                    // All fifteen elements share the single String descriptor.
                    val stringDescriptor = String.serializer().descriptor
                    element(STLnwi.STLnxb(-1730241244, -1656767581, -1683588680, byteArrayOf(), false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnwy(byteArrayOf(), -294865313, 1797211375, 284584907, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxf(-371681131, -1693099140, 941236754, byteArrayOf(), 2012088817, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxf(551609062, -1216849518, 211782142, byteArrayOf(), 108341040, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxc(byteArrayOf(), 1977887076, 421230180, -1520829694, -1476996201, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxb(-476020916, -331729424, 678346698, byteArrayOf(), false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxf(-516498492, -1661270709, -1899428134, byteArrayOf(), -2045738294, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxg(-1329141228, -1102144371, 1022761424, 23143477, byteArrayOf(), false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxe(-1239886664, -227166044, byteArrayOf(), -950043040, -1933515360, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxf(-569093224, -109084566, -497945438, byteArrayOf(), 2137673713, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxa(1161441585, 141925337, byteArrayOf(), 2057312306, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnwz(2013144621, byteArrayOf(), 563466590, -1621792649, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxc(byteArrayOf(), 495602629, -1499351603, 421833625, -93990936, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnxf(-1029550005, 451468785, -1925830387, byteArrayOf(), -36377677, false), stringDescriptor, isOptional = true)
                    element(STLnwi.STLnwz(236280402, byteArrayOf(), 1561532915, 2063328747, false), stringDescriptor, isOptional = true)
                }

            override fun serialize(encoder: Encoder, value: History) {
                val output = encoder.beginStructure(descriptor)
                // Built once per call so every field can be compared by value against what a
                // no-argument History holds.
                val defaults = History()

                // A field equal to its default is written only when the format asks for defaults.
                fun encodeString(index: Int, current: String, default: String) {
                    // For example, if trxDt equals its default and the format does not encode
                    // defaults, index 0 is skipped and the key never appears. Deserialize then
                    // restores it from the default, so the round trip still yields an equal row.
                    if (output.shouldEncodeElementDefault(descriptor, index) || current != default) {
                        output.encodeStringElement(descriptor, index, current)
                    }
                }

                encodeString(0, value.trxDt, defaults.trxDt)
                encodeString(1, value.trxDtMask, defaults.trxDtMask)
                encodeString(2, value.currency, defaults.currency)
                encodeString(3, value.wdr, defaults.wdr)
                encodeString(4, value.wdrMask, defaults.wdrMask)
                encodeString(5, value.dpt, defaults.dpt)
                encodeString(6, value.dptMask, defaults.dptMask)
                encodeString(7, value.exchangeRate, defaults.exchangeRate)
                encodeString(8, value.exchangeRateMask, defaults.exchangeRateMask)
                encodeString(9, value.trxPrice, defaults.trxPrice)
                encodeString(10, value.trxWon, defaults.trxWon)
                encodeString(11, value.trxWonMask, defaults.trxWonMask)
                encodeString(12, value.balance, defaults.balance)
                encodeString(13, value.balanceMask, defaults.balanceMask)
                encodeString(14, value.cancelType, defaults.cancelType)
                // Must come after every element write so the encoder can close the structure it
                // opened.
                output.endStructure(descriptor)
            }

            override fun deserialize(decoder: Decoder): History {
                val input = decoder.beginStructure(descriptor)
                // A null slot marks a field that was never read. The size of 15 matches the
                // descriptor's element count.
                val values = arrayOfNulls<String>(15)
                // When the format promises every element in index order, all fifteen are read
                // directly without asking for indices.
                if (input.decodeSequentially()) {
                    for (index in 0 until 15) {
                        values[index] = input.decodeStringElement(descriptor, index)
                    }
                } else {
                    // Otherwise indices are read until DECODE_DONE. A repeated index overwrites
                    // the earlier slot, so the last value wins, and an index outside 0 to 14
                    // aborts with a SerializationException.
                    loop@ while (true) {
                        when (val index = input.decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break@loop
                            in 0 until 15 -> values[index] = input.decodeStringElement(descriptor, index)
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                }
                // Closes the structure before the row is assembled, after all element reads are
                // finished.
                input.endStructure(descriptor)
                // This instance exists only to supply values for slots that stayed null.
                val defaults = History()
                // Arguments are positional and follow the constructor order, so reordering or
                // adding properties needs matching changes here, in the descriptor and in
                // serialize. A row carrying only currency sets values[2], and the other fourteen
                // come from defaults.
                return History(
                    values[0] ?: defaults.trxDt,
                    values[1] ?: defaults.trxDtMask,
                    values[2] ?: defaults.currency,
                    values[3] ?: defaults.wdr,
                    values[4] ?: defaults.wdrMask,
                    values[5] ?: defaults.dpt,
                    values[6] ?: defaults.dptMask,
                    values[7] ?: defaults.exchangeRate,
                    values[8] ?: defaults.exchangeRateMask,
                    values[9] ?: defaults.trxPrice,
                    values[10] ?: defaults.trxWon,
                    values[11] ?: defaults.trxWonMask,
                    values[12] ?: defaults.balance,
                    values[13] ?: defaults.balanceMask,
                    values[14] ?: defaults.cancelType
                )
            }
        }
    }

    /**
     * Opt-in is required for the same experimental calls used by the row serializer.
     */
    @OptIn(ExperimentalSerializationApi::class)
    object Serializer : KSerializer<InquiryGoldAccountResponse> {
        /**
         * A single list serializer is shared by the grid descriptor element, the encode call and
         * both decode paths.
         */
        private val gridSerializer = ListSerializer(History.Serializer)

        /**
         * Four elements: three strings at indices 0 to 2, then the grid at index 3 using the list
         * serializer's descriptor.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(STLnwi.STLnww(750362922, byteArrayOf(), -2070346208, false)) {
                val stringDescriptor = String.serializer().descriptor
                element(STLnwi.STLnwy(byteArrayOf(), -14878658, -590181546, -258361079, false), stringDescriptor, isOptional = true)
                element(STLnwi.STLnxf(-241238340, -956573748, 790843947, byteArrayOf(), 1722165913, false), stringDescriptor, isOptional = true)
                element(STLnwi.STLnxc(byteArrayOf(), 308918597, 398632325, -1974687603, -1876198356, false), stringDescriptor, isOptional = true)
                element(STLnwi.STLnwx(-901774217, 1214072328, byteArrayOf(), false), gridSerializer.descriptor, isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: InquiryGoldAccountResponse) {
            val output = encoder.beginStructure(descriptor)
            // Built once per call so each field can be compared with the no-argument instance.
            val defaults = InquiryGoldAccountResponse()
            // A field equal to its default is written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.securityAcYnS1 != defaults.securityAcYnS1) {
                output.encodeStringElement(descriptor, 0, value.securityAcYnS1)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.internetExceptYn != defaults.internetExceptYn) {
                output.encodeStringElement(descriptor, 1, value.internetExceptYn)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.repeatCnt != defaults.repeatCnt) {
                output.encodeStringElement(descriptor, 2, value.repeatCnt)
            }
            // List equality compares rows field by field through the data class equals. An empty
            // grid matches the emptyList default and is left out unless defaults are requested.
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.grid != defaults.grid) {
                output.encodeSerializableElement(descriptor, 3, gridSerializer, value.grid)
            }
            output.endStructure(descriptor)
        }

        /**
         * Locals start null so fields missing from the input can be told apart from decoded ones.
         */
        override fun deserialize(decoder: Decoder): InquiryGoldAccountResponse {
            val input = decoder.beginStructure(descriptor)
            var securityAcYnS1: String? = null
            var internetExceptYn: String? = null
            var repeatCnt: String? = null
            var grid: List<History>? = null
            // Sequential mode reads all four elements in index order with no index lookups.
            if (input.decodeSequentially()) {
                securityAcYnS1 = input.decodeStringElement(descriptor, 0)
                internetExceptYn = input.decodeStringElement(descriptor, 1)
                repeatCnt = input.decodeStringElement(descriptor, 2)
                // Null is passed as the previous value because nothing has been decoded yet on
                // this path.
                grid = input.decodeSerializableElement(descriptor, 3, gridSerializer, null)
            } else {
                loop@ while (true) {
                    when (val index = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> securityAcYnS1 = input.decodeStringElement(descriptor, 0)
                        1 -> internetExceptYn = input.decodeStringElement(descriptor, 1)
                        2 -> repeatCnt = input.decodeStringElement(descriptor, 2)
                        // The list decoded so far is passed as the previous value for the list
                        // serializer to build on if the grid key repeats.
                        3 -> grid = input.decodeSerializableElement(descriptor, 3, gridSerializer, grid)
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            // Must run after the last element read, before the result is assembled.
            input.endStructure(descriptor)
            val defaults = InquiryGoldAccountResponse()
            // Missing fields take the default instance's values, so an input with no grid key
            // yields an empty list.
            return InquiryGoldAccountResponse(
                securityAcYnS1 ?: defaults.securityAcYnS1,
                internetExceptYn ?: defaults.internetExceptYn,
                repeatCnt ?: defaults.repeatCnt,
                grid ?: defaults.grid
            )
        }
    }
}
