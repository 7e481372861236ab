package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SpDeviceUserResponse(
    val headerResponse: HeaderResponse,
    val processStatus: ProcessStatus,
    val dsSPlusUser: List<SPlusUser>,
    val dsSPlusUserGT: List<SPlusUserGT>,
    val dsSPlusUserGTT: List<SPlusUserGTT>,
    val dsSplusInfo: List<SPlusInfo>,
    val dsContractInfo: List<ContractInfo>,
    val dsPostCode: List<PostCode>,
    val dsPayObj: List<PayObj>,
    val dsPayPrd: List<PayPrd>,
    val dsPayResno: List<PayResno>,
    val dsBankCode: List<BankCode>,
    val dsBasicInfo: List<BasicInfo>,
    val GVTTrxHed: List<GVTTrxHed>,
    val GVTDO: List<GVTDO>,
    val GVTAccctlObj: List<GVTAccctlObj>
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
    data class SPlusUserGT(
        val mobBzDcd: String,
        val ip: String,
        val mac: String,
        val aceCChlDcd: String,
        val aceCAuthA: String,
        val bdayS6: String,
        val sexRdcdS1: String,
        val telnoS14: String,
        val mobileNoS14: String,
        val bizTrmno: String,
        val otTidS12: String,
        val otTidN10: String,
        val pinExmtYn: String,
        val jumpPinAppS1: String,
        val hostNoS32: String
    )

    @Serializable
    data class SPlusUserGTT(
        val cuiNoS10: String,
        val trnGrCdN3: String,
        val evtTrlsNoS20: String,
        val nosnNoS20: String,
        val outTelnoS14: String,
        val tlncNoN10: String,
        val shnaSplusSesnkS30: String,
        val rwdRemNoS20: String,
        val rwdTrnsSesnkS20: String,
        val plnoBrthdN8: String,
        val crntBrthdN8: String,
        val hpBsYnS2: String,
        val pwdMisPryCnN2: String,
        val pwdMisCnN2: String,
        val strLnkPwdLkYnS1: String,
        val pwdMisPryS30: String,
        val spRgsPhS5: String
    )

    @Serializable
    data class SPlusInfo(
        val csnCscTpCdS1: String,
        val acc: String
    )

    @Serializable
    data class ContractInfo(
        val pcsRslnoN49: String
    )

    @Serializable
    data class PostCode(
        val pzNo: String,
        val addr: String
    )

    @Serializable
    data class PayObj(
        val ddType: String,
        val payObjIdentNo: String,
        val payObjInfName: String
    )

    @Serializable
    data class PayPrd(
        val sno: String,
        val valTpcd: String,
        val brnch: String,
        val updTime: String
    )

    @Serializable
    data class PayResno(
        val acctNo: String,
        val svokCod: String
    )

    @Serializable
    data class BankCode(
        val bIdtCaseCd: String,
        val bcBblkGrcRdcdS1: String
    )

    @Serializable
    data class BasicInfo(
        val cusnm: String,
        val cifno: String,
        val drCusno: String,
        val straddr: String,
        val hpno: String,
        val maildoma: String,
        val sexClcd: String,
        val tclub04Yn: String,
        val tclub08Yn: String,
        val bhnno: String,
        val linkadr: String,
        val recphno: String,
        val bfySbypAmtN3: String,
        val bfyGhtsvCA3: String
    )

    @Serializable
    data class GVTTrxHed(
        val resolno: String,
        val issuno: String,
        val areaCd: String,
        val coAdscd: String
    )

    @Serializable
    data class GVTDO(
        val alMgoptd: String,
        val dpfdNo: String,
        val agAlbupBn: String
    )

    @Serializable
    data class GVTAccctlObj(
        val dscLimFlgS1: String,
        val brn: String
    )
}
