package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so kotlinx.serialization treats each one as
 * required: decoding fails if a key is absent or its value is null. grid01Cnt is decoded
 * separately from grid01, and nothing here checks that it matches the list size. The transfer
 * limits are kept as String, so they are never parsed as numbers during decoding. The Y/N flags
 * are also plain String, so any value decodes and callers must compare the text themselves.
 */
@Serializable
data class SAuthLoginResponse(
    val grid01Cnt: Int,
    val grid01: List<NotiAccount>,
    val acDrynS1: String, //단말기연동코드
    val cusnoS10: String, //개인고객번호
    val bnkCusYnVS5: String, // 행원고객여부
    val cusnm: String, //고객명
    val pinNoCnfgUmvS5: String, // PIN 등록여부 "Y" PIN정보 등록됨/"N" PIN정보 미등록
    val hpNo: String, //휴대폰 번호
    val ltstLoginDttmS20: String, //최종로그인일시
    val entSangtaeS1: String, //약정상태
    val trmSerS10: String, // 단말기일련번호
    val smsEntYnS1: String, // SMS알림서비스 상태 - SMS가입여부
    val masOtrxNoS8: String, // 거래추적번호
    val masMkDtS8: String, // 매체일자
    val ciNoS100: String, // 개인고객번호
    val pinNoChgDlayYnS1: String, // PIN 변경대상여부 - PIN번호 정기 변경대상 여부 - "Y" 정기 변경대상 고객/"N" 정기 변경대상 아님
    val easyviewYnS1: String, // 초간편
    val previewYnS1: String, //미리보기
    val spCusYnVS5: String, // 스페셜고객여부
    val fdsAuthChkYnS1: String, //FDSA구인증실시여부
    val rejoinYnS1: String, //재가입여부
    val onlyAgeN3: Int, // 나이
    val biryrMmddS6: String, // 생년월일
    val cusSangtaeS2: String, // 고객상태
    val tculbCusgdC: String, // 신한S+고객등급코드
    val tculbPntL10: Long, // 신한S+사용가능포인트
    val yhSexS1: String, // 성별
    val secrityMdiaInfS1: String, //보안매체종류
    val icheHdovYnS1: String, //이체한도여부
    val bfOvseaIpLinkYnS1: String, //사전접속IP연동여부
    val cusTn1IcheHndoN13: String, //1회이체한도
    val cusD1IcheHndoN13: String, //1일이체한도
    val secrityCdExchgYnS1: String, //보안카드교체필요여부
    val smartBnkgEntSangtaeS1: String, //스마트뱅킹약정상태
    val cdUagrYnS1: String, //카드사고등록여부
    val otpCdExchgYnS1: String, //OTP카드/보안매체여부
    val smartOtpVndrS3: String,
    val smartOtpPinAutoS1: String, //OTP PIN자동입력
    val sMrtOtpAutoS1: String, //OTP 자동조회
    val sMrtOtpUmS1: String, //OTP 등록 (1 or 빈값만 처리)
    val smartOtpShbGS1: String, //OTP VS1000/VSH1000
    val dlayIcheUmS1: String, //지연이체 여부 (지연이체 가입시키는 값)
    val otpSerS12: String, //OTP 시리얼
    val useMachDrynS1: String, //이용 단말기 종류
    val ansimTrxEntYnS1: String, //안심 거래 실행 약정 여부 (안심매체)
    val exctMachLoginAlimYnS1: String, //기 로그인 단말기 일치 시 로그인 알림여부
    val ipBlockYnS1: String, //IP Block 여부
    val ovseaIpYnS1: String, //해외 IP 여부
    val smpIcheEntYnS1: String, //빠른 이체 약정  여부
    val sagiPrvtAgrYnS1: String, //사기 방지 법인 약정 여부
    val sagiPrvtSmsNtynS1: String, //사기 방지 법인 SMS 통지여부
    val locMnYnS1: String, //Local Money Elita 여부
    val loginWlistC1: String, //로그인 위험 IP WL 등록여부
    val icheWlistC1: String, //이체 위험 IP WL 등록여부
    val sbankEntYnS1: String, //S Bank 통지여부 (S Bank의 빠른 이체를 가입한 고객인데 통보 여부는 몰라서 예외적으로 리턴 )
    val smpIcheIdS64: String, //고객 빠른 이체 ID (S Bank 해외 고객 식별용)
    val rwdAppClbNoS13: String, //Reward 고유 Client No
    val membGCS2: String, //회원구분코드
    val rwdAppTrxUS2: String, //Reward 거래 사용가능 여부
    val comEfdate: String, //단말기 보안 특권 만료일자
    val comEfSerialno: String, //단말기 보안 특권 시리얼번호
    val blklstAprcNalwGS1: String, //분쟁 고객 여부
    val userAuthType: String, //최근 사용 대물편의 로그인 인증수단여부
    val cddInfo: String, //네이티브 앱 통신 암호화 키 전달용 CDD 정보
    val fdsRuleLevel: String //FDS 사용자 앱 실행단계

)
