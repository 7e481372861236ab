/*
 * Adds a rooting check to the device plugin: it optionally shows a loading view, asks
 * SHSPActionAuth to check the device, and in the completion block hides the loading view again
 * before passing the result's isRooting entry to the success callback.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import com.selrilia.shared_platform.core.action.SHSPActionAuth
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import org.json.JSONException
import org.json.JSONObject

internal fun SHPPluginDevice.checkRootingProcess(indicator: Boolean, success: String, fail: String) {
    try {
        if (indicator) {
            // The safe cast leaves the loading view alone when the context is not an
            // SHPHybridBaseActivity.
            val context = (this._ownerView.context as? SHPHybridBaseActivity<*>)
            context?.showLoading(false)
        }
        val action = SHSPActionAuth()
        action.checkRooting(this._ownerView.context) {

            if (indicator) {
                val context = (this._ownerView.context as? SHPHybridBaseActivity<*>)
                context?.hideLoading()
            }
            val result = JSONObject()
            try {
                result.put(
                    "isRooting",
                    it["isRooting"]
                )
                this.sendSplunkMintPlugin("Device.checkRooting success 콜백, result : $result")
                this.callback(success, result)
            } catch (e: JSONException) {
                this.sendSplunkMintPlugin("Device.checkRooting fail 콜백", e)
                // A JSON error reports fail with no data; errors before the check starts are only
                // logged and reach neither callback.
                this.callback(fail)
            }
        }

    } catch (e: Exception) {
        SHSPLog.trace(e)
    }
}
