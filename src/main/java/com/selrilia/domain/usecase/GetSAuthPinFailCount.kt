/*
 * Returns the PIN failure count by forwarding the suspend call to the injected LoginRepository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class GetSAuthPinFailCount @Inject constructor(
    private val repository: LoginRepository
) {
    suspend operator fun invoke(): Int =
        repository.getSAuthPinFailCount()

}
