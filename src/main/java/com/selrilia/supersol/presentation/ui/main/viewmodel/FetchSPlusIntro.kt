/*
 * Delegates to fetchSPlusIntroUseCase and returns its DomainResult unchanged.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SPlusIntroModel

internal suspend fun SHPMainViewModel.fetchSPlusIntro(): DomainResult<SPlusIntroModel> {
    return fetchSPlusIntroUseCase()
}
