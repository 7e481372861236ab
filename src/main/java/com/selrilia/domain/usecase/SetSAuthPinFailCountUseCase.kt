/*
 * Stores the SAuth PIN failure count in the login repository, passing the count as given; invoke
 * suspends.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class SetSAuthPinFailCountUseCase @Inject constructor(private val repository: LoginRepository) {
    suspend operator fun invoke(count : Int){
        repository.setSAuthPinFailCount(count = count)
    }
}
