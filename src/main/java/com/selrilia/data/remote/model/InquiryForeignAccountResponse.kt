/*
 * Holds a decoded inquiry response as kotlinx.serialization data classes: five top-level string
 * fields plus a grid list of nested History records. Every property has a default, so decoding
 * does not fail when a key is absent from the input, and an absent grid becomes an empty list.
 * History replaces the data-class toString with its own string layout, while equals, hashCode and
 * copy stay generated.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Each string default is a call to STLnwi.STLnwv with the same fixed arguments; a default
 * expression runs whenever that property is not given, during decoding or construction. Under
 * kotlinx.serialization's default setting, a property whose value equals its default is left out
 * when encoding.
 */
@Serializable
data class InquiryForeignAccountResponse(
    val inqrSjdt: String = STLnwi.STLnwv(ByteArray(0), -1363290941, 933082605, false),
    val inqrEndt: String = STLnwi.STLnwv(ByteArray(0), -1363290941, 933082605, false),
    val inqrEndtMask: String = STLnwi.STLnwv(ByteArray(0), -1363290941, 933082605, false),
    val securityAcYnS1: String = STLnwi.STLnwv(ByteArray(0), -1363290941, 933082605, false),
    val repeatCnt: String = STLnwi.STLnwv(ByteArray(0), -1363290941, 933082605, false),
    val grid: List<History> = emptyList()
) {
    /**
     * Each element of grid decodes into one History. All 24 properties default to the result of
     * STLnwi.STLnxf with one fixed argument set, so a record with every key missing still decodes.
     */
    @Serializable
    data class History(
        val trxDt: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val trxDtMask: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val txTime: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val trxType: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val wdr: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val wdrMask: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val dpt: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val dptMask: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val balance: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val balanceMask: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val trxWon: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val trxWonMask: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val exchangeRate: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val exchangeRateMask: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val interestPerTrn: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val interestPerTrnMask: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val benefitByCase: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val benefitByCaseMask: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val currency: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val trn: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val desc: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val cancelType: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val name: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false),
        val message: String = STLnwi.STLnxf(2091489259, 1974130682, -1226153307, ByteArray(0), 445995092, false)
    ) {
        // Joins all 24 property values in declaration order, some preceded by a label such as ",
        // balance=" and others by an empty string. For example, trxDt "a" and trxDtMask "b" start
        // the result as "ab, txTime=". Because this overrides the generated toString, adding a
        // property means also adding it here if it should appear in the output.
        override fun toString(): String =
            "" + trxDt + "" + trxDtMask + ", txTime=" + txTime + "" + trxType +
                "" + wdr + "" + wdrMask + "" + dpt + "" + dptMask + ", balance=" +
                balance + ", balanceMask=" + balanceMask + "" + trxWon + "" + trxWonMask +
                ", exchangeRate=" + exchangeRate + ", exchangeRateMask=" + exchangeRateMask + ", interestPerTrn=" +
                interestPerTrn + ", interestPerTrnMask=" + interestPerTrnMask + ", benefitByCase=" + benefitByCase +
                ", benefitByCaseMask=" + benefitByCaseMask + ", currency=" + currency + "" + trn + ", desc=" +
                desc + ", cancelType=" + cancelType + ", name=" + name + ", message=" + message + ")"
    }
}
