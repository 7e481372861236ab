package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SpPreferenceRepository
import javax.inject.Inject

class IsPreviewUserUseCase @Inject constructor(
    private val spPreferenceRepository: SpPreferenceRepository
) {
    operator fun invoke(): Boolean {
        // The result is exactly the stored previewSmail value; no coroutine is needed.
        return spPreferenceRepository.previewSmail
    }
}
