/*
 * Runs setApiDataFromFile for one API and grid key inside the caller's scope and returns the first
 * Boolean it emits.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.produceIn

// setApiDataFromFile 흐름의 첫 결과를 받아 반환
internal suspend fun CoroutineScope.fetchApiDataResult(
    impl: GetNewMetaDataUseCaseImpl,
    context: Context,
    container: SHSPAPISessionContainer,
    api: GetNewMetaDataUseCaseImpl.TargetAPI,
    key: GetNewMetaDataUseCaseImpl.GridKey
): Boolean {
    return this.run {
        // produceIn collects the flow into a channel and receive suspends until the first value
        // arrives; if the flow finishes without emitting, receive throws
        // ClosedReceiveChannelException.
        impl.setApiDataFromFile(
            context,
            container,
            api,
            key
        ).produceIn(this).receive()
    }
}
