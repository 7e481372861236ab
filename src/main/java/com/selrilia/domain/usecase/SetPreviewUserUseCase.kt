/*
 * Writes the preview flag into the repository's previewSmail property as a plain synchronous
 * assignment, without suspending.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SpPreferenceRepository
import javax.inject.Inject

class SetPreviewUserUseCase @Inject constructor(
    private val spPreferenceRepository: SpPreferenceRepository
) {
    operator fun invoke(isPreviewEnabled: Boolean) {
        spPreferenceRepository.previewSmail = isPreviewEnabled
    }
}
