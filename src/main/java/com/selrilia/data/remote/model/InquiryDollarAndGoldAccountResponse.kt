/*
 * Holds the result of a remote inquiry on a dollar-and-gold account, as a kotlinx.serialization
 * data class: account, customer and branch fields, balance, investment, value and revenue-rate
 * figures, each paired with a separate Mask string, and a grid list of nested History entries for
 * transactions. Every scalar field is a String, so no number parsing happens here. When a key is
 * missing from the input, the generated serializer fills it from that field's default, which is
 * produced by a StringDecoder call. In History, currency is the only field without a default, so
 * an entry that lacks it fails to decode with a missing-field error.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Every top-level String default comes from the same StringDecoder.decode call with identical
 * arguments, so any fields that are absent from the payload all receive the same value. A response
 * with no grid key decodes to an empty history list, not null. Each field and its Mask field are
 * independent properties, and nothing in this class keeps them consistent. History defaults use
 * decodeTwoKey, apart from jobG, which uses decodeThreeKey. Because History requires currency, a
 * single grid entry without that key makes the decoding of the whole response fail.
 */
@Serializable
data class InquiryDollarAndGoldAccountResponse(
    val acNo: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val acNoMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val cusName: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val mkdt: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val mkdtMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val branchName: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val cusNo: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val balance: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val balanceMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val investAmt: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val investAmtMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val valueAmt: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val valueAmtMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val revenueRate: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val revenueRateMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val repeatCnt: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val grid: List<History> = emptyList()
) {

    // Default values are obfuscated strings decoded at runtime; currency has no default.
    @Serializable
    data class History(
        val trxDt: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val trxDtMask: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val jobG: String = StringDecoder.decodeThreeKey(555808147, byteArrayOf(), -1652442239, -1428369497, false),
        val trxType: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val trxPrice: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val trxPriceMask: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val balance: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val balanceMask: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val cancelType: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val foreignAcno: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val currency: String,
        val interlockPrice: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val interlockPriceMask: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val positionPrice: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val positionPriceMask: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val exchangeRate: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val exchangeRateMask: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val dollarReplacePrice: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val dollarReplacePriceMask: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val dpt: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val dptMask: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val wdr: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false),
        val wdrMask: String = StringDecoder.decodeTwoKey(-1012102410, 944028501, ByteArray(0), false)
    )


}
