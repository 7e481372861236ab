package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * 신한 Cert 로그인 응답 데이터
 */
@Serializable
data class ShinhanCertLoginResponse(
    // 기본 정보
    val grid01Cnt: Int,
    val grid01: List<NotiAccount>,
    val acDrynS1: String,
    val cusnoS10: String,                    // 고객번호
    val bnkCusYnVS5: String,                 // 신한은행 고객여부
    val cusnm: String,                       // 고객명
    val pinNoCnfgUmvS5: String,

    val hpNo: String,                        // 전화번호

    // 로그인 정보
    val ltstLoginDttmS20: String,            // 최종로그인일시
    val entSangtaeS1: String,

    val trmSerS10: String,

    // SMS 및 서비스 정보
    val smsEntYnS1: String,                  // 알림서비스 가입여부
    val masOtrxNoS8: String,
    val masMkDtS8: String,

    // CI 정보
    val ciNoS100: String,                    // 실명번호 연계정보

    // 기타 필드들
    val pinNoChgDlayYnS1: String,            // 신한은행 핀번호 변경지연여부
    val easyviewYnS1: String,                // 이지뷰가입여부
    val previewYnS1: String,                 // PREVIEW가입여부
    val spCusYnVS5: String,
    val fdsAuthChkYnS1: String,
    val rejoinYnS1: String,
    val onlyAgeN3: Int,
    val biryrMmddS6: String,                 // 생년월일
    val cusSangtaeS2: String,                // 고객상태
    val tculbCusgdC: String,
    val tculbPntL10: Long,
    val yhSexS1: String,
    val secrityMdiaInfS1: String,
    val icheHdovYnS1: String,
    val bfOvseaIpLinkYnS1: String,
    val cusTn1IcheHndoN13: String,
    val cusD1IcheHndoN13: String,
    val secrityCdExchgYnS1: String,
    val smartBnkgEntSangtaeS1: String,
    val cdUagrYnS1: String,
    val otpCdExchgYnS1: String,
    val smartOtpVndrS3: String,              // 신한 Smart OTP 제조사/모델
    val smartOtpPinAutoS1: String,
    val sMrtOtpAutoS1: String,
    val sMrtOtpUmS1: String,
    val smartOtpShbGS1: String,
    val dlayIcheUmS1: String,
    val otpSerS12: String,                   // OTP 시리얼번호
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
    val comEfdate: String,                   // 공동인증서 유효기간
    val comEfSerialno: String,               // 공동인증서 일련번호
    val blklstAprcNalwGS1: String,
    val cddInfo: String,
    val fdsRuleLevel: String,
) {
    /**
     * CertLoginInfo로 변환
     * certSerialNumber는 실명번호 연계정보(ciNoS100)를 사용
     */
    fun toCertLoginInfo(): CertLoginInfo = CertLoginInfo(
        certSerialNumber = ciNoS100,
        customerName = cusnm,
        email = biryrMmddS6,
        blockYn = cusSangtaeS2,
        secrityMdiaInfS1 = secrityMdiaInfS1,
    )
}
