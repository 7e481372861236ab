/*
 * A kotlinx.serialization request model with seven string fields: the caller must supply acno,
 * inqrSjdt and inqrEndt, while the other four default to values returned by STLnwi calls.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Each defaulted property runs its STLnwi call when the constructor argument is omitted, and also
 * on decoding when its key is absent.
 */
@Serializable
data class InquiryIsaAccountRequest(
    val serviceCode: String = STLnwi.STLnxg(597623629, 363264994, -1078884794, 1989669857, byteArrayOf(), false),
    val jobG: String = STLnwi.STLnww(893004061, byteArrayOf(), 1656864480, false),
    val acno: String,
    val inqrSjdt: String,
    val inqrEndt: String,
    val trxType: String = STLnwi.STLnxc(byteArrayOf(), -1580475016, -1613127674, 264334560, -1234415567, false),
    val inqrCnt: String = STLnwi.STLnwx(-1861001306, -790864919, byteArrayOf(), false)
) {
    /**
     * The string is built by concatenating all seven field values in declaration order.
     */
    override fun toString(): String =
        "InquiryIsaAccountRequest(serviceCode=" + serviceCode + ", jobG=" + jobG + "" + acno +
            "" + inqrSjdt + ", inqrEndt=" + inqrEndt + "" + trxType + ", inqrCnt=" + inqrCnt +
            ")"
}
