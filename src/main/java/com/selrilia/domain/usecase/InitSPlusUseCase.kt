/*
 * Runs the SPlus repository's initialization synchronously and returns nothing to the caller.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SPlusRepository
import javax.inject.Inject

class InitSPlusUseCase @Inject constructor(
    private val sPlusRepository: SPlusRepository
) {
    operator fun invoke() {
        sPlusRepository.initialize()
    }
}
