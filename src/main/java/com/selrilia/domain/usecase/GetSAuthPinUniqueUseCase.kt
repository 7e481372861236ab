/*
 * Exposes the repository's unique PIN value as a suspend call, forwarding straight to
 * LoginRepository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class GetSAuthPinUniqueUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {

    suspend operator fun invoke() =
        loginRepository.getSAuthPinUnique()
}
