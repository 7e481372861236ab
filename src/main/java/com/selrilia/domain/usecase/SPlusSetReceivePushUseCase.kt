/*
 * Passes the given badge count unchanged to SPlusRepository.setReceivePush, suspending until the
 * repository call completes; no value is returned.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SPlusRepository

import javax.inject.Inject

/**
 * 앱 PUSH SET
 */
class SPlusSetReceivePushUseCase @Inject constructor(
    private val sPlusRepository: SPlusRepository,
) {
    suspend operator fun invoke(
        badgeCount: Int,
    ) {
        sPlusRepository.setReceivePush(
            badgeCount
        )
    }
}
