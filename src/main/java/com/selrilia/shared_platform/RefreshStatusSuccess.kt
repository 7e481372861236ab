/*
 * A callback form of the refresh success path. It loads the replacement meta from file through
 * updatePlatform, then calls refreshStatusSuccess on sharedPlatform with the stored flags.
 */
package com.selrilia.shared_platform

import android.content.Context

internal class RefreshStatusSuccess(
    val updatePlatform: SHSharedPlatform,
    val context: Context,
    val sharedPlatform: SHSharedPlatform,
    val action: Context,
    val indicatorEnabled: Boolean,
    val passUpdateAuth: Boolean
) : () -> Unit {
    override fun invoke() {
        updatePlatform.setMetaDataFromFileForReplace(context)
        sharedPlatform.refreshStatusSuccess(action, indicatorEnabled, passUpdateAuth)
    }
}
