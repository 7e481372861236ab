/*
 * Injectable use case that passes an expiry date string unchanged to
 * MainPopupRepository.checkExpired and returns its Boolean.
 */
package com.selrilia.domain.repository

import javax.inject.Inject

class CheckMainPopupExpiredUseCase @Inject constructor(
    private val mainPopupRepository: MainPopupRepository
) {
    suspend operator fun invoke(expiredDate: String): Boolean {
        return mainPopupRepository.checkExpired(expiredDate)
    }
}
