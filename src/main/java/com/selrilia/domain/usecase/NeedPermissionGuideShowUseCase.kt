package com.selrilia.domain.usecase

import com.selrilia.domain.repository.UserSettingRepository
import javax.inject.Inject

/**
 * The permission guide is shown until the user agreed to its current version.
 */
class NeedPermissionGuideShowUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository,
) {
    suspend operator fun invoke(): Boolean =
        userSettingRepository.getPermissionGuideAgreeVersion() < userSettingRepository.getPermissionGuideCurrentVersion()
}
