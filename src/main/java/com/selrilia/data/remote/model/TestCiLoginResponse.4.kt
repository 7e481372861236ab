package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TestCiLoginResponse(
    val grid01Cnt: Int,
    val grid01: List<NotiAccount>,
    val acDrynS1: String, // 확인서비스여부
    val cusnoS10: String, // 고객번호
    val bnkCusYnVS5: String, // 당행직원여부
    val cusnm: String, // 고객명
    val pinNoCnfgUmvS5: String, // 보안카드번호
    val hpNo: String, // 휴대폰 번호
    val ltstLoginDttmS20: String, // 최종 로그인 날짜
    val entSangtaeS1: String, // 일반 인터넷 가입 상태
    val trmSerS10: String,
    val smsEntYnS1: String,
    val masOtrxNoS8: String,
    val masMkDtS8: String,
    val ciNoS100: String = "", // ci 번호
    val pinNoChgDlayYnS1: String = "",
    val easyviewYnS1: String = "",
    val previewYnS1: String = "",
    val spCusYnVS5: String = "", // 패밀리사 여부
    val fdsAuthChkYnS1: String = "",
    val rejoinYnS1: String = "",
    val onlyAgeN3: Int = -1, // 만 나이
    val biryrMmddS6: String = "", // 생년월일
    val cusSangtaeS2: String = "", // 고객가입상태
    val tculbCusgdC: String = "", // 예우고객등급
    val tculbPntL10: Long = 0, // 예우고객포인트
    val yhSexS1: String = "", // 성별
    val secrityMdiaInfS1: String = "",
    val icheHdovYnS1: String = "",
    val bfOvseaIpLinkYnS1: String = "",
    val cusTn1IcheHndoN13: String = "", // 금일 인터넷 전자금융 이체한도
    val cusD1IcheHndoN13: String = "", // 1일 인터넷 전자금융 이체한도
    val secrityCdExchgYnS1: String = "",
    val smartBnkgEntSangtaeS1: String = "", // 스마트 폰 가입상태
    val cdUagrYnS1: String = "", // 공동인증서 유효여부
    val otpCdExchgYnS1: String = "", // OTP 및 공동인증서 사용여부
    val smartOtpVndrS3: String = "",
    val smartOtpPinAutoS1: String = "",
    val sMrtOtpAutoS1: String = "",
    val sMrtOtpUmS1: String = "", //OTP사용 여부
    val smartOtpShbGS1: String = "",
    val dlayIcheUmS1: String = "", // 이체 거래 여부
    val otpSerS12: String = "", // OTP 번호
    val useMachDrynS1: String = "", // 기기번호 사용여부
    val ansimTrxEntYnS1: String = "",
    val exctMachLoginAlimYnS1: String = "",
    val ipBlockYnS1: String = "",
    val ovseaIpYnS1: String = "", //해외 IP 여부
    val smpIcheEntYnS1: String = "", // 간편 이체 가입여부
    val sagiPrvtAgrYnS1: String = "",
    val sagiPrvtSmsNtynS1: String = "", //사기 예방 알림 수신여부
    val locMnYnS1: String = "",
    val loginWlistC1: String = "", //  로그인 가능 여부
    val icheWlistC1: String = "",
    val sbankEntYnS1: String = "", //파워뱅킹 가입 여부
    val smpIcheIdS64: String = "", //간편이체 ID
    val rwdAppClbNoS13: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val comEfdate: String,
    val comEfSerialno: String,
    val blklstAprcNalwGS1: String, // 블락 APP 사용여부
    val fdsRuleLevel: String, // FDS 룰 레벨
)
