package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MoveLegacyPreferenceRepository
import javax.inject.Inject

/**
 * legacy shared preference 구현에서 sp 라이브러리로 기기설정값을 마이그레이션한다.
 */
class MoveLegacyPreferenceToSpUseCase @Inject constructor(
    private val moveLegacyPreferenceRepository: MoveLegacyPreferenceRepository,
) {
    /**
     * Runs on the caller's thread, not suspending; returns the repository result unchanged.
     */
    operator fun invoke() = moveLegacyPreferenceRepository.moveLegacyPreference()
}
