/*
 * Resets the device's permission guide agreement version by writing 0 through the user setting
 * repository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.UserSettingRepository
import javax.inject.Inject

/**
 * 단말의 권한 설정 안내 동의 버전을 초기화
 */
class ResetPermissionGuideAgreeVersionUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository
) {
    suspend operator fun invoke() {
        // 0 is the reset value.
        userSettingRepository.setPermissionGuideAgreeVersion(0)
    }

}
