/*
 * Implements CommonRepository by passing app label, version and install checks to PackageInspector
 * and reading the server type from ServerSettings. Only the app version is memoized, in an
 * instance field filled on the first call.
 */
package unnamed

import com.selrilia.data.mapper.toDomain
import com.selrilia.data.mapper.toModel
import com.selrilia.domain.model.AppVersionModel
import com.selrilia.domain.model.ServerTypeModel
import com.selrilia.domain.repository.CommonRepository
import javax.inject.Inject

internal class CommonRepositoryImpl @Inject constructor(
    private val appInfoProvider: PackageInspector,
) : CommonRepository {

    override fun getAppName(): String {
        return appInfoProvider.getAppLabel()
    }

    /**
     * Null until getAppVersion first runs and never cleared afterwards, so the first result is
     * reused for this instance's lifetime.
     */
    private var cachedAppVersion: AppVersionModel? = null

    override fun getAppVersion(): AppVersionModel {
        return cachedAppVersion ?: run {
            val packageInfo = appInfoProvider.getPackageVersion()
            val model = packageInfo.toDomain()

            cachedAppVersion = model

            model
        }
    }

    override fun getServerType(): ServerTypeModel {
        return ServerSettings.getServerType().toModel()
    }

    override fun isAvailableApp(packageName: String): Boolean {
        return appInfoProvider.isPackageInstalled(packageName)
    }
}
