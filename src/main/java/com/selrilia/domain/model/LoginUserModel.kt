package com.selrilia.domain.model

/**
 * Dates, the remaining day count and the risk level are all kept as plain strings, so readers must
 * parse them. As a data class, equals and copy cover every field, including type.
 */
data class LoginUserModel(
    val type: LoginUserType,

    //name: 고객명
    //lastLoginDay: 최종로그인일자
    //birthday: 생년월일
    //cusNo: 고객번호
    //needSmartBankingTermsAgree: 스마트뱅킹약관 동의 필요 여부
    //needFdsAuth: FDS 인증 필요 여부
    //easyViewEnabled: 이지뷰 사용 여부
    //needAlimiPinChange: 알미PIN 변경 필요 여부
    //alimiPinChangeRemainDays: 알미PIN 변경까지 남은 일수
    //alimiOnlyModeEnabled: 알미 Only Mode 대상여부
    //comEfDate: 전자서명 유효기간 일자
    //comEfSerialno: 전자서명 인증서 시리얼번호
    //userAuthType: 유저 인증 타입
    //cddInfo: 금융거래목적 등록 정보
    //fdsRuleLevel: FDS 이용자 위험도

    val name: String,
    val lastLoginDay: String,
    val birthday: String,
    val cusNo: String,
    val needSmartBankingTermsAgree: Boolean,
    val needFdsAuth: Boolean,
    val easyViewEnabled: Boolean,
    val needAlimiPinChange: Boolean,
    val alimiPinChangeRemainDays: String,
    val alimiOnlyModeEnabled: Boolean,
    val comEfDate: String,
    val comEfSerialno: String,
    val blklstAprcNalwGS1: String,
    val userAuthType: LoginUserAuthType,
    val cddInfo: String,
    val fdsRuleLevel: String
)
