/*
 * Runs a meta update and then finishes a status refresh. On success, the replacement meta is
 * loaded from file before refreshStatusSuccess receives the action and both flags. On failure, the
 * error is logged and refreshStatusFail is called, so unlike checkAuthAfterMetaUpdate the platform
 * is told about the failure.
 */
package com.selrilia.shared_platform

import android.content.Context
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil

internal suspend fun refreshStatusAfterMetaUpdate(
    context: Context,
    action: Context,
    updateSharedPlatform: SHSharedPlatform,
    indicatorEnabled: Boolean,
    passUpdateAuth: Boolean
) {
    val (isSuccess, exception) = updateSharedPlatform.updateNewMeta(
        context,
        updateSharedPlatform,
        SHSPNavigator.instance(),
        SHSPAnalytics.instance(),
        SHSPAPISessionContainer.instance()
    )

    if (isSuccess) {
        updateSharedPlatform.setMetaDataFromFileForReplace(context)
        updateSharedPlatform.refreshStatusSuccess(action, indicatorEnabled, passUpdateAuth)
    } else if (!isSuccess) {
        exception?.let { SHPCommonUtil.setSplunkMintError(null, "intro Error", it) }
        // The exception may be null here and is passed on as it is, while the logging above is
        // skipped when it is null.
        updateSharedPlatform.refreshStatusFail(exception)
    }
}
