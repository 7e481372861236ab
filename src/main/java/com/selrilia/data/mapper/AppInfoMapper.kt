package com.selrilia.data.mapper

import com.selrilia.domain.model.AppVersionModel
import com.selrilia.data.remote.model.AppVersionData
import com.selrilia.domain.model.ServerTypeModel
import com.selrilia.supersol.common.def.ServerType

internal fun AppVersionData.toDomain(): AppVersionModel {
    return AppVersionModel(packageName, versionCode, versionName)
}

internal fun AppVersionModel.toRemoteData(): AppVersionData {
    return AppVersionData(packageName, versionCode, versionName)
}

/**
 * The server the app talks to, as the domain names it (same entry names).
 */
fun ServerType.toModel(): ServerTypeModel = ServerTypeModel.valueOf(name)
