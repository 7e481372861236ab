/*
 * Forwards a string from JavaScript to the talk screen hosting the web view. callSPMCNative logs
 * the call, then passes the value to callFromHybrid when the owner view's context is
 * SPMCTalkActivity or SPMCCardCategoryActivity.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.webkit.JavascriptInterface

import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.view.talk.SPMCCardCategoryActivity
import com.selrilia.shared_platform.view.talk.SPMCTalkActivity

class SHPPluginTalk(view: SHPHybridView) : SHPPlugin(view) {
    @JavascriptInterface
    fun callSPMCNative(value: String) {
        sendSplunkMintPlugin("Talk.callSPMCNative 호출")
        val context = _ownerView.context
        SHSPLog.d("CallFromHybrid", "__________ [SHSPPluginMobileChat] callSPMCNative($value) - context : $context")
        // Any other context type matches no branch, so the value is dropped; nothing here moves
        // the call onto the UI thread.
        when (context) {
            is SPMCTalkActivity -> {
                val activity = context
                activity.callFromHybrid(value)
            }

            is SPMCCardCategoryActivity -> {
                val activity = context
                activity.callFromHybrid(value)
            }
        }
    }
}
