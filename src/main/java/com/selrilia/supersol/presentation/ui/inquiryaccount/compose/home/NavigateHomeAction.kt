/*
 * Callback taking no arguments that navigates the held activity to a native screen named by
 * StringDecoder output, with empty JSON parameters. A null activity makes it a no-op.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import com.selrilia.supersol.presentation.base.app.BaseActivity
import org.json.JSONObject
import unnamed.StringDecoder

private class NavigateHomeAction(private val activity: BaseActivity<*>?) : () -> Unit {
    override fun invoke() {
        activity?.navigateToNative(
            StringDecoder.decodeWithSeed(256724211, 1943369070, 1304509804, byteArrayOf(), 210447495, false),
            JSONObject()
        )
    }
}
