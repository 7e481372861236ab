/*
 * Performs SPlus login by handing the login model to the repository and returning its result.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SPlusLoginModel
import com.selrilia.domain.repository.SPlusRepository
import javax.inject.Inject

/**
 * SPlus 로그인 Api
 */
class SPlusLoginUseCase @Inject constructor(
    private val sPlusRepository: SPlusRepository
    ) {
    /**
     * The DomainResult carries Unit, so callers get an outcome but no data.
     */
    suspend operator fun invoke(loginModel: SPlusLoginModel): DomainResult<Unit> {
        return sPlusRepository.login(loginModel)
    }
}
