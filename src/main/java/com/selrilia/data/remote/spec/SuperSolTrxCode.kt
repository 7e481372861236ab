package com.selrilia.data.remote.spec

/**
 * Codes here have no group prefix. Several names share one string, so they reach the same server
 * transaction.
 */
object SuperSolTrxCode {
    // 앱가기 페이지, 로그인페이지, 푸시 재등록, fds api, 3자인증(ssl-pinning auth)
    // acc, mac, pass, phone
    const val INTRO_DATA                     = "ESMSP5701A01"
    const val TOKEN_REGISTRATION             = "ESMAC0002A02" // 토큰 전문 key 얻기?
    const val FDS_RULE                       = "ESMSP2001A01"
    // login
    const val LOGIN_SHINHAN_CERT             = "ESMSP1201A01" // 신한인증서 로그인
    const val LOGIN_EXTEND_SESSION_CD        = "ESMSP1401A01" // session extension
    /**
     * Same code as LOGIN_SHINHAN_CERT. Changing one alone makes the two logins call different
     * transactions.
     */
    const val LOGIN_WITH_TEST_CI             = "ESMSP1201A01" // QA 테스트용 설정 api
    const val LOGIN_SAUTH                    = "ESMSP1301A02" // SAuth 로그인
    /**
     * Legacy and SP Plus PIN logins differ only in the A02/A01 suffix.
     */
    const val LOGIN_ALIMI_PIN_FOR_LEGACY_USER= "ESMSP1101A02" // for SP Legacy
    const val LOGIN_ALIMI_PIN_FOR_SP_USER    = "ESMSP1101A01" // for SP Plus
    const val SPLUS_CI_LIST                  = "ESMSP1102A01" // SPlus log 조회
    const val SPLUS_VERIFY_KEY               = "ESMSP5801A10"
    // pin
    const val SPLUS_GET_SECOND_ENC           = "ESMSP5801A07"
    const val LANTENIA_REQUEST                = "ESMSP5801A03"
    const val SAUTH_PIN_SIMPLE_TOKEN_RESET   = "ESMSP5901A03"
    const val TOKEN_ENCRYPTION               = "ESMSP5801A11"
    const val GET_SERVER_BIZ_DATE            = "ESMSP9101A02"
    const val GET_SPLUS_JOIN_INFO            = "ESMAC0505A01"
    const val GET_SP_DEVICE_USER             = "ESMSP5904A02"
    const val GET_USER_ENCRYPTED_RRN         = "ESMSP5801A05"
    // sauth
    const val SAUTH_REQUEST                  = "ESMSP1900A01"
    const val SAUTH_TEST_SESSION_DATA        = "ESMAC0000A00"
    // log out
    const val LOGOUT_ALIMI                   = "ESMSP3701A01"
    // otp
    const val VERIFY_SECURITY_MEDIA_SECURE_CARD = "ESMSP8601A01"
    const val M_OTP_GET_TOKEN                = "ESMSP8200A02"
    const val VERIFY_SECURITY_MEDIA_OTP      =  "ESMSP8100A01"
    /**
     * Same code as VERIFY_SECURITY_MEDIA_OTP, so both verifications hit one transaction.
     */
    const val VERIFY_MOBILE_OTP              =  "ESMSP8100A01"
    // alimi(sign up, validation, check)
    const val ALIMI_PIN_CHECK_CURRENT_MATCH  = "ESMSP3301A01"
    const val ALIMI_PIN_CHECK_STRENGTH       = "ESMSP3301A02"
    const val ALIMI_PIN_CHANGE               = "ESMSP3301A03"
    const val SAUTH_PIN_VALIDATION           = "ESMSP3301A02" // same as ALIMI_PIN_CHECK_STRENGTH

    // spluspush
    /**
     * 푸시 발송시 로그인 유형 추가 api input key
     */
    const val SAUTH_LOGIN_TYPE_ADD_NOTIFICATION = "ESMSP9102A01"

}
