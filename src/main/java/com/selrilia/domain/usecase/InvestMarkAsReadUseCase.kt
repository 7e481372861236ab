/*
 * Asks the inbox repository to mark an invest item as read using the given model, and passes its
 * Boolean result straight back.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.InvestMarkAsReadModel
import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

class InvestMarkAsReadUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(model: InvestMarkAsReadModel): Boolean {
        return inBoxRepository.requestInvestMarkAsRead(model)
    }
}
