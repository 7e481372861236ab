/*
 * Notice-popup listener that clears the shared showing-popup flag in SHSPOneNoticeData whichever
 * way the popup ends, and also closes the activity when the user finishes.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment

class SHPHybridFragmentShowNoticeListener(private val activity: SHPHybridActivity) : SHSPOneNoticeFragment.Listener {
    override fun onContinue() {
        SHSPOneNoticeData.instance().setShowingPopup(false)
    }

    override fun onFinish() {
        SHSPOneNoticeData.instance().setShowingPopup(false)
        this.activity.close()
    }
}
