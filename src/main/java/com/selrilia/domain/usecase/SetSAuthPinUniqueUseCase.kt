/*
 * Saves the SAuth PIN unique string through the login repository; the suspending invoke returns
 * nothing.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class SetSAuthPinUniqueUseCase @Inject constructor(private val loginRepository: LoginRepository) {
    suspend operator fun invoke(unique : String){
        loginRepository.setSAuthPinUnique(unique)
    }
}
