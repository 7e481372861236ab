/*
 * Reads a JSON array of screen gateway grid items from a file named after the grid key. Each item
 * with an id is converted by GetNewMetaDataUseCaseImpl.transAsOldMetaMenuItem and stored in the
 * shared map under that id, and the function then emits whether the whole step succeeded.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGatewayGridItem
import com.selrilia.shared_platform.utils.SHSPFileUtil
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.ConcurrentHashMap

private suspend fun FlowCollector<Boolean>.setScreenDataFromFile(
    context: Context,
    key: GetNewMetaDataUseCaseImpl.GridKey,
    screenName: GetNewMetaDataUseCaseImpl.TargetScreen,
    concurrentHashMap: ConcurrentHashMap<String, ResponseMenuItem>
) {
    val isSuccessful =
        runCatching {
            val jsonData = SHSPFileUtil.readFile(context, "/${key.fileName}.json")
            if (jsonData.isEmpty()) throw Exception()
            // The TypeToken keeps the List element type so Gson builds
            // ResponseScreenGatewayGridItem objects; malformed JSON throws and ends as false.
            val grid = Gson().fromJson<List<ResponseScreenGatewayGridItem>>(jsonData, object : TypeToken<List<ResponseScreenGatewayGridItem>>() {}.type)
            SHSPLog.d("CHW_LOG", "setScreenDataFromFile(), ${screenName.name}, grid.size = ${grid?.size}")
            grid.forEach { gridItem ->
                if (gridItem != null) {
                    // Null items and items without an id are skipped. A repeated id overwrites the
                    // earlier entry, and entries already stored stay in the map if a later item
                    // throws.
                    val id = gridItem.id ?: return@forEach
                    concurrentHashMap[id] =
                        GetNewMetaDataUseCaseImpl.transAsOldMetaMenuItem(gridItem)
                }
            }
        }.isSuccess
    emit(isSuccessful)
}
