/*
 * Passes an endpoint and a result message straight to the repository's encSE2E and returns its
 * nullable string unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.repository.LanteNiaRepository
import javax.inject.Inject

class EncSE2ESKeypadUseCase @Inject constructor(
    private val lanteniaRepository: LanteNiaRepository
) {
    suspend operator fun invoke(endpoint : LanteNiaEndpoint, lanteniaResultMsg: String): String? {
        return lanteniaRepository.encSE2E(endpoint, lanteniaResultMsg)
    }
}
