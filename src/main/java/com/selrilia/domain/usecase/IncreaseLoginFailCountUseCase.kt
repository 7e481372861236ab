/*
 * Asks the login repository to increase the login fail count and returns nothing to the caller.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class IncreaseLoginFailCountUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke() {
        loginRepository.increaseLoginFailCount()
    }
}
