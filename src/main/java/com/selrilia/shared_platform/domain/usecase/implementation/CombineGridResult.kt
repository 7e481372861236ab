/*
 * Runs the file-based setApiDataFromFile step for six target APIs concurrently on the default
 * dispatcher and returns the first combined snapshot of their results. The six flows go through
 * CombineGridFlow, and its output is read through a channel launched in the caller's scope.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.produceIn

/**
 * Result slots follow the array order: 0 bank, 1 card, 2 invest, 3 life, 4 jeju, 5 savings. Each
 * slot holds that flow's latest value, which may be null.
 */
suspend fun CoroutineScope.combineGridResult(
    impl: GetNewMetaDataUseCaseImpl,
    context: Context,
    container: SHSPAPISessionContainer,
): Array<Boolean?> {
    // 6개 API에 대한 데이터를 병렬로 처리한 뒤 결과를 결합하여 전달.
    val flows =
        arrayOf(
            impl.setApiDataFromFile(
                context,
                container,
                GetNewMetaDataUseCaseImpl.TargetAPI.BANK,
                GetNewMetaDataUseCaseImpl.GridKey.API_BANK,
            ).flowOn(Dispatchers.Default),
            impl.setApiDataFromFile(
                context,
                container,
                GetNewMetaDataUseCaseImpl.TargetAPI.CARD,
                GetNewMetaDataUseCaseImpl.GridKey.API_CARD,
            ).flowOn(Dispatchers.Default),
            impl.setApiDataFromFile(
                context,
                container,
                GetNewMetaDataUseCaseImpl.TargetAPI.INVEST,
                GetNewMetaDataUseCaseImpl.GridKey.API_INVEST,
            ).flowOn(Dispatchers.Default),
            impl.setApiDataFromFile(
                context,
                container,
                GetNewMetaDataUseCaseImpl.TargetAPI.LIFE,
                GetNewMetaDataUseCaseImpl.GridKey.API_LIFE,
            ).flowOn(Dispatchers.Default),
            impl.setApiDataFromFile(
                context,
                container,
                GetNewMetaDataUseCaseImpl.TargetAPI.JEJU,
                GetNewMetaDataUseCaseImpl.GridKey.API_JEJU,
            ).flowOn(Dispatchers.Default),
            impl.setApiDataFromFile(
                context,
                container,
                GetNewMetaDataUseCaseImpl.TargetAPI.SAVINGS,
                GetNewMetaDataUseCaseImpl.GridKey.API_SAVINGS,
            ).flowOn(Dispatchers.Default),
        )

    // produceIn starts collection as a coroutine in this scope, and receive suspends until combine
    // has a value from every flow, so only the first full array is returned. If a flow fails, or
    // completes without emitting, receive throws instead.
    return CombineGridFlow(flows).produceIn(this).receive()
}
