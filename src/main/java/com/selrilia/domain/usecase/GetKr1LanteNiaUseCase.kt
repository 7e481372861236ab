/*
 * Passes the endpoint to the repository's health-checked Kr1 fetch and returns its bytes, or null
 * when the repository returns none.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.repository.LanteNiaRepository
import javax.inject.Inject

class GetKr1LanteNiaUseCase @Inject constructor(
    private val lanteniaRepository: LanteNiaRepository
) {
    suspend operator fun invoke(endPoint: LanteNiaEndpoint): ByteArray? {
        return lanteniaRepository.getKr1WithHealthCheck(endPoint)
    }
}
