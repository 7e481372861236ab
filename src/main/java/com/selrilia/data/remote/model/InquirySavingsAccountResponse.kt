/*
 * Describes the shape of a savings account inquiry reply so that kotlinx.serialization can map it
 * to and from this Kotlin class. The outer class holds account-level text fields, and its grid
 * property holds a list of History rows, one per transaction entry. Every property has a default
 * value, so input that lacks any key, or every key, still decodes, and the missing fields take
 * those defaults. All account fields are plain Strings, including balances, rates and dates;
 * nothing here parses them into numbers or dates, so callers must do that themselves. Many values
 * come in pairs, such as balance and balanceMask or mkdt and mkdtMask, and the two members of a
 * pair are filled independently from their own keys.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi
import unnamed.StringDecoder

/**
 * A Kotlin default expression runs each time the constructor is called without that argument, so
 * each omitted field calls StringDecoder.decode again with the same arguments; all account fields
 * therefore start from the same default string. The property types are non-null, so a JSON null in
 * place of a value is not accepted by default and decoding fails, unless the Json instance in use
 * is configured to coerce such values. This is a plain class, not a data class, so two instances
 * with equal fields are not equal and there is no copy; History, by contrast, gets generated
 * equality and copy. If grid is absent, the list is empty.
 */
@Serializable
class InquirySavingsAccountResponse(
    val acNo: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val acNoMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val bankG: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val guAcno: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val oldacUseYn: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val cusName: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val acName: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val bbkBkkpNm: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val prdtBkkpNm: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val branchName: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val mkdt: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val mkdtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val expireDt: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val expireDtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val interestRate: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val interestRateMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val kboTeam: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val repeatCnt: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val sortG: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val acStatus: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val interestRateType: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inputMethod: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inputCount: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val autoTransAcno: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val autoTransAcnoMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inqrSjdtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inqrEndtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val balance: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val balanceMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val grid: List<History> = emptyList()
) {

    // Every field has the same default; a field equal to it is left out when encoding
    @Serializable
    data class History(
        val trxNo: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxDt: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxDtMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxTime: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxTimeMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val brief: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val briefCode: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val dpt: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val dptMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val wdr: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val wdrMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val balance: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val balanceMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxStore: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val desc: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val memo: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxPointValue: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxPointValueMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val additionalInterestRate: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false)
    )
}
