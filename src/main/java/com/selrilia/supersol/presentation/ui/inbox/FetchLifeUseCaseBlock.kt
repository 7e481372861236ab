package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import unnamed.InboxItem

/**
 * 호출자가 준 [CoroutineScope] 안에서 두 하위 작업을 병렬로 실행하고,
 * 모두 await한 뒤 결과 목록을 하나로 합쳐 돌려준다.
 */
class FetchLifeUseCaseBlock(private val fetchType: InBoxFetchType, private val viewModel: InBoxViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): List<InboxItem> {
        val deferredResult = listOf(
            coroutineScope.async { InBoxLifeTransactionDeferredResult(fetchType, viewModel).run() },
            coroutineScope.async { InBoxLifeInfoDeferredResult(fetchType, viewModel).run() }
        )
        return awaitAll(*deferredResult.toTypedArray()).flatten()
    }
}
