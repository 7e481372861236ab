/*
 * Reports biometric registration as true when either the login repository or the certificate
 * repository reports it registered.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import javax.inject.Inject

class GetSAuthBioRegisterUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val shinhanCertRepository: ShinhanCertRepository
) {
    suspend operator fun invoke(): Boolean {
        // Kotlin's infix or does not short-circuit, so both repository calls always run, even when
        // the first is already true.
        return loginRepository.isRegisterSAuthBio() or shinhanCertRepository.getAuthBioRegisterStatus()
    }
}
