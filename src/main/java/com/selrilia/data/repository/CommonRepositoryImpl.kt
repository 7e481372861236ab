/*
 * Supplies app version, app name, installed-app checks and the current server type, mostly from
 * the local app-info source.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.AppInfoLocalDataSource
import com.selrilia.data.mapper.toDomain
import com.selrilia.data.mapper.toModel
import com.selrilia.domain.model.AppVersionModel
import com.selrilia.domain.model.ServerTypeModel
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.supersol.common.def.ServerInfo
import javax.inject.Inject

class CommonRepositoryImpl @Inject constructor(
    private val appInfoLocalDataSource: AppInfoLocalDataSource,
): CommonRepository {

    /**
     * Holds the mapped version for the life of this instance.
     */
    private var appVersion: AppVersionModel? = null

    /**
     * The first call reads and maps the version; later calls return the cached value.
     */
    override fun getAppVersion(): AppVersionModel {
        return appVersion ?: appInfoLocalDataSource
            .getAppVersion()
            .toDomain()
            .also { appVersion = it }
    }

    override fun getAppName(): String =
        appInfoLocalDataSource.getAppName()

    override fun isAvailableApp(packageName: String): Boolean =
        appInfoLocalDataSource.isAvailableApp(packageName)

    /**
     * Reads the global ServerInfo.currentServerType on every call, so changes to it show up at
     * once.
     */
    override fun getServerType(): ServerTypeModel =
        ServerInfo.currentServerType.toModel()
}
