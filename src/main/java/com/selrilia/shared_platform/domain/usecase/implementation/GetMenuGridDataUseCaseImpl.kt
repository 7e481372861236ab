/*
 * Turns the repository's menu grid fetch into an invokable use case that takes the full URL.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.domain.model.ResponseMenuGridList
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.interf.GetMenuGridDataUseCase

class GetMenuGridDataUseCaseImpl(private val repository: Repository) : GetMenuGridDataUseCase {
    /**
     * This must run inside a coroutine or another suspend function, because it suspends until the
     * repository returns.
     */
    override suspend operator fun invoke(fullUrl: String): ResponseMenuGridList = repository.getMenuGridData(fullUrl)
}
