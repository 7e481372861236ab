/*
 * Passes a login info string straight to LoginRepository.updateLoginInfo, with no checks, result
 * or error mapping.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class UpdateLoginInfoUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(loginInfo: String) {
        loginRepository.updateLoginInfo(loginInfo = loginInfo)
    }
}
