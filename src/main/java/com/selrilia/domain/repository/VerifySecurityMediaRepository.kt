/*
 * Verifies security media: mobile OTP, mobile OTP with serial number, security card passwords, and
 * OTP under a service code. The first three return a VerifySecurityMediaModel on success, while
 * verifyOtp returns only Unit.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.VerifySecurityMediaModel

interface VerifySecurityMediaRepository {
    suspend fun verifyMobileOtp(otpPassword: String): DomainResult<VerifySecurityMediaModel>
    suspend fun verifyMobileOtpPin(serialNo: String, otpPassword: String, nextServiceCode: String): DomainResult<VerifySecurityMediaModel>
    suspend fun verifySecureCard(password1: String, password2: String, nextServiceCode: String): DomainResult<VerifySecurityMediaModel>
    suspend fun verifyOtp(serviceCode: String, otpPassword: String, nextServiceCode: String): DomainResult<Unit>
}
