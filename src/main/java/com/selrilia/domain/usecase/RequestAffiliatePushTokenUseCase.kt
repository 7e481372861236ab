package com.selrilia.domain.usecase

import com.selrilia.domain.model.AffiliateModel
import com.selrilia.domain.model.PushTokenModel
import com.selrilia.domain.repository.PushRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * 제휴사 전문으로 푸시토큰을 등록을 요청
 */
class RequestAffiliatePushTokenUseCase @Inject constructor(
    private val isRegisterPushTokenUseCase: IsRegisterPushTokenUseCase,
    private val requestPushTokenUseCase: RequestPushTokenUseCase,
    private val isChangedPushToken: CheckPushTokenChangedUseCase,
    private val pushRepository: PushRepository,
) {

    /**
     * Registers tokenModel with CARD, LIFE and INVEST in parallel; an affiliate already registered
     * for this ci is skipped unless the token changed.
     */
    suspend operator fun invoke(tokenModel: PushTokenModel) {
        withContext(Dispatchers.IO) {
            // Read once so all three requests see the same value. If any request throws, awaitAll
            // rethrows and the changed flag stays set.
            val isChanged = isChangedPushToken.invoke()
            // CARD, LIFE, INVEST 3곳으로의 푸시 등록을 동시에 수행
            listOf(
                async {
                    // When isChanged is true, the registration check is skipped and every
                    // affiliate is requested again.
                    if (isChanged || !isRegisterPushTokenUseCase.invoke(
                            tokenModel.ci,
                            AffiliateModel.CARD
                        )
                    ) requestPushTokenUseCase.invoke(
                        AffiliateModel.CARD,
                        tokenModel
                    )
                },
                async {
                    if (isChanged || !isRegisterPushTokenUseCase.invoke(
                            tokenModel.ci,
                            AffiliateModel.LIFE
                        )
                    ) requestPushTokenUseCase.invoke(
                        AffiliateModel.LIFE,
                        tokenModel
                    )
                },
                async {
                    if (isChanged || !isRegisterPushTokenUseCase.invoke(
                            tokenModel.ci,
                            AffiliateModel.INVEST
                        )
                    ) requestPushTokenUseCase.invoke(
                        AffiliateModel.INVEST,
                        tokenModel
                    )
                },
            ).awaitAll()
            // 푸시 토큰 변경을 완료 상태로 변경
            if (isChanged) pushRepository.setChangeDevicePushToken(false)
        }
    }

}
