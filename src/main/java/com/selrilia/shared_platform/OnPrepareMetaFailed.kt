/*
 * Builds an exception handler that ignores its exception, tells errorListener false and clears
 * both flags.
 */
package com.selrilia.shared_platform

internal fun onPrepareMetaFailed(
    shared: SHSharedPlatform,
    errorListener: SHSharedPlatform.PrepareMetaListener?
) = { _: Exception ->
    errorListener?.onPrepareMetaFinished(false)
    shared.updateFinish = false
    shared.isDownloading = false
}
