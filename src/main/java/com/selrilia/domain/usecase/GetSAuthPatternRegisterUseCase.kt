package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import javax.inject.Inject

/**
 * 패턴 등록 여부는
 * 로그인 정보와 신한인증서 패턴 설정 중 하나라도 등록되어 있으면 true
 */
class GetSAuthPatternRegisterUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val shinhanCertRepository: ShinhanCertRepository
) {
    suspend operator fun invoke(): Boolean {
        val isPatternRegisteredLocal = loginRepository.isRegisterSAuthPattern()
        // Both lookups run before combining, so the remote setting is read even when the local
        // flag is already true.
        val isPatternRegisteredRemote = shinhanCertRepository.getShinhanCertPatternEnabled()
        return isPatternRegisteredLocal || isPatternRegisteredRemote
    }
}
