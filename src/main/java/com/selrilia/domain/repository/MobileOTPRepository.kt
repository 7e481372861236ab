/*
 * Declares mobile OTP operations. Each suspend call returns a MobileOtp object, whether it reads
 * info, issues, generates or de-issues. A reissue popup check and a synchronous valid-status
 * string are also exposed.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.MobileOtp

interface MobileOTPRepository {
    suspend fun getInfo(): MobileOtp
    suspend fun getAllInfo(): MobileOtp
    suspend fun initialize(): MobileOtp

    suspend fun getVersion(): MobileOtp

    suspend fun generate(otpTime: String, serialNum: String, isEncrypt: Boolean, journalNo: String): MobileOtp

    suspend fun existIssuedData(serialNum: String) :MobileOtp

    suspend fun issue(serialNum: String, otpKey1: String, otpKey2: String): MobileOtp

    suspend fun deIssue(serialNum: String): MobileOtp

    //  유효기간 체크 일
    suspend fun checkOtpReIssuePopup(): Boolean

    //  유효기간 value
    fun getMobileOTPValidStatus(): String

    /**
     * Non-suspend setter paired with getMobileOTPValidStatus, so the status can be read and
     * written outside a coroutine.
     */
    fun setMobileOTPValidStatus( status : String)

}
