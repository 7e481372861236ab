/*
 * Sets navigator.externalApp from a metadata response and emits one Result. When appLinkGrid has
 * entries, it converts them, stores the version number in preferences and rewrites the local JSON
 * file. Otherwise it reloads the last saved file, so a response without links keeps the previous
 * mapping.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Any>>.processAppLink(
    data: ResponseNewMetaData,
    navigator: SHSPNavigator,
    context: Context
) {
    runCatching {
        val grid = data.dataBody?.appLinkGrid
        if(!grid.isNullOrEmpty()) {
            /**
             * 리스트(appLinkGrid)를 navigator에 반영하고 로컬File에 저장
             */
            navigator.externalApp = GetNewMetaDataUseCaseImpl.transAsOldMetaAppLink(grid)
            
            // An empty appLinkVerGrid throws here and leads to a failure, although
            // navigator.externalApp has already been replaced; a null one stores a null version.
            val meta= data.dataBody?.appLinkVerGrid?.get(0)
            SHSPLog.d(
                "CHW_LOG", "appLinkVerGrid.shplusDplyMngno = ${meta?.shplusDplyMngno}"
            )
            SHSPPreference(context).put(
                "PREF_VERSION", GetNewMetaDataUseCaseImpl.GridKey.APP_LINK.prefKey, meta?.shplusDplyMngno
            )
            SHSPFileUtil.delete(
                context, "/${GetNewMetaDataUseCaseImpl.GridKey.APP_LINK.fileName}.json"
            )
            SHSPFileUtil.save(
                context,
                "/${GetNewMetaDataUseCaseImpl.GridKey.APP_LINK.fileName}.json",
                GsonBuilder()
                    .disableHtmlEscaping()
                    .create().toJson(navigator.externalApp)
            )
        } else {
            /**
             * 리스트(appLinkGrid)를 로컬File에서 처리
             */
            val dataString = SHSPFileUtil.readFile(
                context, "/${GetNewMetaDataUseCaseImpl.GridKey.APP_LINK.fileName}.json"
            )
            // Missing or empty file content is reported as a failure.
            if (dataString.isEmpty()) throw Exception("No Meta processAppLink File")
            // The type token gives Gson the full generic map type, so its values are read as
            // ResponseAppLinkItem objects.
            navigator.externalApp = (Gson().fromJson(dataString, AppLinkTypeToken().type))
        }
    }.onSuccess {
        emit(Result.success(true))
    }.onFailure {
        emit(Result.failure(it))
    }
}
