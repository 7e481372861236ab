/*
 * Starts the repository's kill-app detection service; invoke does not suspend, so it can be called
 * outside a coroutine.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SPlusRepository

import javax.inject.Inject

class StartDetectKillAppService @Inject constructor(
    private val sPlusRepository: SPlusRepository
) {

    operator fun invoke() {
        sPlusRepository.startDetectKillAppService()
    }
}
