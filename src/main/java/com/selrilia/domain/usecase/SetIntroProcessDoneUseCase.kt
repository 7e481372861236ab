/*
 * Sets the intro-done flag via IntroRepository.setProcessDone; the call does not suspend, so it
 * runs on the caller's thread and returns nothing.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.IntroRepository

import javax.inject.Inject

/**
 * intro 단계에서의 절차가 완료되었음을 설정
 */
class SetIntroProcessDoneUseCase @Inject constructor(
    private val introRepository: IntroRepository
) {
    operator fun invoke(done: Boolean) {
        introRepository.setProcessDone(done)
    }
}
