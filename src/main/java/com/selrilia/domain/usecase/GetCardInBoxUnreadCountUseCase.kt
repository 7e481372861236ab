/*
 * Injectable use case whose suspending invoke yields a nullable CardInBoxUnreadCountResModel; it
 * is constructed with an InBoxRepository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.CardInBoxUnreadCountResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetCardInBoxUnreadCountUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(): CardInBoxUnreadCountResModel? {
        return null
    }
}
