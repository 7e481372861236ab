/*
 * Runs a meta update and, when it succeeds, loads the replacement meta data from file and then
 * continues opening contents after the auth check. When it fails, the exception is only logged.
 */
package com.selrilia.shared_platform

import android.content.Context
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil
import org.json.JSONObject

internal suspend fun checkAuthAfterMetaUpdate(
    context: Context,
    action: Context,
    updateSharedPlatform: SHSharedPlatform,
    responder: SHSPActionResponder?,
    id: String,
    parameter: JSONObject?,
) {
    // updateNewMeta suspends until the update ends, and its result is destructured into a success
    // flag and an optional exception.
    val (isSuccess, exception) = updateSharedPlatform.updateNewMeta(
        context,
        updateSharedPlatform,
        SHSPNavigator.instance(),
        SHSPAnalytics.instance(),
        SHSPAPISessionContainer.instance()
    )

    if (isSuccess) {
        // The replacement meta is loaded before openContentsCheckAuthSuccess runs, which is the
        // same order OpenContentsCheckAuthSuccess uses.
        updateSharedPlatform.setMetaDataFromFileForReplace(context)
        updateSharedPlatform.openContentsCheckAuthSuccess(action, responder, id, parameter)
    } else if (!isSuccess) {
        // A failed meta update is only reported; the auth check is not continued.
        exception?.let { SHPCommonUtil.setSplunkMintError(null, "intro Error", it) }
    }
}
