/*
 * Marks card, invest and life notifications as read in one call, launching each in its own child
 * coroutine so the three requests run concurrently.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.InvestMarkAsReadModel
import com.selrilia.domain.model.LifeMarkAsReadModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * 카드, 투자, 라이프 알림을 동시에 모두 읽음 처리하는 use case.
 */
class MarkAsReadAllUseCase @Inject constructor(
    private val markAsReadCard: CardMarkAsReadUseCase,
    private val markAsReadInvest: InvestMarkAsReadUseCase,
    private val markAsReadLife: LifeMarkAsReadUseCase
) {
    /**
     * coroutineScope returns only after all three children finish; if one throws, the others are
     * cancelled and the exception reaches the caller.
     */
    suspend operator fun invoke() = coroutineScope {
        listOf(
            launch { markAsReadCard() },
            launch { markAsReadInvest.invoke(InvestMarkAsReadModel()) },
            launch { markAsReadLife.invoke(LifeMarkAsReadModel()) }
        ).joinAll()
    }
}
