package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SpDeviceUserResponse(
    // 개인: RSA 암호화 CI 번호
    val ciNoRsaS400: String,
    // 개인: CI 번호
    val ciNoS100: String,
    // 개인: 쓰리원일련번호
    val cusnoS10: String,
    // 개인: 고객명
    val cusnm: String,
    // 개인: 단말전화번호
    val trmTelnoS20: String,
    // 개인: 단말매체구분
    val trmGS1: String,
    // 개인: 단말등록상태
    val trmSangtaeS1: String,
    // 개인: 자국민여부
    val trmNatvNoS200: String,
    // 개인: 단말토큰
    val trmTokenS4000: String,
    val scnoErrCntN2: Int,
    // 개인: OS 버전
    val osVerS20: String,
    // 개인: 앱 버전
    val appVer: String,
    // 개인: 최종로그인일자
    val ltstLoginDtS8: String,
    // 개인: 최종로그인시각
    val ltstLoginTimesS6: String,
    val sAlmStplAgrYnS1: String,
    val spStplAgrS1: String,
    val bicfMthS1: String,
    val spAlimSmRiCnfgS10: String,
    val suggJkwCnfgYnS1: String,
    // 개인: 로그인단말등록상태
    val loginTrmSangtaeS1: String,
    // 개인: 단말시리얼번호
    val trmSerS10: String,
    // 개인: 처리결과구분
    val procRstG: String,
    // 개인: 금융은행그룹고객여부
    val bankCusYnVS5: String,
    // 개인: 금융가입경로
    val entJinhgS1: String,
    // 개인: 조회구분
    val inqrGS2: String,
    // 개인: 결과카운트N5
    val rstCntN5: Int,
    // 개인: 전자금융가맹점여부
    val eFincEntYnS1: String,
    // 개인: SBANK가맹점여부
    val sbankEntYnS1: String,
    // 개인: 가맹점여부
    val entYn: String,
    // 개인: 쓰리원아이디
    val smpIcheIdS64: String,
    val grid01Cnt: Int,
    val grid01: List<SPlusUser>,
    // 사업자: 에러코드
    val errCd: String,
    // 사업자: 에러메세지
    val errMsg: String,
    // 사업자 : 커스터머 ID
    val custId: String,
    // 사업자 : 인증서 이력 존재 여부
    val existIssueHisYn: String,
    // 사업자 : 유효한 인증서여부
    val existAliveCertYn: String,
    // 사업자 : 인증서 개수
    val grid02Cnt: String,
    val grid02: List<ShinhanCert>
) {
    @Serializable
    data class SPlusUser(
        val cusnoS10: String,           // SPlus 일련번호
        val cusGradeG: String,          // SPlus 고객등급구분
        val cusinclnoS12: String,        // SPlus 통합일련번호
        val cusGdNmM: String,           // SPlus 고객등급명
        val vipYnS1: String,            // SPlus VIP 여부
        val singNmS240: String,         // SPlus 고객명
        val trmTokenS4000: String,       // SPlus 단말토큰
        val pswEncSerialNoS16: String,   // SPlus 패스워드암호화일련번호
        val pswEncPwdPlnTxtS20: String,   // SPlus 패스워드암호화평문
        val pswErCntN5: String,         // SPlus 패스워드오류건수
        val loginYnS1: String,          // SPlus 로그인여부
        val lastLoginDtS8: String,       // SPlus 최종로그인일자
        val lastConDtS8: String            // SPlus 최종접속일자
    )

    @Serializable
    data class ShinhanCert(
        // 인증서 key 아이디
        val keyId: String,
        // 인증서 발급자
        val issuerName: String,
        // 인증서 이메일
        val email: String,
        // 인증서 isHardCopy
        val isHardCopy: String,
        // 인증서 checkCondition
        val checkCondition: String,
        // 인증서 OID
        val oID: String,
        // 계좌번호
        val accountNo: String,
        // 인증서 업무구분
        val gubun: String,
        // 인증서 실패 count
        val accountAuthErrCt: String,
        // 인증서 계좌리스트
        val accountList: String
    )
}
