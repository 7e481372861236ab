/*
 * Models a trust account inquiry request whose fields depend on the transaction type. With
 * kotlinx.serialization, the JSON key trust_type holds the subtype's serial name, D1140 or D1143,
 * and that value picks the subclass that is encoded or decoded. Both subtypes share serviceCode,
 * acno, inqrSjdt and inqrEndt, and each adds its own fields. Most added fields, and serviceCode,
 * default to strings built at construction by STLnwi calls.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import unnamed.STLnwi

// 거래구분값에 따라 다른 필드를 가지는 구조
@JsonClassDiscriminator("trust_type")
@Serializable
sealed class InquiryTrustAccountRequest {
    /**
     * Each subtype gives this a default from an STLnwi call, so callers may leave it out.
     */
    abstract val serviceCode: String
    /**
     * Neither subtype gives this a default, so every request must pass it.
     */
    abstract val acno: String
    /**
     * Like acno, this has no default in either subtype.
     */
    abstract val inqrSjdt: String
    /**
     * This has no default in either subtype, so it is always set by the caller.
     */
    abstract val inqrEndt: String

    // 거래구분값 D1140용
    @Serializable
    @SerialName("D1140")
    data class InquiryTrustAccountD1140Request(
        override val serviceCode: String = STLnwi.STLnxc(byteArrayOf(), -1669003969, -1385910358, 1738799433, -1006664298, false),
        override val acno: String,
        override val inqrSjdt: String,
        override val inqrEndt: String,
        val bnkG: String = STLnwi.STLnxb(-976806443, 659610758, -2040310446, byteArrayOf(), false),
        val guAcnoS11: String,
        val inqrG: String = STLnwi.STLnxb(-976806443, 659610758, -2040310446, byteArrayOf(), false),
        val sortG: String,
        val inqrCnt: String = STLnwi.STLnxb(2021024212, -359056576, -986777651, byteArrayOf(), false),
        val seqG: String = STLnwi.STLnxb(1559239898, 543000423, -84209097, byteArrayOf(), false),
        val seqTrxno: String = STLnwi.STLnxb(1559239898, 543000423, -84209097, byteArrayOf(), false),
        val seqSubTrxno: String = STLnwi.STLnxb(1559239898, 543000423, -84209097, byteArrayOf(), false),
        val ver: String = STLnwi.STLnxc(byteArrayOf(), 1095070966, -94578343, 250236356, -2022418962, false),
    ) : InquiryTrustAccountRequest()

    // 거래구분값 D1143용
    @Serializable
    @SerialName("D1143")
    data class InquiryTrustAccountD1143Request(
        override val serviceCode: String = STLnwi.STLnxg(454844890, -468091540, -1637950723, 1948800699, byteArrayOf(), false),
        override val acno: String,
        override val inqrSjdt: String,
        override val inqrEndt: String,
        val bankG: String = STLnwi.STLnwx(-1686143563, 1350169195, byteArrayOf(), false),
        val acnPw: String =
            STLnwi.STLnxd(1231430314, byteArrayOf(), 872135903, -823473000, -251993767, false),
        val ver: String = STLnwi.STLnxd(1231430314, byteArrayOf(), 872135903, -823473000, -251993767, false),
    ) : InquiryTrustAccountRequest()
}
