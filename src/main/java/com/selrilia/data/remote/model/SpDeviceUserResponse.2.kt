package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpDeviceUserResponse(

    @SerialName("-CI_NO_rsaS400")
    val ciNoRsaS400: String,
    @SerialName("-CI_NO_S100")
    val ciNoS100: String,
    @SerialName("-CUSNO_S10")
    val cusnoS10: String,
    @SerialName("-CUSNM")
    val cusnm: String,
    @SerialName("-TRM_TELNO_S20")
    val trmTelnoS20: String,
    @SerialName("-TRM_G_S1")
    val trmGS1: String,
    @SerialName("-TRM_SANGTAE_S1")
    val trmSangtaeS1: String,
    @SerialName("-TRM_NATV_NO_S200")
    val trmNatvNoS200: String,
    @SerialName("-TRM_TOKEN_S4000")
    val trmTokenS4000: String,
    @SerialName("-SCNO_ERR_CNT_N2")
    val scnoErrCntN2: Int,
    @SerialName("-OS_VER_S20")
    val osVerS20: String,
    @SerialName("-APP_VER")
    val appVer: String,
    @SerialName("-LTST_LOGIN_DT_S8")
    val ltstLoginDtS8: String,
    @SerialName("-LTST_LOGIN_TIMES_S6")
    val ltstLoginTimesS6: String,
    @SerialName("-S_ALM_STPL_AGR_YN_S1")
    val sAlmStplAgrYnS1: String,
    @SerialName("-SP_STPL_AGR_S1")
    val spStplAgrS1: String,
    @SerialName("-BICF_MTH_S1")
    val bicfMthS1: String,
    @SerialName("-SP_ALIMSM_RICNFG_S10")
    val spAlimSmRiCnfgS10: String,
    @SerialName("-SUGG_JKW_CNFG_YN_S1")
    val suggJkwCnfgYnS1: String,
    @SerialName("-LOGIN_TRM_SANGTAE_S1")
    val loginTrmSangtaeS1: String,
    @SerialName("-TRM_SER_S10")
    val trmSerS10: String,
    @SerialName("-PROC_RST_G")
    val procRstG: String,
    @SerialName("-BANK_CUS_YN_S1")
    val bankCusYnVS5: String,
    @SerialName("-ENT_JINH_S1")
    val entJinhgS1: String,
    @SerialName("-INQR_G_S2")
    val inqrGS2: String,
    @SerialName("-RST_CNT_N5")
    val rstCntN5: Int,
    @SerialName("-E_FINC_ENT_YN_S1")
    val eFincEntYnS1: String,
    @SerialName("-SBANK_ENT_YN_S1")
    val sbankEntYnS1: String,
    @SerialName("-ENT_YN")
    val entYn: String,

    @Deprecated("로그인 응답에 있는 값으로 대체")
    @SerialName("-SMP_ICHE_ID_S64")
    val smpIcheIdS64: String,
    @SerialName("-grid01_CNT")
    val grid01Cnt: Int,
    @SerialName("-grid01")
    val grid01: List<SPlusUser>,
    @SerialName("-ERR_CD")
    val errCd: String,
    @SerialName("-ERR_MSG")
    val errMsg: String,
    @SerialName("-CUSTID")
    val custId: String,
    @SerialName("-EXIST_ISSUE_HIS_YN")
    val existIssueHisYn: String,
    @SerialName("-EXIST_ALIVE_CERT_YN")
    val existAliveCertYn: String,
    @SerialName("-grid02_CNT")
    val grid02Cnt: String,
    @SerialName("-grid02")
    val grid02: List<ShinhanCert>
)
