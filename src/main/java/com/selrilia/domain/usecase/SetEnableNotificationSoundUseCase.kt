/*
 * Saves the notification sound flag through UserSettingRepository.setEnableNotificationSound and
 * returns that suspend call's result without transformation.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.UserSettingRepository

import javax.inject.Inject

/**
 * 알림사항 수신시 알림음 여부 설정
 */
class SetEnableNotificationSoundUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository,
) {
    suspend operator fun invoke(enable: Boolean) = userSettingRepository.setEnableNotificationSound(enable)
}
