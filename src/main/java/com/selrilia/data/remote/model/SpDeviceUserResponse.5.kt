package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Only grid01 and grid02 have defaults, so only they may be absent from the payload and then
 * decode as empty lists. Every other field must be present, or decoding fails. grid01Cnt and
 * grid02Cnt are decoded on their own, and nothing here checks them against the list sizes.
 */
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
    val grid01: List<SPlusUser> = emptyList(),
    val errCd: String,
    val errMsg: String,
    val custId: String,
    val existIssueHisYn: String,
    val existAliveCertYn: String,
    val grid02Cnt: String,
    val grid02: List<ShinhanCert> = emptyList()
) {
    /**
     * Element type of grid02.
     */
    @Serializable
    data class ShinhanCert(
        val trmNatvNo: String,
        val trmTokenS: String,
        val trmMemoS: String,
        val trmSer: String,
        val isueDt: String,
        val cfcsStcd: String,
        val cfcsStcdNm: String,
        val vldtTrm: String
    )

    /**
     * Element type of grid01.
     */
    @Serializable
    data class SPlusUser(
        val custId: String,
        val systemCode: String,
        val validYn: String,
        val validDtYmdhms: String,
        val appTrCd: String,
        val usePlfCd: String
    )
}
