/*
 * Logs in with a Shinhan certificate credential through the repository and returns that same
 * result once post-login processing has run on it.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.ShinhanCertLoginModel
import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class LoginWithShinhanCertUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val processAfterLoginUseCase: ProcessWithLoginResultUseCase
) {
    suspend operator fun invoke(
        credential: ShinhanCertLoginModel
    ): LoginResultModel {
        val result = loginRepository.loginWithShinhanCert(credential)
        // Runs before the return, so callers get the result only after processing with the
        // credential's autoLogin value is done.
        processAfterLoginUseCase(result, credential.autoLogin)
        return result
    }
}
