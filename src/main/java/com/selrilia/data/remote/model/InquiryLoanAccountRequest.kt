/*
 * Models the two kinds of loan account inquiry request as subclasses of one sealed type, both
 * carrying serviceCode and acno. Each subclass has its own hand-written KSerializer, whose
 * descriptor name, element names, discriminator annotation and field defaults all come from
 * StringDecoder calls made at runtime. Decoding collects elements into nullable locals, requires
 * acno, and fills every other missing field with its default. Encoding always writes acno and
 * skips other fields equal to their default unless the encoder asks for defaults. The element
 * order in each descriptor fixes the indices used by that serializer's deserialize and serialize,
 * and each default expression is repeated in three places that must stay identical.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonClassDiscriminator
import unnamed.StringDecoder

/**
 * 여신계좌조회 요청
 *
 * loan_type 값에 따라 일반여신/유동성여신 요청을 구분한다.
 */
@Serializable
@JsonClassDiscriminator("loan_type")
sealed class InquiryLoanAccountRequest {
    /**
     * Each subclass gives this a default, so on decode it may be absent from the input, unlike
     * acno.
     */
    abstract val serviceCode: String
    /**
     * The only constructor parameter without a default in either subclass, and the only element
     * each descriptor declares with isOptional = false; decoding input that lacks it ends in
     * MissingFieldException.
     */
    abstract val acno: String
    
    /**
     * 일반여신 계좌조회 요청
     */
    @Serializable(with = InquiryLoanGeneralAccountRequest.Serializer::class)
    @SerialName("")
    data class InquiryLoanGeneralAccountRequest(
        override val serviceCode: String = StringDecoder.decodeBytesIntInt(byteArrayOf(), -1574875314, 87434692, false),
        override val acno: String,           // 계좌번호
        val exeNo: String = StringDecoder.decodeIntIntBytesIntInt(1992224165, 530834980, byteArrayOf(), -598331966, 1772500949, false),                       // 실행번호
        val inqrG: String = StringDecoder.decodeIntIntIntBytes(1337277706, 868739633, 527870712, byteArrayOf(), false),                        // 조회구분
        val trxType: String = StringDecoder.decodeIntBytesInt(70698212, byteArrayOf(), 1852787438, false),                    // 거래구분
        val trxBlockYn: String = StringDecoder.decodeIntIntBytes(-1492719997, 1303446276, byteArrayOf(), false),              // 거래제한여부
        val activeG: String = StringDecoder.decodeIntBytesInt(70698212, byteArrayOf(), 1852787438, false),                    // 현재상태구분
        val nextAcno: String = StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false),                   // 다음계좌번호
        val nextExeNo: String = StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false),                 // 다음실행번호
        val nextTrxNo: String = StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false),                 // 다음거래번호
        val inqrSjdt: String = StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false),           // 조회시작일자
        val inqrEndt: String = StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false)            // 조회종료일자
    ) : InquiryLoanAccountRequest() {

        // 직렬화 이름과 기본값을 런타임에 복원하므로 직렬화기를 직접 작성한다.
        object Serializer : KSerializer<InquiryLoanGeneralAccountRequest> {
            /**
             * The order of element calls below fixes the indices 0 to 11 that deserialize and
             * serialize use, so adding, removing or reordering an element here means updating both
             * methods to match. The name given to buildClassSerialDescriptor becomes
             * descriptor.serialName, which the MissingFieldException in deserialize reports.
             * kotlinx.serialization's sealed-class support tells subclasses apart by
             * descriptor.serialName, so the two subclass descriptors need different names.
             */
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                StringDecoder.decodeIntBytesIntInt(1254078638, byteArrayOf(), -221613106, 495700878, false)
            ) {
                // Index 0 is serviceCode; it is optional because the constructor has a default for
                // it and deserialize falls back to that default.
                element<String>(StringDecoder.decodeIntIntIntBytesInt(-348368451, -1097511350, 1197962480, byteArrayOf(), 1159456818, false), isOptional = true)
                // Index 1 is acno, the one required element; deserialize checks it after decoding
                // rather than relying on the format to enforce this flag.
                element<String>(StringDecoder.decodeBytesIntIntInt(byteArrayOf(), -60441940, 1652863971, -1288425271, false), isOptional = false)
                // Indices 2 to 11 follow the constructor order exeNo, inqrG, trxType, trxBlockYn,
                // activeG, nextAcno, nextExeNo, nextTrxNo, inqrSjdt, inqrEndt, and every one is
                // optional.
                element<String>(StringDecoder.decodeIntIntBytesInt(360143817, 269934253, byteArrayOf(), 1110228493, false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntBytes(-1423310120, -1871163158, byteArrayOf(), false), isOptional = true)
                element<String>(StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 465192467, -350352555, 2080138143, 1192223537, false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntIntIntBytes(1918898471, -480226673, -1162290328, 379784642, byteArrayOf(), false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntIntBytes(-757816627, -270296381, -1230853450, byteArrayOf(), false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntBytes(-266477934, -408323603, byteArrayOf(), false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntBytesInt(-585756716, -186336688, byteArrayOf(), -343917714, false), isOptional = true)
                element<String>(StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 1552588605, 926611207, -1902780041, -1040049691, false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntBytes(-52718122, -1293050914, byteArrayOf(), false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntIntBytesInt(1099896291, 2130850004, 1632572006, byteArrayOf(), 348658662, false), isOptional = true)
                // Attaches a JsonClassDiscriminator to this descriptor's annotations, with its
                // name taken from a StringDecoder call, so code that inspects
                // descriptor.annotations finds it there rather than on the Kotlin class.
                annotations = listOf(
                    JsonClassDiscriminator(StringDecoder.decodeBytesIntInt(byteArrayOf(), -434205408, 1281986372, false))
                )
            }

            /**
             * Reads elements into nullable locals by index, then builds the object once all input
             * is consumed. That way a field's default is applied only when its element never
             * appeared.
             */
            override fun deserialize(decoder: Decoder): InquiryLoanGeneralAccountRequest =
                decoder.decodeStructure(descriptor) {
                    // Null here means "not seen in the input"; any string the decoder returns
                    // replaces it, so null after decoding always marks an absent element.
                    var serviceCode: String? = null
                    var acno: String? = null
                    var exeNo: String? = null
                    var inqrG: String? = null
                    var trxType: String? = null
                    var trxBlockYn: String? = null
                    var activeG: String? = null
                    var nextAcno: String? = null
                    var nextExeNo: String? = null
                    var nextTrxNo: String? = null
                    var inqrSjdt: String? = null
                    var inqrEndt: String? = null
                    // When the decoder supports sequential decoding, the caller may read every
                    // element in descriptor order without asking for indices; in that branch all
                    // twelve locals get assigned and none stays null.
                    if (decodeSequentially()) {
                        serviceCode = decodeStringElement(descriptor, 0)
                        acno = decodeStringElement(descriptor, 1)
                        exeNo = decodeStringElement(descriptor, 2)
                        inqrG = decodeStringElement(descriptor, 3)
                        trxType = decodeStringElement(descriptor, 4)
                        trxBlockYn = decodeStringElement(descriptor, 5)
                        activeG = decodeStringElement(descriptor, 6)
                        nextAcno = decodeStringElement(descriptor, 7)
                        nextExeNo = decodeStringElement(descriptor, 8)
                        nextTrxNo = decodeStringElement(descriptor, 9)
                        inqrSjdt = decodeStringElement(descriptor, 10)
                        inqrEndt = decodeStringElement(descriptor, 11)
                    } else {
                        // Otherwise the decoder reports the index of each element present in the
                        // input until DECODE_DONE. Elements missing from the input are never
                        // reported and keep null. If an index is reported twice, the later value
                        // overwrites the earlier one.
                        while (true) {
                            // An index outside 0 to 11 means the input and this descriptor
                            // disagree; it is rejected with SerializationException rather than
                            // skipped.
                            when (val index = decodeElementIndex(descriptor)) {
                                CompositeDecoder.DECODE_DONE -> break
                                0 -> serviceCode = decodeStringElement(descriptor, 0)
                                1 -> acno = decodeStringElement(descriptor, 1)
                                2 -> exeNo = decodeStringElement(descriptor, 2)
                                3 -> inqrG = decodeStringElement(descriptor, 3)
                                4 -> trxType = decodeStringElement(descriptor, 4)
                                5 -> trxBlockYn = decodeStringElement(descriptor, 5)
                                6 -> activeG = decodeStringElement(descriptor, 6)
                                7 -> nextAcno = decodeStringElement(descriptor, 7)
                                8 -> nextExeNo = decodeStringElement(descriptor, 8)
                                9 -> nextTrxNo = decodeStringElement(descriptor, 9)
                                10 -> inqrSjdt = decodeStringElement(descriptor, 10)
                                11 -> inqrEndt = decodeStringElement(descriptor, 11)
                                else -> throw SerializationException("Unknown element index $index")
                            }
                        }
                    }
                    // acno has no fallback, so a null here raises MissingFieldException built from
                    // the element name at index 1 and this descriptor's serialName.
                    val requiredAcno = acno
                        ?: throw MissingFieldException(descriptor.getElementName(1), descriptor.serialName)
                    // Every other null is replaced by the same StringDecoder expression that is
                    // the constructor default for that field. For example, input with only acno
                    // and exeNo leaves the other ten locals null, so the result equals the object
                    // built by calling the constructor with just those two arguments.
                    InquiryLoanGeneralAccountRequest(
                        serviceCode = serviceCode
                            ?: StringDecoder.decodeBytesIntInt(byteArrayOf(), -1574875314, 87434692, false),
                        acno = requiredAcno,
                        exeNo = exeNo
                            ?: StringDecoder.decodeIntIntBytesIntInt(1992224165, 530834980, byteArrayOf(), -598331966, 1772500949, false),
                        inqrG = inqrG
                            ?: StringDecoder.decodeIntIntIntBytes(1337277706, 868739633, 527870712, byteArrayOf(), false),
                        trxType = trxType
                            ?: StringDecoder.decodeIntBytesInt(70698212, byteArrayOf(), 1852787438, false),
                        trxBlockYn = trxBlockYn
                            ?: StringDecoder.decodeIntIntBytes(-1492719997, 1303446276, byteArrayOf(), false),
                        activeG = activeG
                            ?: StringDecoder.decodeIntBytesInt(70698212, byteArrayOf(), 1852787438, false),
                        nextAcno = nextAcno
                            ?: StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false),
                        nextExeNo = nextExeNo
                            ?: StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false),
                        nextTrxNo = nextTrxNo
                            ?: StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false),
                        inqrSjdt = inqrSjdt
                            ?: StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false),
                        inqrEndt = inqrEndt
                            ?: StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false)
                    )
                }

            /**
             * Writes acno unconditionally and every other field only when needed. This mirrors
             * deserialize, so an omitted field is restored to the same default on the way back.
             */
            override fun serialize(encoder: Encoder, value: InquiryLoanGeneralAccountRequest) {
                // Worked case: for an object built with only acno and an encoder whose
                // shouldEncodeElementDefault returns false, each comparison below finds the
                // default, so only index 1 is written. Decoding that output fills the other eleven
                // fields from the fallbacks, giving back an equal object.
                encoder.encodeStructure(descriptor) {
                    // 기본값과 같은 필드는 shouldEncodeElementDefault 가 허용할 때만 기록한다.
                    if (shouldEncodeElementDefault(descriptor, 0) ||
                        value.serviceCode != StringDecoder.decodeBytesIntInt(byteArrayOf(), -1574875314, 87434692, false)
                    ) {
                        encodeStringElement(descriptor, 0, value.serviceCode)
                    }
                    // acno has no default to compare against, so it is always written.
                    encodeStringElement(descriptor, 1, value.acno)
                    // Each comparison value must match the constructor default and the deserialize
                    // fallback for the same field. If one drifted, a field holding its default
                    // would be written needlessly, or an omitted field would come back as a
                    // different value.
                    if (shouldEncodeElementDefault(descriptor, 2) ||
                        value.exeNo != StringDecoder.decodeIntIntBytesIntInt(1992224165, 530834980, byteArrayOf(), -598331966, 1772500949, false)
                    ) {
                        encodeStringElement(descriptor, 2, value.exeNo)
                    }
                    if (shouldEncodeElementDefault(descriptor, 3) ||
                        value.inqrG != StringDecoder.decodeIntIntIntBytes(1337277706, 868739633, 527870712, byteArrayOf(), false)
                    ) {
                        encodeStringElement(descriptor, 3, value.inqrG)
                    }
                    if (shouldEncodeElementDefault(descriptor, 4) ||
                        value.trxType != StringDecoder.decodeIntBytesInt(70698212, byteArrayOf(), 1852787438, false)
                    ) {
                        encodeStringElement(descriptor, 4, value.trxType)
                    }
                    if (shouldEncodeElementDefault(descriptor, 5) ||
                        value.trxBlockYn != StringDecoder.decodeIntIntBytes(-1492719997, 1303446276, byteArrayOf(), false)
                    ) {
                        encodeStringElement(descriptor, 5, value.trxBlockYn)
                    }
                    if (shouldEncodeElementDefault(descriptor, 6) ||
                        value.activeG != StringDecoder.decodeIntBytesInt(70698212, byteArrayOf(), 1852787438, false)
                    ) {
                        encodeStringElement(descriptor, 6, value.activeG)
                    }
                    // nextAcno through inqrEndt share one default expression, as do trxType and
                    // activeG, so changing one of them alone breaks that sharing in all three
                    // places where it is written.
                    if (shouldEncodeElementDefault(descriptor, 7) ||
                        value.nextAcno != StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false)
                    ) {
                        encodeStringElement(descriptor, 7, value.nextAcno)
                    }
                    if (shouldEncodeElementDefault(descriptor, 8) ||
                        value.nextExeNo != StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false)
                    ) {
                        encodeStringElement(descriptor, 8, value.nextExeNo)
                    }
                    if (shouldEncodeElementDefault(descriptor, 9) ||
                        value.nextTrxNo != StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false)
                    ) {
                        encodeStringElement(descriptor, 9, value.nextTrxNo)
                    }
                    if (shouldEncodeElementDefault(descriptor, 10) ||
                        value.inqrSjdt != StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false)
                    ) {
                        encodeStringElement(descriptor, 10, value.inqrSjdt)
                    }
                    if (shouldEncodeElementDefault(descriptor, 11) ||
                        value.inqrEndt != StringDecoder.decodeIntIntIntIntBytes(-2143776815, -247898993, -681213964, -1741734741, byteArrayOf(), false)
                    ) {
                        // This is the last element, index 11; the structure ends when
                        // encodeStructure's block returns.
                        encodeStringElement(descriptor, 11, value.inqrEndt)
                    }
                }
            }
        }
    }
    
    /**
     * 유동성여신 계좌조회 요청
     */
    @Serializable(with = InquiryLoanLiquidityAccountRequest.Serializer::class)
    @SerialName("")
    data class InquiryLoanLiquidityAccountRequest(
        override val serviceCode: String = StringDecoder.decodeBytesIntInt(byteArrayOf(), -1798446116, 1507721045, false),
        override val acno: String,           // 계좌번호
        val inqrG: String = StringDecoder.decodeIntBytesIntInt(-276472629, byteArrayOf(), 1543638788, 2110511755, false),                         // 조회구분
        val inqrCnt: String = StringDecoder.decodeIntIntIntIntBytes(-1007222633, -1825486275, -775762988, 1255327417, byteArrayOf(), false),                    // 조회건수
        val sortG: String = StringDecoder.decodeIntBytesIntInt(-276472629, byteArrayOf(), 1543638788, 2110511755, false),                         // 정렬구분
        val inqrSjdt: String = StringDecoder.decodeIntIntBytesIntInt(1916188495, 1680278963, byteArrayOf(), -1782400827, 318154061, false),           // 조회시작일자
        val inqrEndt: String = StringDecoder.decodeIntIntBytesIntInt(1916188495, 1680278963, byteArrayOf(), -1782400827, 318154061, false)            // 조회종료일자
    ) : InquiryLoanAccountRequest() {

        // 직렬화 이름과 기본값을 런타임에 복원하므로 직렬화기를 직접 작성한다.
        object Serializer : KSerializer<InquiryLoanLiquidityAccountRequest> {
            /**
             * Has its own seven-element layout: 0 serviceCode, 1 acno, 2 inqrG, 3 inqrCnt, 4
             * sortG, 5 inqrSjdt, 6 inqrEndt. inqrG, inqrSjdt and inqrEndt sit at different indices
             * here than in the general variant's descriptor (3, 10, 11), so the two serializers'
             * index code must never be copied between them unchanged.
             */
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                StringDecoder.decodeIntIntIntBytes(-640801176, -1173206956, 1898886118, byteArrayOf(), false)
            ) {
                // serviceCode is optional, but its default comes from a StringDecoder call with
                // different arguments than the general variant's default.
                element<String>(StringDecoder.decodeIntIntBytesInt(-203941769, -1597692405, byteArrayOf(), 329105226, false), isOptional = true)
                // acno is the only element marked required in this descriptor.
                element<String>(StringDecoder.decodeBytesIntIntInt(byteArrayOf(), 639246906, 1614967684, -100728755, false), isOptional = false)
                element<String>(StringDecoder.decodeIntIntIntBytes(-1796692814, 1730581246, -2139630855, byteArrayOf(), false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntIntIntBytes(465186474, -842713880, 578041696, 1645778785, byteArrayOf(), false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntIntBytesInt(-1783815512, -761250027, -764203855, byteArrayOf(), 1616223856, false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntIntIntBytes(503733726, 1297325115, -1637832971, 1600676432, byteArrayOf(), false), isOptional = true)
                element<String>(StringDecoder.decodeIntIntIntIntBytes(2106054427, -42137260, 378040362, 789419448, byteArrayOf(), false), isOptional = true)
                // Like the general variant, this descriptor carries its own JsonClassDiscriminator
                // annotation, produced by its own StringDecoder call.
                annotations = listOf(
                    JsonClassDiscriminator(StringDecoder.decodeBytesIntIntInt(byteArrayOf(), -1641879503, -1707059966, -2030136022, false))
                )
            }

            /**
             * Follows the same decode flow as the general variant's deserializer, with seven
             * elements instead of twelve.
             */
            override fun deserialize(decoder: Decoder): InquiryLoanLiquidityAccountRequest =
                decoder.decodeStructure(descriptor) {
                    // Every local starts as null, so after decoding a null always means the
                    // element was absent.
                    var serviceCode: String? = null
                    var acno: String? = null
                    var inqrG: String? = null
                    var inqrCnt: String? = null
                    var sortG: String? = null
                    var inqrSjdt: String? = null
                    var inqrEndt: String? = null
                    // In sequential mode all seven elements are read in descriptor order and every
                    // local is assigned.
                    if (decodeSequentially()) {
                        serviceCode = decodeStringElement(descriptor, 0)
                        acno = decodeStringElement(descriptor, 1)
                        inqrG = decodeStringElement(descriptor, 2)
                        inqrCnt = decodeStringElement(descriptor, 3)
                        sortG = decodeStringElement(descriptor, 4)
                        inqrSjdt = decodeStringElement(descriptor, 5)
                        inqrEndt = decodeStringElement(descriptor, 6)
                    } else {
                        // In keyed mode only the elements present in the input are assigned; a
                        // repeated index keeps its last value, and any index past 6 throws
                        // SerializationException.
                        while (true) {
                            when (val index = decodeElementIndex(descriptor)) {
                                CompositeDecoder.DECODE_DONE -> break
                                0 -> serviceCode = decodeStringElement(descriptor, 0)
                                1 -> acno = decodeStringElement(descriptor, 1)
                                2 -> inqrG = decodeStringElement(descriptor, 2)
                                3 -> inqrCnt = decodeStringElement(descriptor, 3)
                                4 -> sortG = decodeStringElement(descriptor, 4)
                                5 -> inqrSjdt = decodeStringElement(descriptor, 5)
                                6 -> inqrEndt = decodeStringElement(descriptor, 6)
                                else -> throw SerializationException("Unknown element index $index")
                            }
                        }
                    }
                    // A missing acno is reported with the element name at index 1 and this
                    // descriptor's serialName.
                    val requiredAcno = acno
                        ?: throw MissingFieldException(descriptor.getElementName(1), descriptor.serialName)
                    // Each remaining null takes the constructor default for its field. inqrG and
                    // sortG share one default expression, and inqrSjdt and inqrEndt share another,
                    // so those pairs restore to matching values when both are absent.
                    InquiryLoanLiquidityAccountRequest(
                        serviceCode = serviceCode
                            ?: StringDecoder.decodeBytesIntInt(byteArrayOf(), -1798446116, 1507721045, false),
                        acno = requiredAcno,
                        inqrG = inqrG
                            ?: StringDecoder.decodeIntBytesIntInt(-276472629, byteArrayOf(), 1543638788, 2110511755, false),
                        inqrCnt = inqrCnt
                            ?: StringDecoder.decodeIntIntIntIntBytes(-1007222633, -1825486275, -775762988, 1255327417, byteArrayOf(), false),
                        sortG = sortG
                            ?: StringDecoder.decodeIntBytesIntInt(-276472629, byteArrayOf(), 1543638788, 2110511755, false),
                        inqrSjdt = inqrSjdt
                            ?: StringDecoder.decodeIntIntBytesIntInt(1916188495, 1680278963, byteArrayOf(), -1782400827, 318154061, false),
                        inqrEndt = inqrEndt
                            ?: StringDecoder.decodeIntIntBytesIntInt(1916188495, 1680278963, byteArrayOf(), -1782400827, 318154061, false)
                    )
                }

            /**
             * acno is always written; each other element is written when the encoder asks for
             * defaults or when the value differs from the default that deserialize would restore.
             */
            override fun serialize(encoder: Encoder, value: InquiryLoanLiquidityAccountRequest) {
                encoder.encodeStructure(descriptor) {
                    // 기본값과 같은 필드는 shouldEncodeElementDefault 가 허용할 때만 기록한다.
                    if (shouldEncodeElementDefault(descriptor, 0) ||
                        value.serviceCode != StringDecoder.decodeBytesIntInt(byteArrayOf(), -1798446116, 1507721045, false)
                    ) {
                        encodeStringElement(descriptor, 0, value.serviceCode)
                    }
                    // acno is written without a guard because it has no default.
                    encodeStringElement(descriptor, 1, value.acno)
                    // The comparison values below repeat the constructor defaults exactly; keep
                    // them in step with the deserialize fallbacks, or round trips stop giving back
                    // equal objects.
                    if (shouldEncodeElementDefault(descriptor, 2) ||
                        value.inqrG != StringDecoder.decodeIntBytesIntInt(-276472629, byteArrayOf(), 1543638788, 2110511755, false)
                    ) {
                        encodeStringElement(descriptor, 2, value.inqrG)
                    }
                    if (shouldEncodeElementDefault(descriptor, 3) ||
                        value.inqrCnt != StringDecoder.decodeIntIntIntIntBytes(-1007222633, -1825486275, -775762988, 1255327417, byteArrayOf(), false)
                    ) {
                        encodeStringElement(descriptor, 3, value.inqrCnt)
                    }
                    if (shouldEncodeElementDefault(descriptor, 4) ||
                        value.sortG != StringDecoder.decodeIntBytesIntInt(-276472629, byteArrayOf(), 1543638788, 2110511755, false)
                    ) {
                        encodeStringElement(descriptor, 4, value.sortG)
                    }
                    if (shouldEncodeElementDefault(descriptor, 5) ||
                        value.inqrSjdt != StringDecoder.decodeIntIntBytesIntInt(1916188495, 1680278963, byteArrayOf(), -1782400827, 318154061, false)
                    ) {
                        encodeStringElement(descriptor, 5, value.inqrSjdt)
                    }
                    // inqrEndt is the last element, index 6; with encodeDefaults off and the
                    // default date range in place, neither index 5 nor index 6 is written.
                    if (shouldEncodeElementDefault(descriptor, 6) ||
                        value.inqrEndt != StringDecoder.decodeIntIntBytesIntInt(1916188495, 1680278963, byteArrayOf(), -1782400827, 318154061, false)
                    ) {
                        encodeStringElement(descriptor, 6, value.inqrEndt)
                    }
                }
            }
        }
    }
}
