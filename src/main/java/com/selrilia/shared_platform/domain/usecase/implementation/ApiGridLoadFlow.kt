/*
 * Turns an API grid from a metadata response into a JSON object keyed by item id, registers it in
 * the session container under the target API's name, stores the matching deployment number as a
 * version preference, and rewrites the grid's JSON file. When the grid is null or empty, it loads
 * the API data from that file instead. Any exception in either path makes the flow emit false.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.google.gson.GsonBuilder
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import com.selrilia.shared_platform.domain.model.entity.ResponseApiGatewayGridItem
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import org.json.JSONObject

// Emits true when the API grid was stored from the response or restored from file, false otherwise.
internal fun GetNewMetaDataUseCaseImpl.apiGridLoadFlow(
    context: Context,
    apiServerSessionContainer: SHSPAPISessionContainer,
    targetApi: GetNewMetaDataUseCaseImpl.TargetAPI,
    gridKey: GetNewMetaDataUseCaseImpl.GridKey,
    apiGrid: List<ResponseApiGatewayGridItem?>?,
    data: ResponseNewMetaData,
): Flow<Boolean> = flow {
    val result =
        runCatching {
            SHSPLog.d(
                "CHW_LOG",
                "apiGrid, ${targetApi.name.lowercase()}Grid?.size = ${apiGrid?.size}"
            )

            if (!apiGrid.isNullOrEmpty()) {
                val json = JSONObject()
                for (item in apiGrid) {
                    item?.let {
                        // Items without an id are skipped, and a later item with the same id
                        // replaces the earlier one in the JSON object.
                        val id = item.id ?: return@let
                        // Gson runs without HTML escaping, and its output is parsed back so that
                        // each entry is nested as an object rather than as a string.
                        json.put(id, JSONObject(GsonBuilder().disableHtmlEscaping().create().toJson(item)))
                    }
                }
                apiServerSessionContainer.addApi(targetApi.name, json)

                // If no version entry matches the target code, get(0) throws and the flow emits
                // false.
                val apiVerGrid = data.dataBody?.apiVerGrid?.filter { targetApi.code == it.shplusDplyDsU }
                SHSPLog.d("CHW_LOG", "Api, ${targetApi.name}, shplusDplyMngno = ${apiVerGrid?.get(0)?.shplusDplyMngno}")

                SHSPPreference(context).put(
                    "PREF_VERSION",
                    gridKey.prefKey,
                    apiVerGrid?.get(0)?.shplusDplyMngno
                )
                // The old file is deleted before the new JSON is saved under the same name.
                SHSPFileUtil.delete(context, "/${gridKey.fileName}.json")

                val fileName = "/${gridKey.fileName}.json"
                SHSPFileUtil.save(context, fileName, json.toString())
            } else {
                // last() waits for the file flow to finish and throws if it emits nothing, which
                // also leads to false.
                val result = CoroutineScope(Dispatchers.Default).async {
                    setApiDataFromFile(context, apiServerSessionContainer, targetApi, gridKey)
                }.await().last()
                SHSPLog.d(
                    "CHW_LOG",
                    "Call setApiDataFromFile(), targetApi = $targetApi, gridKeyApi = $gridKey, result = $result"
                )
                // Throwing here turns a false file load into a failed result.
                if (!result) throw Exception()
            }
        }

    emit(result.isSuccess)
}
