/*
 * Reads synchronously from the intro repository whether the intro process has finished.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.IntroRepository
import javax.inject.Inject

class IsIntroProcessDoneUseCase @Inject constructor(
    private val introRepository: IntroRepository
) {
    operator fun invoke() = introRepository.isProcessDone()
}
