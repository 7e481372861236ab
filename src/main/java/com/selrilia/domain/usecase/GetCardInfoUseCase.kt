/*
 * Looks up card info for a CardInfoModel request through the inbox repository and returns that
 * call's DomainResult unchanged, with a payload that may be null.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.CardInfoModel
import com.selrilia.domain.model.CardInfoResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetCardInfoUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(request: CardInfoModel): DomainResult<CardInfoResModel?> {
        return inBoxRepository.requestCardInfo(request)
    }
}
