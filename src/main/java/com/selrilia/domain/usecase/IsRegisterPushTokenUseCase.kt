/*
 * Checks whether the push token is registered for one affiliate by calling that affiliate's own
 * repository request.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.AffiliateModel
import com.selrilia.domain.repository.PushRepository
import javax.inject.Inject

class IsRegisterPushTokenUseCase @Inject constructor(
    private val pushRepository: PushRepository
) {
    suspend operator fun invoke(ciNo: String?, affiliate: AffiliateModel): Boolean {
        // Affiliates other than CARD, LIFE and INVEST return false without any repository call.
        return when (affiliate) {
            AffiliateModel.CARD -> pushRepository.requestRegInfoCard()
            // Only the LIFE request takes ciNo, passed through even when null, and CARD and INVEST
            // ignore it.
            AffiliateModel.LIFE -> pushRepository.requestRegInfoLife(ciNo)
            AffiliateModel.INVEST -> pushRepository.requestRegInfoInvest()
            else -> false
        }
    }
}
