package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.produceIn

// Receives the first value of setScreenDataFromFile within the given scope.
internal suspend fun GetNewMetaDataUseCaseImpl.screenDataLoadResult(
    scope: CoroutineScope,
    context: Context,
    menuMap: ConcurrentHashMap<String, ResponseMenuItem>,
    targetScreen: GetNewMetaDataUseCaseImpl.TargetScreen,
    gridKey: GetNewMetaDataUseCaseImpl.GridKey
) = setScreenDataFromFile(context, menuMap, targetScreen, gridKey).produceIn(scope).receive()
