/*
 * Exposes server type, app name and version, and reports whether a given package name is
 * available.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.AppVersionModel
import com.selrilia.domain.model.ServerTypeModel

interface CommonRepository {
    fun getServerType(): ServerTypeModel
    fun getAppName(): String
    fun getAppVersion(): AppVersionModel

    fun isAvailableApp(packageName: String): Boolean
}
