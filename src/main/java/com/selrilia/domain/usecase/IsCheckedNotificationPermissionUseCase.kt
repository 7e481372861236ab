/*
 * Asks the user setting repository, in one suspend call, whether the notification permission has
 * been checked.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.UserSettingRepository
import javax.inject.Inject

class IsCheckedNotificationPermissionUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository
) {
    suspend operator fun invoke() = userSettingRepository.isCheckedNotificationPermission()
}
