/*
 * Asks the main popup repository, in a suspend call, whether the notification setting is on.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MainPopupRepository
import javax.inject.Inject

class IsOnNotificationSettingUseCase @Inject constructor(
    private val mainPopupRepository: MainPopupRepository
) {
    suspend operator fun invoke() = mainPopupRepository.isOnNotificationSetting()
}
