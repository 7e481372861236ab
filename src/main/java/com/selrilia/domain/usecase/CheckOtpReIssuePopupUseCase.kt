package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MobileOTPRepository
import javax.inject.Inject

/**
 * Whether the main screen shows the popup that the mobile OTP must be issued again.
 */
class CheckOtpReIssuePopupUseCase @Inject constructor(
    private val repository: MobileOTPRepository,
) {
    suspend operator fun invoke(): Boolean = repository.checkOtpReIssuePopup()
}
