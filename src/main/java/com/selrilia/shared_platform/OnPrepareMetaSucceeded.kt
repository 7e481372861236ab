/*
 * Builds a callback that matches loadNavigatorMeta's success branch: apply the file meta, tell the
 * listener true, mark finished and stop downloading.
 */
package com.selrilia.shared_platform

import android.content.Context

internal fun onPrepareMetaSucceeded(
    shared: SHSharedPlatform,
    context: Context,
    prepareMetaListener: SHSharedPlatform.PrepareMetaListener?
) = {
    shared.setMetaDataFromFileForReplace(context)
    prepareMetaListener?.onPrepareMetaFinished(true)
    shared.updateFinish = true
    shared.isDownloading = false
}
