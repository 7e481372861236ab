/*
 * Reads the SuperSol notification setting through the main popup repository, giving an empty
 * string when the repository returns null.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MainPopupRepository
import javax.inject.Inject

class GetSuperSolNotificationSettingUseCase @Inject constructor(
    private val mainPopupRepository: MainPopupRepository
) {
    suspend operator fun invoke(): String = mainPopupRepository.getSuperSolNotificationSetting() ?: ""
}
