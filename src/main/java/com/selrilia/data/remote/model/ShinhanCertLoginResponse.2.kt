package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * 인증서 로그인 응답
 */
@Serializable
data class ShinhanCertLoginResponse(

    // 계좌 정보
    val grid01Cnt: Int,
    val grid01: List<NotiAccount>,

    // 고객 기본
    val acDrynS1: String,
    val cusnoS10: String,
    val bnkCusYnVS5: String,
    val cusnm: String,
    val pinNoCnfgUmvS5: String,
    val hpNo: String,

    // 로그인 / 세션
    val ltstLoginDttmS20: String,
    val entSangtaeS1: String,
    val trmSerS10: String,
    val smsEntYnS1: String,
    val masOtrxNoS8: String,
    val masMkDtS8: String,
    val ciNoS100: String,
    val pinNoChgDlayYnS1: String,

    // 플래그
    val easyviewYnS1: String,
    val previewYnS1: String,
    val spCusYnVS5: String,
    val fdsAuthChkYnS1: String,
    val rejoinYnS1: String,

    // 고객 상세
    val onlyAgeN3: Int,
    val biryrMmddS6: String,
    val cusSangtaeS2: String,
    val tculbCusgdC: String,
    val tculbPntL10: Long,
    val yhSexS1: String,
    val secrityMdiaInfS1: String,
    val icheHdovYnS1: String,

    // 서비스
    val bfOvseaIpLinkYnS1: String,
    val cusTn1IcheHndoN13: String,
    val cusD1IcheHndoN13: String,

    // OTP / 보안
    val secrityCdExchgYnS1: String,
    val smartBnkgEntSangtaeS1: String,
    val cdUagrYnS1: String,
    val otpCdExchgYnS1: String,
    val smartOtpVndrS3: String,
    val smartOtpPinAutoS1: String,
    val sMrtOtpAutoS1: String,
    val sMrtOtpUmS1: String,
    val smartOtpShbGS1: String,
    val dlayIcheUmS1: String,
    val otpSerS12: String,

    // 기타
    val useMachDrynS1: String,
    val ansimTrxEntYnS1: String,
    val exctMachLoginAlimYnS1: String,
    val ipBlockYnS1: String,
    val ovseaIpYnS1: String,
    val smpIcheEntYnS1: String,
    val sagiPrvtAgrYnS1: String,
    val sagiPrvtSmsNtynS1: String,
    val locMnYnS1: String,
    val loginWlistC1: String,
    val icheWlistC1: String,
    val sbankEntYnS1: String,
    val smpIcheIdS64: String,
    val rwdAppClbNoS13: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val comEfdate: String,
    val comEfSerialno: String,
    val blklstAprcNalwGS1: String,
    val cddInfo: String,
    val fdsRuleLevel: String
)
