/*
 * Loads screen menu data into a shared map, publishes it on the navigator and reports the outcome
 * to the flow collector as a Result. When the response carries no screen grid, seven file-based
 * loads, one per target screen, are combined and awaited. Otherwise the first grid entry goes to
 * combineScreenResult. A false result or any thrown exception becomes a failure emission;
 * otherwise the map is assigned to navigator.menus and success(true) is emitted.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.produceIn

/**
 * Emits one Result per call: failure holding the caught exception, or success(true).
 */
internal suspend inline fun FlowCollector<Result<Any>>.processScreenCollect(
    navigator: SHSPNavigator,
    data: ResponseNewMetaData,
    impl: GetNewMetaDataUseCaseImpl,
    context: Context
) {
    // Exceptions thrown below, including the ones raised for false results, end up in onFailure
    // instead of escaping to the caller.
    runCatching {
        // One concurrent map is shared by every loader, which may write to it at the same time on
        // Dispatchers.Default.
        val menus = ConcurrentHashMap<String, ResponseMenuItem>()
        val screenGrid = data.dataBody?.screenGrid

        // Covers a null dataBody, a null grid and an empty grid list alike.
        if (screenGrid.isNullOrEmpty()) {
            // No screen grid in the response: load every screen from the local files
            val combineResult = CoroutineScope(Dispatchers.Default).async {
                // combine emits only after each of the seven flows has produced a value, and
                // receive takes that first combined array.
                combine(
                    impl.setScreenDataFromFile(context, menus, GetNewMetaDataUseCaseImpl.TargetScreen.BANK, GetNewMetaDataUseCaseImpl.GridKey.SCREEN_BANK),
                    impl.setScreenDataFromFile(context, menus, GetNewMetaDataUseCaseImpl.TargetScreen.CARD, GetNewMetaDataUseCaseImpl.GridKey.SCREEN_CARD),
                    impl.setScreenDataFromFile(context, menus, GetNewMetaDataUseCaseImpl.TargetScreen.COMMON, GetNewMetaDataUseCaseImpl.GridKey.SCREEN_COMMON),
                    impl.setScreenDataFromFile(context, menus, GetNewMetaDataUseCaseImpl.TargetScreen.INVEST, GetNewMetaDataUseCaseImpl.GridKey.SCREEN_INVEST),
                    impl.setScreenDataFromFile(context, menus, GetNewMetaDataUseCaseImpl.TargetScreen.LIFE, GetNewMetaDataUseCaseImpl.GridKey.SCREEN_LIFE),
                    impl.setScreenDataFromFile(context, menus, GetNewMetaDataUseCaseImpl.TargetScreen.ONE, GetNewMetaDataUseCaseImpl.GridKey.SCREEN_ONE),
                    impl.setScreenDataFromFile(context, menus, GetNewMetaDataUseCaseImpl.TargetScreen.PLUS, GetNewMetaDataUseCaseImpl.GridKey.SCREEN_PLUS)
                ) { allResults -> allResults
                }.produceIn(this).receive()
            }.await()

            SHSPLog.d("CHW_LOG", "Called setScreenDataFromFile() All, combineResult = $combineResult")
            // For example, if the CARD load yields false, the array holds a false, the exception
            // fires and navigator.menus is left unset.
            if (combineResult.contains(false)) {
                throw Exception("Fail setScreenDataFromFile()")
            }

        } else {
            // Only the first grid entry is used; if it is null the block is skipped, and an empty
            // map is published with success.
            screenGrid[0]?.let { screenFiles ->
                SHSPLog.d("CHW_LOG", "result.dataBody?.screenGrid, bankGrid?.size = ${screenFiles.bankGrid?.size}")
                SHSPLog.d("CHW_LOG", "result.dataBody?.screenGrid, cardGrid?.size = ${screenFiles.cardGrid?.size}")
                SHSPLog.d("CHW_LOG", "result.dataBody?.screenGrid, commonGrid?.size = ${screenFiles.commonGrid?.size}")
                SHSPLog.d("CHW_LOG", "result.dataBody?.screenGrid, investGrid?.size = ${screenFiles.investGrid?.size}")
                SHSPLog.d("CHW_LOG", "result.dataBody?.screenGrid, lifeGrid?.size = ${screenFiles.lifeGrid?.size}")
                SHSPLog.d("CHW_LOG", "result.dataBody?.screenGrid, oneGrid?.size = ${screenFiles.oneGrid?.size}")
                SHSPLog.d("CHW_LOG", "result.dataBody?.screenGrid, plusGrid?.size = ${screenFiles.plusGrid?.size}")

                val combineResult = CoroutineScope(Dispatchers.Default).async {
                    combineScreenResult(impl, context, menus, data, screenFiles)
                }.await()

                SHSPLog.d("CHW_LOG", "processScreen(), combineResult.size = ${combineResult.size}, menus.size = ${menus.size}")

                if (combineResult.contains(false)) {
                    throw Exception("Fail processScreen()")
                }
            }
        }

        // Reached only after every check passes, so a failure never replaces the navigator's
        // menus.
        navigator.menus = menus

    }.onFailure { exception ->
        emit(Result.failure(exception))

    }.onSuccess { _ ->
        emit(Result.success(true))
        // Runs after emit returns, so it logs only once the collector has taken the success value.
        SHSPLog.d("CHW_LOG", "processScreen(), onSuccess(), navigator.menus.size = ${navigator.menus?.size}")
    }
}
