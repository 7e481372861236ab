package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class InquiryDollarAndGoldAccountResponse(
    val balance: String,
    val balanceMask: String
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
