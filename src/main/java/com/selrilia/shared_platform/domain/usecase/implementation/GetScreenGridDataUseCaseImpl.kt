/*
 * Forwards the screen-grid request for a full URL to the repository and returns its result
 * unchanged; here the repository has no default and must always be supplied.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGridItem
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.interf.GetScreenGridDataUseCase

class GetScreenGridDataUseCaseImpl(private val repository: Repository) :
    GetScreenGridDataUseCase {
    override suspend fun invoke(fullUrl: String): ResponseScreenGridItem = repository.getScreenGridData(fullUrl)
}
