/*
 * Reads the running app's own package metadata and checks whether another package is installed,
 * using the API 33 flag-object overloads of PackageManager where available and the deprecated int
 * overloads before that.
 */
package com.selrilia.data.local

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.selrilia.data.remote.model.AppVersionData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppInfoLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Throws a NullPointerException if the package has no versionName; the long version code
     * includes versionCodeMajor on devices that support it.
     */
    fun getAppVersion(): AppVersionData {
        with(context.getPackageInfoCompat(0)) {
            return AppVersionData(
                packageName!!,
                PackageInfoCompat.getLongVersionCode(this),
                versionName!!
            )
        }
    }

    fun getAppName(): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    @Suppress("DEPRECATION")
    private fun Context.getPackageInfoCompat(flags: Int): PackageInfo {
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            packageManager.getPackageInfo(packageName, flags)
        }
    }

    /**
     * Any exception from getApplicationInfo, including the not-found case, is reported as false
     * instead of being propagated.
     */
    fun isAvailableApp(packageName: String): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
