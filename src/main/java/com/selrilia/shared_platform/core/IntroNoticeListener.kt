/*
 * Notice fragment listener that resets the shared isShowingPopup flag on continue or finish. On
 * finish, and only for an SHSPIntroActivity context, it also hides loading, finishes that activity
 * and asks the navigator for the DONE animation.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import com.selrilia.shared_platform.view.SHSPIntroActivity
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment

class IntroNoticeListener(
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
            context.finish()
            navigator.setAnimation(context, SHSPNavigator.AnimationType.DONE.name, false)
        }
    }

}
