package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.MethodDispatcher
import unnamed.StringDecoder

@Serializable
data class SpDeviceUserResponse(
    val ciNoRsaS400: String,
    val ciNoS100: String,
    val cusnoS10: String,
    val cusnm: String,
    val trmTelnoS20: String,
    val trmGS1: String,
    val trmSangtaeS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
    val scnoErrCntN2: Int,
    val osVerS20: String,
    val appVer: String,
    val ltstLoginDtS8: String,
    val ltstLoginTimesS6: String,
    val sAlmStplAgrYnS1: String,
    val spStplAgrS1: String,
    val bicfMthS1: String,
    val spAlimSmRiCnfgS10: String,
    val suggJkwCnfgYnS1: String,
    val loginTrmSangtaeS1: String,
    val trmSerS10: String,
    val procRstG: String,
    val bankCusYnVS5: String,
    val entJinhgS1: String,
    val inqrGS2: String,
    val rstCntN5: Int,
    val eFincEntYnS1: String,
    val sbankEntYnS1: String,
    val entYn: String,
    val smpIcheIdS64: String,
    val grid01Cnt: Int,
    val grid01: List<SPlusUser>,
    val errCd: String,
    val errMsg: String,
    val custId: String,

    val existIssueHisYn: String,   // 이력 여부
    val existAliveCertYn: String,  // 유효 인증서 여부
    val grid02Cnt: String,
    val grid02: List<ShinhanCert>,
) {
    @Serializable
    data class SPlusUser(
        val cifNoS10: String,
        val ciNoS88: String,
        val repCusnoS10: String,
        val drCusBN10: String,
        val silnoS30: String,
        val cusnmS30: String,
        val topsGrbrnoN10: String,
        val cddExeYn: String,
        val trxpsnPsntCN10: String,
        val bizno: String,
        val rwdAppTrxUS2: String,
        val rwdAppClbNoS13: String,
        val membGCS2: String,
        val uagrYnS1: String
    )

    @Serializable
    data class ShinhanCert(
        @SerialName("certSeqNo")
        val certSeqNo: String,

        @SerialName("existCloudCertYn")
        val existCloudCertYn: String,

        @SerialName("existNativeCertYn")
        val existNativeCertYn: String,

        @SerialName("certExpireTs")
        val certExpireTs: String
    )

    // Each field comparison is dispatched through MethodDispatcher.
    override fun equals(other: Any?): Boolean {
        // Both results here come from a decoded string parsed with Integer.parseInt, which throws
        // NumberFormatException if the decoded text is not a whole number. The same applies to
        // every other decode call in this method.
        if (this === other) {
            return Integer.parseInt(StringDecoder.decode(byteArrayOf(-88), 1604518530, 116496348, -401227629,
                -1391762576, false)) > 0
        }
        // The decode call in this check is repeated word for word in the early returns below, so a
        // field mismatch returns the same value as a type mismatch.
        if (other !is SpDeviceUserResponse) {
            return Integer.parseInt(StringDecoder.decode(-1982966758, byteArrayOf(-78), 1770896049, -485415049,
                -906597705, false)) > 1
        }

        // The argument array's size and both slot indexes come from decoded values, not literals.
        // Keep each index test paired with the check it repeats.
        val ciNoRsaS400EqualityId = MethodDispatcher.equalityId
        val ciNoRsaS400Args = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1943568792, 2092223988, byteArrayOf(-104), false)) > 1) 2 else 1
        )
        // This side's slot reuses the test from the type check.
        ciNoRsaS400Args[if (Integer.parseInt(StringDecoder.decode(-1982966758, byteArrayOf(-78), 1770896049,
                -485415049, -906597705, false)) > 1) 1 else 0] = ciNoRsaS400
        // The other side's slot reuses the test from the identity check. If both tests pick the
        // same index, this write replaces the one above.
        ciNoRsaS400Args[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-88), 1604518530, 116496348,
                -401227629, -1391762576, false)) > 0) 1 else 0] = other.ciNoRsaS400
        // The result is cast with "as Boolean", so a null or non-Boolean return from the
        // dispatcher throws instead of counting as unequal.
        if (!(MethodDispatcher.invoke(null, ciNoRsaS400EqualityId, ciNoRsaS400Args) as Boolean)) {
            return Integer.parseInt(StringDecoder.decode(-1982966758, byteArrayOf(-78), 1770896049, -485415049,
                -906597705, false)) > 1
        }

        val ciNoS100EqualityId = MethodDispatcher.equalityId
        val ciNoS100Args = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1943568792, 2092223988, byteArrayOf(-104), false)) > 1) 2 else 1
        )
        ciNoS100Args[if (Integer.parseInt(StringDecoder.decode(-1982966758, byteArrayOf(-78), 1770896049,
                -485415049, -906597705, false)) > 1) 1 else 0] = ciNoS100
        ciNoS100Args[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-88), 1604518530, 116496348,
                -401227629, -1391762576, false)) > 0) 1 else 0] = other.ciNoS100
        if (!(MethodDispatcher.invoke(null, ciNoS100EqualityId, ciNoS100Args) as Boolean)) {
            return Integer.parseInt(StringDecoder.decode(-1982966758, byteArrayOf(-78), 1770896049, -485415049,
                -906597705, false)) > 1
        }

        // From here on, fields are compared in declaration order and the first mismatch returns
        // false, so later fields are not compared at all.
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(cusnoS10, other.cusnoS10)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(cusnm, other.cusnm)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmTelnoS20, other.trmTelnoS20)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmGS1, other.trmGS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmSangtaeS1, other.trmSangtaeS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmNatvNoS200, other.trmNatvNoS200)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmTokenS4000, other.trmTokenS4000)) as Boolean)) return false
        // Int fields are compared directly with != and skip the dispatcher.
        if (scnoErrCntN2 != other.scnoErrCntN2) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(osVerS20, other.osVerS20)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(appVer, other.appVer)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(ltstLoginDtS8, other.ltstLoginDtS8)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(ltstLoginTimesS6, other.ltstLoginTimesS6)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(sAlmStplAgrYnS1, other.sAlmStplAgrYnS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(spStplAgrS1, other.spStplAgrS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(bicfMthS1, other.bicfMthS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(spAlimSmRiCnfgS10, other.spAlimSmRiCnfgS10)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(suggJkwCnfgYnS1, other.suggJkwCnfgYnS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(loginTrmSangtaeS1, other.loginTrmSangtaeS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmSerS10, other.trmSerS10)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(procRstG, other.procRstG)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(bankCusYnVS5, other.bankCusYnVS5)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(entJinhgS1, other.entJinhgS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(inqrGS2, other.inqrGS2)) as Boolean)) return false
        if (rstCntN5 != other.rstCntN5) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(eFincEntYnS1, other.eFincEntYnS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(sbankEntYnS1, other.sbankEntYnS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(entYn, other.entYn)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(smpIcheIdS64, other.smpIcheIdS64)) as Boolean)) return false
        // grid01Cnt is an Int here, while grid02Cnt is a String and goes through the dispatcher.
        // Don't swap how the two are compared.
        if (grid01Cnt != other.grid01Cnt) return false
        // The whole list is handed to the dispatcher in one call, so element order and element
        // equality follow whatever that call does.
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(grid01, other.grid01)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(errCd, other.errCd)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(errMsg, other.errMsg)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(custId, other.custId)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(existIssueHisYn, other.existIssueHisYn)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(existAliveCertYn, other.existAliveCertYn)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(grid02Cnt, other.grid02Cnt)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(grid02, other.grid02)) as Boolean)) return false

        // This is reached only when every field above matched. Because equals is written by hand,
        // the data class still generates hashCode from all constructor properties, so instances
        // judged equal here must also match on every property.
        return true
    }
}
