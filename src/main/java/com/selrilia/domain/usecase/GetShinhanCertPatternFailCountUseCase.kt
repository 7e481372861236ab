/*
 * Returns the certificate repository's count of wrong pattern entries unchanged, adding no
 * sentinel such as the -1 used by the by-type lookup.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ShinhanCertRepository
import javax.inject.Inject

/**
 * 신한인증서 패턴 틀린 회수 조회
 */
class GetShinhanCertPatternFailCountUseCase @Inject constructor(
    private val shinhanCertRepository: ShinhanCertRepository
) {
    suspend operator fun invoke(): Int {
        return shinhanCertRepository.getShinhanCertPatternFailCount()
    }
}
