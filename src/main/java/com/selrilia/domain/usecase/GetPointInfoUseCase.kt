/*
 * Passes a point info request model to the inbox repository as a suspend call and returns the
 * DomainResult without mapping, so errors reach the caller unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.PointInfoModel
import com.selrilia.domain.model.PointInfoResModel
import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

class GetPointInfoUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(model: PointInfoModel): DomainResult<PointInfoResModel> {
        return inBoxRepository.requestPointInfo(model)
    }
}
