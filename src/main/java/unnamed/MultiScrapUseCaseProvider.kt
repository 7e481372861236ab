/*
 * Declares one getter that hands out a StartMultiScrapUseCase.
 */
package unnamed

import com.selrilia.domain.usecase.StartMultiScrapUseCase

interface MultiScrapUseCaseProvider {
    fun getStartMultiScrapUseCase(): StartMultiScrapUseCase
}
