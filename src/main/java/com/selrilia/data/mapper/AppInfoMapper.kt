package com.selrilia.data.mapper

import com.selrilia.domain.model.AppVersionModel
import com.selrilia.data.remote.model.AppVersionData

internal fun AppVersionData.toDomain(): AppVersionModel {
    return AppVersionModel(packageName, versionCode, versionName)
}

internal fun AppVersionModel.toRemoteData(): AppVersionData {
    return AppVersionData(packageName, versionCode, versionName)
}
