/*
 * Runs the meta update through updateNewMeta with the navigator, analytics and session container
 * singletons. It then reports the outcome to one of two listeners and clears isDownloading on
 * either path.
 */
package com.selrilia.shared_platform

import android.content.Context
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil

internal suspend fun loadNavigatorMeta(
    shared: SHSharedPlatform,
    context: Context,
    prepareMetaListener: SHSharedPlatform.PrepareMetaListener?,
    errorListener: SHSharedPlatform.PrepareMetaListener?
) {
    val navigator = SHSPNavigator.instance()
    val analytics = SHSPAnalytics.instance()
    val gateway = SHSPAPISessionContainer.instance()

    val (result, error) = shared.updateNewMeta(
        context,
        shared,
        navigator,
        analytics,
        gateway
    )
    // On success, setMetaDataFromFileForReplace runs before prepareMetaListener hears true, and
    // updateFinish is set afterwards.
    if (result) {
        shared.setMetaDataFromFileForReplace(context)
        prepareMetaListener?.onPrepareMetaFinished(result)
        shared.updateFinish = true
        shared.isDownloading = false
    } else {
        // A null error only skips logging, and errorListener is still told false.
        if (error != null)
            SHPCommonUtil.setSplunkMintError(errorMessage = "intro Error", exception = error)
        errorListener?.onPrepareMetaFinished(result)
        shared.updateFinish = false
        shared.isDownloading = false
    }
}
