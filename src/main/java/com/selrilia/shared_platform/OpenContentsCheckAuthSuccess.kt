/*
 * A success callback that stores every argument when it is built. When it is invoked, it first
 * loads the replacement meta from file through updatePlatform. It then continues opening contents
 * on sharedPlatform with the stored values.
 */
package com.selrilia.shared_platform

import android.content.Context
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import org.json.JSONObject

internal class OpenContentsCheckAuthSuccess(
    val updatePlatform: SHSharedPlatform,
    val context: Context,
    val sharedPlatform: SHSharedPlatform,
    val action: Context,
    val responder: SHSPActionResponder?,
    val id: String,
    val parameter: JSONObject?
) : () -> Unit {
    override fun invoke() {
        updatePlatform.setMetaDataFromFileForReplace(context)
        sharedPlatform.openContentsCheckAuthSuccess(action, responder, id, parameter)
    }
}
