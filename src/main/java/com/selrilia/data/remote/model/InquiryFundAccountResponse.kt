/*
 * Converts a fund account inquiry payload to and from a kotlinx.serialization format using
 * hand-written serializers. The payload is twenty-one string fields plus a grid list of History
 * records. Each Serializer builds a class descriptor, and the order of its elements is the index
 * each field is written and read at: 0 to 20 for the outer strings and 21 for grid, and 0 to 11 in
 * History. Encoding skips a field that equals its default unless the format asks for defaults, and
 * decoding fills each absent field with that same default. The outer serializer handles grid
 * through a list serializer built on History.Serializer.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.StringDecoder

/**
 * Every string property defaults to the result of one StringDecoder call, and grid defaults to an
 * empty list. serialize and deserialize repeat that same call with the same arguments to decide
 * what to skip and what to fill in, so a changed default has to be changed in all three places.
 */
@Serializable(with = InquiryFundAccountResponse.Serializer::class)
data class InquiryFundAccountResponse(
    val acName: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val acNo: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val acNoMask: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val bankG: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val guAcno: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val oldacUseYn: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val cusName: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val mkdt: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val mkdtMask: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val branchName: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val expireDt: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val valueAmt: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val valueAmtMask: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val principalAmt: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val principalAmtMask: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val inputCount: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val evaluateDate: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val productCode: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val repeatCnt: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val sortG: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val currency: String = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false),
    val grid: List<History> = emptyList(),
) {
    // Builds the text by plain concatenation of the properties in declaration order; grid is
    // rendered through the list's own toString, which in turn uses History.toString for each
    // record.
    override fun toString(): String =
        "InquiryFundAccountResponse(acName=" + acName + "" + acNo + "" + acNoMask + ", bankG=" +
            bankG + "" + guAcno + ", oldacUseYn=" + oldacUseYn + "" + cusName + "" +
            mkdt + "" + mkdtMask + ", branchName=" + branchName + ", expireDt=" + expireDt +
            ", valueAmt=" + valueAmt + ", valueAmtMask=" + valueAmtMask + ", principalAmt=" + principalAmt +
            ", principalAmtMask=" + principalAmtMask + ", inputCount=" + inputCount + ", evaluateDate=" +
            evaluateDate + ", productCode=" + productCode + ", repeatCnt=" + repeatCnt + ", sortG=" + sortG +
            ", currency=" + currency + ", grid=" + grid + ")"

    // This object is bound by the class annotation, and it alone ties properties to element
    // indices. Adding a property means adding a descriptor element, a slot in the serialize list
    // and the deserialize constructor call, and moving the count of 21 and the grid index to
    // match.
    object Serializer : KSerializer<InquiryFundAccountResponse> {
        /**
         * Created once and shared by the descriptor and by both directions at index 21, so the
         * grid element's descriptor and its actual encoding cannot drift apart.
         */
        private val gridSerializer = ListSerializer(History.Serializer)

        /**
         * The serial name and every element name come from StringDecoder calls and serve as the
         * keys the format reads and writes. Each element is marked optional so that a format
         * accepts input where it is missing, and deserialize then supplies the default.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            StringDecoder.decodeIntBytesInt(1475535645, ByteArray(0), -1624813690, false)
        ) {
            // Elements 0 through 20 follow constructor order, from acName at index 0 to currency
            // at index 20, and serialize and deserialize both depend on that order.
            element<String>(StringDecoder.decodeIntIntBytesIntInt(-522321703, -574305442, ByteArray(0), 232726254, 1141975217, false), isOptional = true)
            element<String>(StringDecoder.decodeBytesIntIntInt(ByteArray(0), -934309294, 21368639, 729062941, false), isOptional = true)
            element<String>(StringDecoder.decodeIntBytesInt(-1419018756, ByteArray(0), -1095434082, false), isOptional = true)
            element<String>(StringDecoder.decodeBytesIntIntIntInt(ByteArray(0), 80082314, -2045230452, 1844772200, -154793955, false), isOptional = true)
            element<String>(StringDecoder.decodeBytesIntIntInt(ByteArray(0), 72578439, 419364690, -444118129, false), isOptional = true)
            element<String>(StringDecoder.decodeBytesIntIntInt(ByteArray(0), 1812365383, 1880122064, -1134399574, false), isOptional = true)
            element<String>(StringDecoder.decodeIntIntBytes(1035781542, -1224168261, ByteArray(0), false), isOptional = true)
            element<String>(StringDecoder.decodeIntIntBytesInt(1579699627, -1616253194, ByteArray(0), -1993636307, false), isOptional = true)
            element<String>(StringDecoder.decodeIntIntIntBytes(1055226892, 1972606003, 481039023, ByteArray(0), false), isOptional = true)
            element<String>(StringDecoder.decodeIntIntIntBytesInt(668110476, -1045384325, -32177002, ByteArray(0), -22047293, false), isOptional = true)
            element<String>(StringDecoder.decodeIntBytesInt(1959046078, ByteArray(0), 519246761, false), isOptional = true)
            element<String>(StringDecoder.decodeIntIntBytesIntInt(-589365760, 98741937, ByteArray(0), -1319257593, 1945768814, false), isOptional = true)
            element<String>(StringDecoder.decodeBytesIntInt(ByteArray(0), 262266375, -313238713, false), isOptional = true)
            element<String>(StringDecoder.decodeIntIntIntBytesInt(561655073, 1213827043, 866400737, ByteArray(0), 1065114084, false), isOptional = true)
            element<String>(StringDecoder.decodeIntBytesInt(-1467992441, ByteArray(0), 1584258763, false), isOptional = true)
            element<String>(StringDecoder.decodeIntIntIntBytes(-1622259376, -1665169583, -1482238105, ByteArray(0), false), isOptional = true)
            element<String>(StringDecoder.decodeBytesIntIntIntInt(ByteArray(0), -855206148, 335150312, -1134629477, 1753863060, false), isOptional = true)
            element<String>(StringDecoder.decodeBytesIntIntInt(ByteArray(0), -476102478, 375275073, -2127405365, false), isOptional = true)
            element<String>(StringDecoder.decodeIntBytesIntInt(-511801463, ByteArray(0), -282865214, 433512926, false), isOptional = true)
            element<String>(StringDecoder.decodeIntIntIntBytes(-1458696787, 1436719869, 1480334586, ByteArray(0), false), isOptional = true)
            element<String>(StringDecoder.decodeIntIntBytesIntInt(-166076933, -1919614868, ByteArray(0), -1566400903, 179939422, false), isOptional = true)
            // Index 21 is the only non-string element; its descriptor is the list descriptor from
            // gridSerializer rather than a primitive string.
            element(StringDecoder.decodeBytesIntIntInt(ByteArray(0), -1306700919, -779259789, -276646940, false), gridSerializer.descriptor, isOptional = true)
        }

        /**
         * All writes happen between beginStructure and endStructure on the same descriptor, and
         * each field is written at its own element index.
         */
        override fun serialize(encoder: Encoder, value: InquiryFundAccountResponse) {
            val output = encoder.beginStructure(descriptor)
            // Recomputed on every call, and it must match the property default exactly, because a
            // field that equals it counts as a default and may be skipped.
            val defaultString = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false)
            // The position in this list is the element index passed to encodeStringElement, so
            // value.acNo at position 1 is written as element 1; reordering the list would write
            // values under the wrong keys.
            val strings = listOf(
                value.acName, value.acNo, value.acNoMask, value.bankG, value.guAcno, value.oldacUseYn,
                value.cusName, value.mkdt, value.mkdtMask, value.branchName, value.expireDt, value.valueAmt,
                value.valueAmtMask, value.principalAmt, value.principalAmtMask, value.inputCount,
                value.evaluateDate, value.productCode, value.repeatCnt, value.sortG, value.currency,
            )
            // fields still holding their default are written only when the format asks for defaults
            strings.forEachIndexed { index, field ->
                if (output.shouldEncodeElementDefault(descriptor, index) || field != defaultString) {
                    // For example, when the format does not encode defaults and only currency
                    // differs from its default, just element 20 is written here, followed by
                    // element 21 if grid is non-empty.
                    output.encodeStringElement(descriptor, index, field)
                }
            }
            // grid is compared with an empty list by equality, so any non-empty list is written,
            // and an empty list is written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor, 21) || value.grid != emptyList<History>()) {
                output.encodeSerializableElement(descriptor, 21, gridSerializer, value.grid)
            }
            // Closes the structure opened above; no element may be written after this.
            output.endStructure(descriptor)
        }

        /**
         * Reads into nullable slots first, so a field that was never seen can be told apart from
         * one that was present, and only then builds the object with defaults filled in.
         */
        override fun deserialize(decoder: Decoder): InquiryFundAccountResponse {
            val input = decoder.beginStructure(descriptor)
            // One slot for each of the 21 string elements; a null slot means that element did not
            // appear in the input.
            val strings = arrayOfNulls<String>(21)
            var grid: List<History>? = null
            // When the format reports sequential decoding, every element arrives in descriptor
            // order, so each one is read once by index and no slot stays null.
            if (input.decodeSequentially()) {
                for (index in 0 until 21) {
                    strings[index] = input.decodeStringElement(descriptor, index)
                }
                // Passes null as the previous value because grid has not been read yet in this
                // path.
                grid = input.decodeSerializableElement(descriptor, 21, gridSerializer, null)
            } else {
                // Otherwise the format hands back indices in whatever order the input gives, until
                // DECODE_DONE. Absent elements are simply never returned, and a repeated string
                // index overwrites the earlier value.
                while (true) {
                    when (val index = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        in 0 until 21 -> strings[index] = input.decodeStringElement(descriptor, index)
                        // For grid the value seen so far is passed as the previous value, so a
                        // repeated grid element is decoded with the earlier list available to the
                        // list serializer.
                        21 -> grid = input.decodeSerializableElement(descriptor, 21, gridSerializer, grid)
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            // Ends the structure before the object is built, so the decoder can finish consuming
            // the input for this element; any other index, including
            // CompositeDecoder.UNKNOWN_NAME, has already thrown above.
            input.endStructure(descriptor)
            // The same expression as the property defaults, so a field missing from the input ends
            // up equal to the value the constructor would have given it.
            val defaultString = StringDecoder.decodeIntBytesInt(-743926805, ByteArray(0), -647496590, false)
            // The arguments are positional and must follow property order. For example, if the
            // input holds only the element at index 1, the result has acNo from the input, every
            // other string at the default, and an empty grid.
            return InquiryFundAccountResponse(
                strings[0] ?: defaultString,
                strings[1] ?: defaultString,
                strings[2] ?: defaultString,
                strings[3] ?: defaultString,
                strings[4] ?: defaultString,
                strings[5] ?: defaultString,
                strings[6] ?: defaultString,
                strings[7] ?: defaultString,
                strings[8] ?: defaultString,
                strings[9] ?: defaultString,
                strings[10] ?: defaultString,
                strings[11] ?: defaultString,
                strings[12] ?: defaultString,
                strings[13] ?: defaultString,
                strings[14] ?: defaultString,
                strings[15] ?: defaultString,
                strings[16] ?: defaultString,
                strings[17] ?: defaultString,
                strings[18] ?: defaultString,
                strings[19] ?: defaultString,
                strings[20] ?: defaultString,
                grid ?: emptyList(),
            )
        }
    }

    // One record of the outer grid, handled by the same scheme with twelve string elements; its
    // default comes from a different StringDecoder call than the outer class uses, and its
    // serializer compares against that one.
    @Serializable(with = InquiryFundAccountResponse.History.Serializer::class)
    data class History(
        val trxNo: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val trxType: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val trxCode: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val cancelYn: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val trxDt: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val trxDtMask: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val trxTime: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val trxTimeMask: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val trxPrice: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val trxPriceMask: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val accCount: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
        val balanceCount: String = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false),
    ) {
        // Concatenates the twelve properties in declaration order; this text appears inside the
        // outer toString wherever grid is printed.
        override fun toString(): String =
            "" + trxNo + "" + trxType + "" + trxCode + ", cancelYn=" + cancelYn +
                "" + trxDt + "" + trxDtMask + "" + trxTime + ", trxTimeMask=" +
                trxTimeMask + ", trxPrice=" + trxPrice + ", trxPriceMask=" + trxPriceMask + ", accCount=" +
                accCount + ", balanceCount=" + balanceCount + ")"

        // Used by the outer gridSerializer for each list item, and also usable directly through
        // the class annotation.
        object Serializer : KSerializer<History> {
            /**
             * As in the outer descriptor, the names come from StringDecoder calls and every
             * element is optional, so a record with missing keys still decodes.
             */
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                StringDecoder.decodeBytesIntIntIntInt(ByteArray(0), 614754634, 49786911, -373640103, 339994199, false)
            ) {
                // Elements 0 through 11 follow constructor order, from trxNo at index 0 to
                // balanceCount at index 11.
                element<String>(StringDecoder.decodeIntBytesIntInt(2086161291, ByteArray(0), 1934478006, 793195752, false), isOptional = true)
                element<String>(StringDecoder.decodeBytesIntIntInt(ByteArray(0), -1134334188, 59470883, 1017064731, false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntBytesInt(2101147556, -650962160, ByteArray(0), 397577, false), isOptional = true)
                element<String>(StringDecoder.decodeIntBytesIntIntInt(-55678444, ByteArray(0), -1619222964, -412132247, 1138818304, false), isOptional = true)
                element<String>(StringDecoder.decodeBytesIntInt(ByteArray(0), 2025951399, -2022361751, false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntIntBytes(356474143, -1366798633, 1810601664, ByteArray(0), false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntBytesInt(-1849013075, 1049628575, ByteArray(0), 364087043, false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntIntIntBytes(-493877335, 885740077, -977669832, -2108336787, ByteArray(0), false), isOptional = true)
                element<String>(StringDecoder.decodeBytesIntIntIntInt(ByteArray(0), 153636547, -1884097880, -917431345, -1988712676, false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntBytesIntInt(115061241, -287070541, ByteArray(0), 971685279, 99158018, false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntBytesInt(-18764240, -1254866604, ByteArray(0), -1143638067, false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntBytesInt(-971354968, -937670881, ByteArray(0), -1462912787, false), isOptional = true)
            }

            /**
             * Writes each string at its own index and has no non-string element to handle.
             */
            override fun serialize(encoder: Encoder, value: History) {
                val output = encoder.beginStructure(descriptor)
                // Must match the History property default, because fields equal to it are
                // candidates for skipping.
                val defaultString = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false)
                // The list position is the element index, so trxPrice at position 8 is written as
                // element 8.
                val strings = listOf(
                    value.trxNo, value.trxType, value.trxCode, value.cancelYn, value.trxDt, value.trxDtMask,
                    value.trxTime, value.trxTimeMask, value.trxPrice, value.trxPriceMask, value.accCount,
                    value.balanceCount,
                )
                // fields still holding their default are written only when the format asks for defaults
                strings.forEachIndexed { index, field ->
                    if (output.shouldEncodeElementDefault(descriptor, index) || field != defaultString) {
                        output.encodeStringElement(descriptor, index, field)
                    }
                }
                // Closes the record's structure, after which the list serializer moves on to the
                // next item.
                output.endStructure(descriptor)
            }

            /**
             * Follows the same nullable-slot approach as the outer deserialize, with twelve slots.
             */
            override fun deserialize(decoder: Decoder): History {
                val input = decoder.beginStructure(descriptor)
                // Sized to the twelve elements of the descriptor; null marks an element absent
                // from the input.
                val strings = arrayOfNulls<String>(12)
                // In sequential mode all twelve elements are read in order, so none stay null.
                if (input.decodeSequentially()) {
                    for (index in 0 until 12) {
                        strings[index] = input.decodeStringElement(descriptor, index)
                    }
                } else {
                    // Reads elements in the order the input supplies them until DECODE_DONE; a
                    // repeated index overwrites, and any index outside 0 to 11 throws.
                    while (true) {
                        when (val index = input.decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            in 0 until 12 -> strings[index] = input.decodeStringElement(descriptor, index)
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                }
                // Ends the record before it is built, which leaves the decoder positioned for the
                // next list item.
                input.endStructure(descriptor)
                // The same call as the History property defaults, so a missing field matches what
                // the constructor would have supplied.
                val defaultString = StringDecoder.decodeIntIntIntIntBytes(1287720697, -1751967572, 1252239161, -1506678986, ByteArray(0), false)
                // Positional arguments in property order; for example, a record carrying only
                // trxNo decodes with the other eleven fields at the default.
                return History(
                    strings[0] ?: defaultString,
                    strings[1] ?: defaultString,
                    strings[2] ?: defaultString,
                    strings[3] ?: defaultString,
                    strings[4] ?: defaultString,
                    strings[5] ?: defaultString,
                    strings[6] ?: defaultString,
                    strings[7] ?: defaultString,
                    strings[8] ?: defaultString,
                    strings[9] ?: defaultString,
                    strings[10] ?: defaultString,
                    strings[11] ?: defaultString,
                )
            }
        }
    }
}
