/*
 * Runs processGatewayAPIForParallel for six target APIs concurrently and returns the first
 * combined array of their results. Each call gets the shared metadata response and its own grid
 * from the optional item. The flows run upstream on the default dispatcher and are joined by
 * CombineGridFlow through a channel in the caller's scope.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import com.selrilia.shared_platform.domain.model.entity.ResponseApiGridItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.produceIn

/**
 * When item is null, every call gets a null grid because each item?.xxxGrid short-circuits. The
 * result array is indexed 0 bank, 1 card, 2 invest, 3 life, 4 jeju, 5 savings, and entries may be
 * null.
 */
suspend fun CoroutineScope.combineGridResultWithItem(
    impl: GetNewMetaDataUseCaseImpl,
    context: Context,
    data: ResponseNewMetaData,
    container: SHSPAPISessionContainer,
    item: ResponseApiGridItem?,
): Array<Boolean?> {
    // 6개 API에 대한 데이터를 병렬로 처리한 뒤 결과를 결합하여 전달.
    val flows =
        arrayOf(
            impl.processGatewayAPIForParallel(
                context,
                data,
                container,
                item?.bankGrid,
                GetNewMetaDataUseCaseImpl.TargetAPI.BANK,
                GetNewMetaDataUseCaseImpl.GridKey.API_BANK,
            ).flowOn(Dispatchers.Default),
            impl.processGatewayAPIForParallel(
                context,
                data,
                container,
                item?.cardGrid,
                GetNewMetaDataUseCaseImpl.TargetAPI.CARD,
                GetNewMetaDataUseCaseImpl.GridKey.API_CARD,
            ).flowOn(Dispatchers.Default),
            impl.processGatewayAPIForParallel(
                context,
                data,
                container,
                item?.investGrid,
                GetNewMetaDataUseCaseImpl.TargetAPI.INVEST,
                GetNewMetaDataUseCaseImpl.GridKey.API_INVEST,
            ).flowOn(Dispatchers.Default),
            impl.processGatewayAPIForParallel(
                context,
                data,
                container,
                item?.lifeGrid,
                GetNewMetaDataUseCaseImpl.TargetAPI.LIFE,
                GetNewMetaDataUseCaseImpl.GridKey.API_LIFE,
            ).flowOn(Dispatchers.Default),
            impl.processGatewayAPIForParallel(
                context,
                data,
                container,
                item?.jejuGrid,
                GetNewMetaDataUseCaseImpl.TargetAPI.JEJU,
                GetNewMetaDataUseCaseImpl.GridKey.API_JEJU,
            ).flowOn(Dispatchers.Default),
            impl.processGatewayAPIForParallel(
                context,
                data,
                container,
                item?.savingsGrid,
                GetNewMetaDataUseCaseImpl.TargetAPI.SAVINGS,
                GetNewMetaDataUseCaseImpl.GridKey.API_SAVINGS,
            ).flowOn(Dispatchers.Default),
        )

    // receive returns the first array that combine emits, which needs at least one value from
    // every flow. A flow that fails, or completes without emitting, makes receive throw instead.
    return CombineGridFlow(flows).produceIn(this).receive()
}
