/*
 * Exposes the repository's app link grid fetch as an invokable use case, so callers can write
 * useCase(url).
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.domain.model.ResponseAppLinkGridList
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.interf.GetAppLinkGridDataUseCase

class GetAppLinkGridDataUseCaseImpl(private val repository: Repository) : GetAppLinkGridDataUseCase {
    /**
     * No mapping or error handling happens here, so the repository's result or exception goes
     * straight to the caller.
     */
    override suspend operator fun invoke(fullUrl: String): ResponseAppLinkGridList = repository.getAppLinkGridData(fullUrl)
}
