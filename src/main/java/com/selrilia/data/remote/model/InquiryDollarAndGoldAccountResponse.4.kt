package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecryptor

/**
 * Neither property has a default, so kotlinx.serialization needs both balance and balanceMask in
 * the input and fails decoding with a missing-field error if either is absent. Both are kept as
 * plain strings, and nothing here checks one against the other. In the nested History, each
 * default expression runs only when decoding finds its key absent or a caller omits that argument.
 * So every missing field makes its own StringDecryptor call, while currency stays required.
 */
@Serializable
data class InquiryDollarAndGoldAccountResponse(
    val balance: String,
    val balanceMask: String,
) {

    // Every property except currency has a default value and is only encoded when it
    // differs from that default or the format asks for defaults.
    @Serializable
    data class History(
        val trxDt: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val trxDtMask: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val jobG: String = StringDecryptor.decryptWithThreeKeys(555808147, byteArrayOf(93), -1652442239, -1428369497, false),
        val trxType: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val trxPrice: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val trxPriceMask: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val balance: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val balanceMask: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val cancelType: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val foreignAcno: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val currency: String,
        val interlockPrice: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val interlockPriceMask: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val positionPrice: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val positionPriceMask: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val exchangeRate: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val exchangeRateMask: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val dollarReplacePrice: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val dollarReplacePriceMask: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val dpt: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val dptMask: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val wdr: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
        val wdrMask: String = StringDecryptor.decryptWithTwoKeys(-1012102410, 944028501, byteArrayOf(), false),
    )
}
