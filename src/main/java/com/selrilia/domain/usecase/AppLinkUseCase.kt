/*
 * Forwards an app link scheme and query to AppLinkRepository and returns its parsed AppLinkModel
 * unchanged; no parsing happens in this class.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.AppLinkModel
import com.selrilia.domain.repository.AppLinkRepository
import javax.inject.Inject

/**
 * 앱 링크 쿼리를 파싱해 주는 유스케이스
 */
class AppLinkUseCase @Inject constructor(
    private val appLinkRepository: AppLinkRepository
) {
    suspend operator fun invoke(scheme: String, query: String): AppLinkModel {
        return appLinkRepository.parseToAppLinkModel(scheme, query)
    }
}
