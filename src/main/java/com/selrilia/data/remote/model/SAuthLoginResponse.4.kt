package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

@Serializable
data class SAuthLoginResponse(
    /** 그리드 (최근 연결 계좌) */
    val grid01Cnt: Int, // 그리드 수
    val grid01: List<NotiAccount>,    // 그리드 객체 배열

    val acDrynS1: String,   // 계좌비밀번호오류횟수
    val cusnoS10: String,   // 고객번호
    val bnkCusYnVS5: String,// 자행여부
    val cusnm: String,      // 고객명
    val pinNoCnfgUmvS5: String, // PIN번호설정유무
    val hpNo: String,       // 휴대폰번호
    val ltstLoginDttmS20: String,// 최종로그인일시
    val entSangtaeS1: String,   // 가입상태
    val trmSerS10: String,      // 단말일련번호
    val smsEntYnS1: String,     // SMS가입여부
    val masOtrxNoS8: String,    // 마스터거래방번호
    val masMkDtS8: String,      // 마스터제작일자
    val ciNoS100: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),       // CI번호

    val pinNoChgDlayYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),// PIN번호변경유예여부
    val easyviewYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),   // 이지뷰여부
    val previewYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),    // PREVIEW여부
    val spCusYnVS5: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),     // 우대고객여부구분
    val fdsAuthChkYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false), // FDS인증확인여부
    val rejoinYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),     // 재가입여부
    val onlyAgeN3: Int = -1,         // 연령
    val biryrMmddS6: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),    // 생년월일
    val cusSangtaeS2: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),   // 고객상태구분코드
    val tculbCusgdC: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),    // 통합회원고객등급구분코드
    val tculbPntL10: Long = 0L,      // 통합회원포인트

    val yhSexS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),// 구분코드
    val secrityMdiaInfS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),   // 보안매체정보
    val icheHdovYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),       // 이체한도부여여부
    val bfOvseaIpLinkYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),  // 사전해외IP연결여부
    val cusTn1IcheHndoN13: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),  // 고객1일이체한도
    val cusD1IcheHndoN13: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),   // 고객1회이체한도

    val secrityCdExchgYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false), // 보안카드일련번호변경여부
    val smartBnkgEntSangtaeS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),  // 스마트뱅킹가입상태
    val cdUagrYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false), // 카드일련번호변경여부반환

    val otpCdExchgYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false), // OTP일련번호변경여부
    val smartOtpVndrS3: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false), // 스마트OTP벤더구분코드
    val smartOtpPinAutoS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false), // 스마트OTP PIN입력자동여부
    val sMrtOtpAutoS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),     // 스마트OTP자동인증여부
    val sMrtOtpUmS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),        // 스마트OTP여부
    val smartOtpShbGS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),     //  OTP PIN입력 자동인증여부
    val dlayIcheUmS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),   // 유예이체여부
    val otpSerS12: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),      // OTP시리얼번호
    val useMachDrynS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),  // 사용기기구분

    val ansimTrxEntYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),    // 안심인증등록여부
    val exctMachLoginAlimYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),  // 다른기기로그인알림여부
    val ipBlockYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),            // IP차단여부
    val ovseaIpYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),            // 해외IP여부
    val smpIcheEntYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),     // 간편이체가입여부
    val sagiPrvtAgrYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),    // 사기예방 약관 동의여부
    val sagiPrvtSmsNtynS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),  // 사기예방 문자수신 동의여부
    val locMnYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false), // 대중교통화면여부
    val loginWlistC1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),   // 로그인WLISTC1
    val icheWlistC1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),    // 이체WLISTC1
    val sbankEntYnS1: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),   // 제휴포인트 가입여부
    val smpIcheIdS64:String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),    // 간편이체 아이디
    val rwdAppClbNoS13: String, // 리워드앱클럽번호
    val membGCS2: String,   // 멤버쉽급구분코드
    val rwdAppTrxUS2: String,   // 리워드앱거래고객여부

    val comEfdate: String,
    val comEfSerialno: String,
    val blklstAprcNalwGS1: String,
    // 상세 필드
    val userAuthType: String = STLnwi.STLnxe(-612327110, 873922345, byteArrayOf(), 1696347015, -2069098108, false),   // 계좌비밀번호 타입
    val cddInfo: String,    // CDD 대상 정보
    val fdsRuleLevel: String // 계좌 보안 매체 재인증 관련 룰 Level
    ) {
    /** 그리드 (최근 연결 계좌) */
    @Serializable
    data class NotiAccount(
        val NotiNoAcTn1: String, // 계좌명(별명)
        val NotiSctIdA1: String, // 채널구분
        val NotiNoBcdL3: Int,   // 은행코드
        val NotiNoAcS16: String, // 계좌번호
        val NotiAccSymbolCnts: String?,   // 계좌심볼 순번
        val NotiAcLgfHgr: String?, // 계좌왕관 순번
        val NotiCsgbYnS1: String?, // 스피드뱅킹 등록여부
        val NotiImgUrlVS100: String?, // 계좌심볼 이미지 URL
    )

    // Both fields are required and are decoded only when this type is deserialized directly. Being
    // nested inside SAuthLoginResponse does not make them part of the login response, because no
    // property of the outer class uses this type.
    @Serializable
   data class SwipeChgGen01Out(
        val AlgSeedS1: String,  // 해킹어뷰징암호화시드
        val AlgAriaS1: String,  // 해킹어뷰징암호화알고리즘
    )
}
