package com.selrilia.domain.usecase

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.repository.MobileOTPRepository
import javax.inject.Inject

/** 모바일 OTP 해지 */
class DeIssueMobileOTPUseCase @Inject constructor(
    private val repository: MobileOTPRepository,
) {
    suspend operator fun invoke(serialNum: String): MobileOtp = repository.deIssue(serialNum)
}
