/*
 * Reports PIN registration from the login repository alone, unlike the pattern check, which ORs
 * two sources.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class GetSAuthPinRegisterUseCase @Inject constructor(
    private val loginRepository: LoginRepository){

    suspend operator fun invoke(): Boolean{
        return loginRepository.isRegisterSAuthPin()
    }
}
