/*
 * Refreshes one gateway screen's menu entries and cached file, and emits the outcome as a Boolean
 * into the collecting flow. With no grid from the server, it asks the use case to restore the
 * screen from its cached file and treats a false answer as failure. Otherwise it adds each grid
 * item with an id to the shared menus map, stores the screen's version number in preferences, and
 * rewrites the screen's JSON file with the grid. Any exception in either branch is caught and
 * emitted as false rather than thrown.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context

import com.google.gson.GsonBuilder
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGatewayGridItem
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.last

private suspend fun FlowCollector<Boolean>.processGatewayScreenForParallel(
    gatewayGrid: List<ResponseScreenGatewayGridItem>?,
    targetScreen: GetNewMetaDataUseCaseImpl.TargetScreen,
    gridKeyScreen: GetNewMetaDataUseCaseImpl.GridKey,
    result: ResponseNewMetaData,
    context: Context,
    usecase: GetNewMetaDataUseCaseImpl,
    menus: ConcurrentHashMap<String, ResponseMenuItem>
) {
    runCatching {
        if (gatewayGrid.isNullOrEmpty()) {
            // No gateway data from the server: fall back to the cached screen file
            CoroutineScope(Dispatchers.Default)
                .async {
                    // This runs on Dispatchers.Default in a new scope and is awaited at once;
                    // last() then takes the final Boolean emitted by the flow that
                    // setScreenDataFromFile returns.
                    usecase.setScreenDataFromFile(
                        context, menus,
                        targetScreen, gridKeyScreen
                    )
                }
                .await().last().let {
                    SHSPLog.d("CHW_LOG", "Call setScreenDataFromFile(), targetScreen = ${targetScreen}, gridKeyScreen = ${gridKeyScreen}, result = $it" )
                    // A false result is turned into an exception so that onFailure emits false.
                    if(!it) throw Exception()
                }
        } else {
            SHSPLog.d("CHW_LOG", "processGatewayScreenForParallel(), ${targetScreen.name}, gatewayGrid.size = ${gatewayGrid.size}")
            gatewayGrid.forEach {
                if (it != null && it.id == null) {
                    SHSPLog.d("CHW_LOG", "processGatewayScreenForParallel(), id is null")
                }
                // Null items and items without an id are skipped; an item whose id is already in
                // the map replaces the earlier entry.
                it?.let { screen ->
                    screen.id?.let { Key ->
                        menus[Key] = GetNewMetaDataUseCaseImpl.transAsOldMetaMenuItem(screen)
                    }
                }
            }

            val screenVerGrid =
                result.dataBody?.screenVerGrid?.filter {
                    it.shplusDplyDsU == targetScreen.code
                }

            // If no version entry matches the screen code, get(0) throws and the whole call emits
            // false; a null screenVerGrid stores a null version instead.
            SHSPLog.d("CHW_LOG", "Screen, ${targetScreen.name}, shplusDplyMngno = ${screenVerGrid?.get(0)?.shplusDplyMngno}")

            SHSPPreference(context).put(
                "PREF_VERSION",
                gridKeyScreen.prefKey,
                screenVerGrid?.get(0)?.shplusDplyMngno
            )

            // The old file is deleted before the newly serialized grid is saved; with HTML
            // escaping off, characters such as < stay literal in the JSON.
            SHSPFileUtil.delete(context, "/${gridKeyScreen.fileName}.json")
            SHSPFileUtil.save(
                context,
                "/${gridKeyScreen.fileName}.json",
                GsonBuilder().disableHtmlEscaping().create().toJson(gatewayGrid)
            )
        }
    }.onSuccess {
        emit(true)
    }.onFailure {
        emit(false)
    }
}
