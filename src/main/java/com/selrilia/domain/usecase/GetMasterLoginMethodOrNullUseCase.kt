/*
 * Returns the login repository's master login method unchanged, or null when the repository
 * reports none.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class GetMasterLoginMethodOrNullUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {

    suspend operator fun invoke(): LoginMethod? {

        return loginRepository.getMasterLoginMethodOrNull()
    }
}
