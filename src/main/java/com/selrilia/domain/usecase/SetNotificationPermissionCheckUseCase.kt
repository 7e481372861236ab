/*
 * Records the notification permission check in the user setting repository; the suspending invoke
 * takes no input and returns the repository's result.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.UserSettingRepository
import javax.inject.Inject

class SetNotificationPermissionCheckUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository,
) {
    suspend operator fun invoke() = userSettingRepository.setNotificationPermissionCheck()
}
