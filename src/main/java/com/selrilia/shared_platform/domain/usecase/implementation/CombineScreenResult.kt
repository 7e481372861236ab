/*
 * Runs seven per-screen gateway processing flows at the same time and returns the first full set
 * of their results. Each screen grid on the item is paired with its matching TargetScreen and
 * GridKey and is processed on Dispatchers.Default. The same context, menus map and response are
 * shared by all seven. combine emits only after every flow has produced a value, and produceIn
 * turns that output into a channel whose first element is returned.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGridItem
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.produceIn

/**
 * The returned array follows the argument order, so index 0 is BANK and index 6 is PLUS. Only the
 * first combined value is received; later emissions are not read here. If any flow completes
 * without emitting, the channel closes empty and receive throws. If any flow throws, receive
 * rethrows that exception. The shared map is a ConcurrentHashMap because the seven calls may run
 * concurrently.
 */
internal suspend fun CoroutineScope.combineScreenResult(
    impl: GetNewMetaDataUseCaseImpl,
    context: Context,
    menus: ConcurrentHashMap<String, ResponseMenuItem>,
    data: ResponseNewMetaData,
    item: ResponseScreenGridItem,
) = combine(
    impl.processGatewayScreenForParallel(
        context,
        menus,
        data,
        item.bankGrid,
        GetNewMetaDataUseCaseImpl.TargetScreen.BANK,
        GetNewMetaDataUseCaseImpl.GridKey.SCREEN_BANK
    ).flowOn(Dispatchers.Default),
    impl.processGatewayScreenForParallel(
        context,
        menus,
        data,
        item.cardGrid,
        GetNewMetaDataUseCaseImpl.TargetScreen.CARD,
        GetNewMetaDataUseCaseImpl.GridKey.SCREEN_CARD
    ).flowOn(Dispatchers.Default),
    impl.processGatewayScreenForParallel(
        context,
        menus,
        data,
        item.commonGrid,
        GetNewMetaDataUseCaseImpl.TargetScreen.COMMON,
        GetNewMetaDataUseCaseImpl.GridKey.SCREEN_COMMON
    ).flowOn(Dispatchers.Default),
    impl.processGatewayScreenForParallel(
        context,
        menus,
        data,
        item.investGrid,
        GetNewMetaDataUseCaseImpl.TargetScreen.INVEST,
        GetNewMetaDataUseCaseImpl.GridKey.SCREEN_INVEST
    ).flowOn(Dispatchers.Default),
    impl.processGatewayScreenForParallel(
        context,
        menus,
        data,
        item.lifeGrid,
        GetNewMetaDataUseCaseImpl.TargetScreen.LIFE,
        GetNewMetaDataUseCaseImpl.GridKey.SCREEN_LIFE
    ).flowOn(Dispatchers.Default),
    impl.processGatewayScreenForParallel(
        context,
        menus,
        data,
        item.oneGrid,
        GetNewMetaDataUseCaseImpl.TargetScreen.ONE,
        GetNewMetaDataUseCaseImpl.GridKey.SCREEN_ONE
    ).flowOn(Dispatchers.Default),
    impl.processGatewayScreenForParallel(
        context,
        menus,
        data,
        item.plusGrid,
        GetNewMetaDataUseCaseImpl.TargetScreen.PLUS,
        GetNewMetaDataUseCaseImpl.GridKey.SCREEN_PLUS
    ).flowOn(Dispatchers.Default),
) { it }.produceIn(this).receive()
