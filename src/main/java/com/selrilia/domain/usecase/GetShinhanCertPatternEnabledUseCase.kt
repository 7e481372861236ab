/*
 * Returns the certificate repository's pattern-enabled flag, the same flag
 * GetSAuthPatternRegisterUseCase ORs with the login repository's value.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ShinhanCertRepository
import javax.inject.Inject

/**
 * 신한인증서 패턴 설정 여부 조회
 */
class GetShinhanCertPatternEnabledUseCase @Inject constructor(
    private val shinhanCertRepository: ShinhanCertRepository
) {
    suspend operator fun invoke(): Boolean {
        return shinhanCertRepository.getShinhanCertPatternEnabled()
    }
}
