/*
 * Forwards a LifeMarkAsReadModel to InBoxRepository.requestLifeMarkAsRead and returns the
 * repository's LifeMarkAsReadResModel unchanged, adding no logic of its own.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.LifeMarkAsReadModel
import com.selrilia.domain.model.LifeMarkAsReadResModel
import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

class LifeMarkAsReadUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository,
) {
    suspend operator fun invoke(model: LifeMarkAsReadModel): LifeMarkAsReadResModel {
        return inBoxRepository.requestLifeMarkAsRead(model)
    }
}
