/*
 * Suspends on the deep link repository to turn a host and a params string into a DeepLinkModel; no
 * parsing happens here.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.DeepLinkModel
import com.selrilia.domain.repository.DeepLinkRepository
import javax.inject.Inject

class EntryToNavigationUseCase @Inject constructor(
    private val deepLinkRepository: DeepLinkRepository,
) {
    suspend operator fun invoke(
        host: String,
        params: String
    ): DeepLinkModel = deepLinkRepository.parseToDeepLinkModel(host, params)
}
