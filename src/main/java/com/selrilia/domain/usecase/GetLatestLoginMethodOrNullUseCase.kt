/*
 * Returns the most recent login method that the login repository reports, or null when it has
 * none, without further processing.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class GetLatestLoginMethodOrNullUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {

    suspend operator fun invoke(): LoginMethod? {

        return loginRepository.getLatestLoginMethodOrNull()
    }
}
