/*
 * Exposes the S+ intro fetch alone, returning the repository's success or failure unchanged,
 * without the app intro.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SPlusIntroModel
import com.selrilia.domain.repository.IntroRepository

import javax.inject.Inject

/**
 * 쓰신뱅크(S+) : 인트로 정보
 */
class FetchSPlusIntroUseCase @Inject constructor(
    private val introRepository: IntroRepository
) {

    suspend operator fun invoke(): DomainResult<SPlusIntroModel> =
        introRepository.fetchSPlusIntro()

}
