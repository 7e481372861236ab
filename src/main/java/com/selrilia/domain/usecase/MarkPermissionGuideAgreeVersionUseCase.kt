/*
 * Records the user's agreement to the permission guide by reading the repository's current guide
 * version and saving it as the agreed version.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.UserSettingRepository
import javax.inject.Inject

/**
 * 권한 설정 안내 동의 버전을 현재 버전으로 저장한다.
 */
class MarkPermissionGuideAgreeVersionUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository,
) {
    suspend operator fun invoke() {
        userSettingRepository.setPermissionGuideAgreeVersion(
            version = userSettingRepository.getPermissionGuideCurrentVersion()
        )
    }
}
