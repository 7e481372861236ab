/*
 * Sets the SAuth biometric registration flag in two repositories: the login repository first, then
 * the certificate repository's bio register status.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import javax.inject.Inject

class SetSAuthBioRegisterUseCase @Inject constructor(private val loginRepository: LoginRepository,
                                                     private val shinhanCertRepository: ShinhanCertRepository) {
    suspend operator fun invoke(isRegister : Boolean){
        loginRepository.setRegisterSAuthBio(isRegister)
        // Gets the same isRegister value; if the login repository call throws, this update never
        // runs.
        shinhanCertRepository.setAuthBioRegisterStatus(isRegister)
    }
}
