/*
 * Loads the full menu list into the navigator and emits the outcome as a Result. When the server
 * response has a menu grid, the grid is converted to the older menu model and the navigator builds
 * its menus. The menu version is then saved to preferences and the list is written to the menu
 * JSON file. Otherwise the list is read back from that file. A missing or empty file, or any other
 * exception, emits a failure that carries the exception.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Result<Any>>.processMenu(
    result: ResponseNewMetaData,
    navigator: SHSPNavigator,
    context: Context
) {
    runCatching {
        if (!result.dataBody?.menuGrid.isNullOrEmpty()) {
            // The non-null assertions hold because the isNullOrEmpty check above found a non-empty
            // menuGrid.
            navigator._allMenuList = GetNewMetaDataUseCaseImpl.transAsOldMetaMenuList(result.dataBody!!.menuGrid!!)
            navigator.createMenuList()
            val menuVerGrid = result.dataBody!!.menuVerGrid
            // A null menuVerGrid stores a null version; an empty one makes get(0) throw, so the
            // call emits a failure.
            SHSPLog.d("CHW_LOG", "menuVerGrid.shplusDplyMngno = ${menuVerGrid?.get(0)?.shplusDplyMngno}")
            SHSPPreference(context).put(
                "PREF_VERSION",
                GetNewMetaDataUseCaseImpl.GridKey.MENU.prefKey,
                menuVerGrid?.get(0)?.shplusDplyMngno
            )
            SHSPFileUtil.delete(context, "/${GetNewMetaDataUseCaseImpl.GridKey.MENU.fileName}.json")
            SHSPFileUtil.save(
                context,
                "/${GetNewMetaDataUseCaseImpl.GridKey.MENU.fileName}.json",
                GsonBuilder().disableHtmlEscaping().create().toJson(navigator._allMenuList)
            )
        } else {
            val fileData = SHSPFileUtil.readFile(context, "/${GetNewMetaDataUseCaseImpl.GridKey.MENU.fileName}.json")
            if (fileData.isEmpty()) {
                throw Exception("No Meta processMenu File")
            } else {
                val type = object : TypeToken<List<ResponseMenuListItem>>() {}.type   // data Model 배열로 가져오는 방법
                navigator._allMenuList = Gson().fromJson(fileData, type)
                navigator.createMenuList()
            }
        }
    }.onSuccess {
        emit(Result.success(true))
    }
    .onFailure {
        emit(Result.failure(it))
    }
}
