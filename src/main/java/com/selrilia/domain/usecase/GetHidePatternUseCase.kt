/*
 * Returns the login repository's hide-pattern flag directly, with no caching or extra logic.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository

import javax.inject.Inject

class GetHidePatternUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(): Boolean = loginRepository.getHidePattern()
}
