/*
 * Models a loan account inquiry reply for kotlinx.serialization: account-level string fields plus
 * a grid list of nested History rows. Because every property has a default, decoding does not fail
 * when a key is absent from the input, and under default settings the encoder leaves out values
 * equal to their defaults. The class is also typed as a LoanAccountResponse, so callers can handle
 * it through that base type.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * All nine string defaults call StringDecoder.decodeWithFourKeys with the same arguments. A
 * default is evaluated only when its field is left out, either at construction or in the decoded
 * input. Several values such as accuPrice, acNo, balance and expireDt each have a companion field
 * whose name ends in Mask, and the two are decoded independently. A reply with no grid key decodes
 * to an empty list.
 */
@Serializable
data class InquiryLoanGeneralAccountResponse(
    val productCode: String = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1510826341, -79215661, 867761736, -1557815034, false),
    val accuPrice: String = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1510826341, -79215661, 867761736, -1557815034, false),
    val accuPriceMask: String = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1510826341, -79215661, 867761736, -1557815034, false),
    val acNo: String = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1510826341, -79215661, 867761736, -1557815034, false),
    val acNoMask: String = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1510826341, -79215661, 867761736, -1557815034, false),
    val balance: String = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1510826341, -79215661, 867761736, -1557815034, false),
    val balanceMask: String = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1510826341, -79215661, 867761736, -1557815034, false),
    val expireDt: String = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1510826341, -79215661, 867761736, -1557815034, false),
    val expireDtMask: String = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1510826341, -79215661, 867761736, -1557815034, false),
    val grid: List<History> = listOf()
) : LoanAccountResponse() {
    /**
     * Describes one row of the grid list, with eighteen string fields. Every default calls
     * StringDecoder.decodeWithTwoKeys with the same arguments, so a row that lacks keys still
     * decodes. Like the outer class, most values come paired with a field of the same name plus
     * Mask.
     */
    @Serializable
    data class History(
        val trxDt: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val trxDtMask: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val trxType: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val interestType: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val trxPrice: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val trxPriceMask: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val principal: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val principalMask: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val interest: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val interestMask: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val startDt: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val startDtMask: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val endDt: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val endDtMask: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val balance: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val balanceMask: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val trxInterate: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
        val trxInterateType: String = StringDecoder.decodeWithTwoKeys(-2058544649, -1763114067, byteArrayOf(), false),
    )
}
