/*
 * Passes a mark-as-read request to the inbox repository and returns its Boolean result unchanged,
 * suspending until the call completes.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.SuperSolMarkAsReadModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class SuperSolMarkAsReadUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository,
) {
    suspend operator fun invoke(model: SuperSolMarkAsReadModel): Boolean = inBoxRepository.requestSuperSolMarkAsRead(model)
}
