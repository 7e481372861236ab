package com.selrilia.domain.usecase

import com.selrilia.domain.repository.CheckMainPopupRepository
import javax.inject.Inject

/**
 * Whether the main screen shows the popup about a login from abroad.
 */
class CheckOverseasLoginPopupUseCase @Inject constructor(
    private val checkMainPopupRepository: CheckMainPopupRepository,
) {
    operator fun invoke(): Boolean = checkMainPopupRepository.checkForeignIpPopup()
}
