package com.selrilia.domain.usecase

import com.selrilia.domain.repository.CheckMainPopupRepository
import java.util.Date
import javax.inject.Inject

/**
 * Whether the main screen shows the popup that the certificate expires soon.
 */
class CheckCertExpiredPopupUseCase @Inject constructor(
    private val checkMainPopupRepository: CheckMainPopupRepository,
) {
    operator fun invoke(serverTime: String, certExpiredTime: Date): Boolean =
        checkMainPopupRepository.checkShinhanCertExpiredPopup(serverTime, certExpiredTime)
}
