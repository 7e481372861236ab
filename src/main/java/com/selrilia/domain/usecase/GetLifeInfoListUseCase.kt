/*
 * Requests the full life info list for the given model from the inbox repository and returns its
 * response model directly, without a DomainResult wrapper.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.LifeInfoModel
import com.selrilia.domain.model.LifeInfoResModel
import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

/**
 * 라이프 정보 전체 목록 조회 UseCase
 */
class GetLifeInfoListUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(model: LifeInfoModel): LifeInfoResModel {
        return inBoxRepository.requestLifeInfoList(model)
    }
}
