/*
 * Reads the notification setting from the popup repository as a suspend call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MainPopupRepository
import javax.inject.Inject

class GetNotificationSettingUseCase @Inject constructor(
    private val mainPopupRepository: MainPopupRepository
) {
    suspend operator fun invoke(): String {
        // A null setting becomes an empty string, so callers never receive null.
        return mainPopupRepository.getNotificationSetting() ?: ""
    }
}
