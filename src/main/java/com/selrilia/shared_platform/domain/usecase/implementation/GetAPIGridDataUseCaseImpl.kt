/*
 * Wraps the repository's API grid lookup as a callable use case, passing the URL through
 * unchanged.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.domain.model.entity.ResponseApiGridItem
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.interf.GetAPIGridDataUseCase

class GetAPIGridDataUseCaseImpl(private val repository: Repository) : GetAPIGridDataUseCase {
    /**
     * Suspends until the repository returns, and any exception the repository throws reaches the
     * caller uncaught.
     */
    override suspend operator fun invoke(fullUrl: String): ResponseApiGridItem = repository.getAPIGridData(fullUrl)
}
