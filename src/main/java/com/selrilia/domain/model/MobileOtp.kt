package com.selrilia.domain.model

/**
 * Each mobile OTP call returns one of these subtypes, so a when over MobileOtp is exhaustive and a
 * new subtype must be handled wherever one is matched. Generate and Info default their extra
 * fields to empty, so failed results may omit them. Version always needs its version.
 */
sealed class MobileOtp {
    /**
     * Nothing here ties this flag to resultCode.
     */
    abstract val isSuccess: Boolean
    abstract val resultCode: String
    abstract val resultMsg: String

    /**
     * 모바일 OTP 개설 리턴값
     */
    data class Initialize(
        override val isSuccess: Boolean,
        override val resultCode: String,
        override val resultMsg: String
    ) : MobileOtp()

    /**
     * 모바일 OTP 발급 리턴값
     */
    data class Issued(
        override val isSuccess: Boolean,
        override val resultCode: String,
        override val resultMsg: String
    ) : MobileOtp()

    /**
     * 모바일 OTP 기기존재 확인 리턴값
     */
    data class ExistIssue(
        override val isSuccess: Boolean,
        override val resultCode: String,
        override val resultMsg: String
    ) : MobileOtp()

    /**
     * 모바일 OTP 번호 생성 리턴값
     */
    data class Generate(
        override val isSuccess: Boolean,
        override val resultCode: String,
        override val resultMsg: String,
        val otpNumber: String = ""
    ) : MobileOtp()

    /**
     * 모바일 OTP 버전 가져오기 리턴값
     */
    data class Version(
        override val isSuccess: Boolean,
        override val resultCode: String,
        override val resultMsg: String,
        val version: String
    ) : MobileOtp()

    /**
     * 모바일 OTP 정보 가져오기 리턴값
     */
    data class Info(
        override val isSuccess: Boolean,
        override val resultCode: String,
        override val resultMsg: String,
        val version: String = "",
        val serialNumber: String = ""
    ) : MobileOtp()

    /**
     * 모바일 OTP 발급 해제 리턴값
     */
    data class DeIssued(
        override val isSuccess: Boolean,
        override val resultCode: String,
        override val resultMsg: String
    ) : MobileOtp()
}
