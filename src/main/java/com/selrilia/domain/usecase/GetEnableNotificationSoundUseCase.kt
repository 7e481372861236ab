/*
 * Reports whether notification sound is enabled by reading the user setting repository through a
 * suspending call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.UserSettingRepository

import javax.inject.Inject

class GetEnableNotificationSoundUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository
) {
    suspend operator fun invoke(): Boolean{
        return userSettingRepository.getEnableNotificationSound()
    }
}
