/*
 * Reads the popup repository's re-issue OTP value as a suspend call and maps null to an empty
 * string.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MainPopupRepository
import javax.inject.Inject

class GetReIssueMobileOtpUseCase @Inject constructor(private val mainPopupRepository: MainPopupRepository) {
    suspend operator fun invoke(): String {
        return mainPopupRepository.getReIssueOtp() ?: ""
    }
}
