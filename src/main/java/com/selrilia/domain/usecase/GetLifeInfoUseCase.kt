/*
 * Requests life info for the given model from the inbox repository and returns its DomainResult
 * unchanged, so callers handle success and failure themselves.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.LifeInfoModel
import com.selrilia.domain.model.LifeInfoResModel
import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

/**
 * 라이프 정보 목록 조회 UseCase
 */
class GetLifeInfoUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(model: LifeInfoModel): DomainResult<LifeInfoResModel> {
        return inBoxRepository.requestLifeInfo(model)
    }
}
