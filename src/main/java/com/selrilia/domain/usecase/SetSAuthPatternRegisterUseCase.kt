/*
 * Passes the SAuth pattern registration flag to the login repository; invoke suspends and returns
 * nothing.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class SetSAuthPatternRegisterUseCase @Inject constructor(private val loginRepository: LoginRepository) {
    suspend operator fun invoke(isRegister : Boolean){
        loginRepository.setRegisterSAuthPattern(isRegister)
    }
}
