/*
 * Listener for the one-notice fragment on the intro screen. Both callbacks reset the shared
 * isShowingPopup flag. On finish, and only when the context is an SHSPIntroActivity, it also hides
 * loading, finishes that activity and sets the DONE animation through the navigator. For any other
 * context only the flag changes.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import com.selrilia.shared_platform.view.SHSPIntroActivity
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment

class IntroNoticeAppCompatListener(
    private val context: Context,
    private val navigator: SHSPNavigator
) :
    SHSPOneNoticeFragment.Listener {
    override fun onContinue() {
        SHSPOneNoticeData.instance().isShowingPopup = false
    }

    override fun onFinish() {
        SHSPOneNoticeData.instance().isShowingPopup = false
        if (context is SHSPIntroActivity) {
            context.hideLoading()
            (context as AppCompatActivity).finish()
            navigator.setAnimation(context, SHSPNavigator.AnimationType.DONE.name, false)
        }
    }

}
