package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
}
