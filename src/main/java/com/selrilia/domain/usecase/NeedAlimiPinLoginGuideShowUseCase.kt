package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AlimiCompatRepository
import javax.inject.Inject

/**
 * 알리미 로그인 안내 문구를 사용자가 출력이 필요한지 반환한다.
 */
class NeedAlimiPinLoginGuideShowUseCase @Inject constructor(
    private val alimiCompatRepository: AlimiCompatRepository
) {
    // 로그인 정보가 없는 경우 false, 보여야하는 공백시간이 지났을경우 true 를 반환한다.
    suspend operator fun invoke(): Boolean {
        // Only nullness matters here.
        alimiCompatRepository.getLoginType() ?: return false
        // Compared as epoch milliseconds; a time equal to now still returns false.
        return (alimiCompatRepository.whenToShowAlimiPinLoginGuide() < System.currentTimeMillis())
    }
}
