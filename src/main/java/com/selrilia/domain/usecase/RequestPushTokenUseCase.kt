/*
 * Routes a push token registration to the repository call for the given affiliate and returns that
 * call's Boolean result.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.AffiliateModel
import com.selrilia.domain.model.PushTokenModel
import com.selrilia.domain.repository.PushRepository
import javax.inject.Inject

/**
 * 푸시 토큰 Http 로서 직접 등록을 요청한다.
 */
class RequestPushTokenUseCase @Inject constructor(
    private val pushRepository: PushRepository
) {

    suspend operator fun invoke(affiliate: AffiliateModel, tokenModel: PushTokenModel): Boolean {
        // An affiliate other than CARD, LIFE or INVEST returns false without calling the
        // repository.
        return when (affiliate) {
            AffiliateModel.CARD -> pushRepository.requestPushTokenCard(tokenModel)
            AffiliateModel.LIFE -> pushRepository.requestPushTokenLife(tokenModel)
            AffiliateModel.INVEST -> pushRepository.requestPushTokenInvest(tokenModel)
            else -> false
        }
    }
}
