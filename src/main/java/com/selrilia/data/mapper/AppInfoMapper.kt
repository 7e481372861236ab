package com.selrilia.data.mapper

import com.selrilia.domain.model.AppVersionModel
import unnamed.AppVersionRemote
import unnamed.AppVersionRemoteData

internal fun AppVersionRemote.toDomain(): AppVersionModel {
    return AppVersionModel(packageName, versionCode, versionName)
}

internal fun AppVersionModel.toRemoteData(): AppVersionRemoteData {
    return AppVersionRemoteData(packageName, versionCode, versionName)
}
