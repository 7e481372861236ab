/*
 * Notice-popup listener where continuing leaves the activity as it is and finishing closes it.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment

class SHPHybridFragmentShowEventPopupListener(private val activity: SHPHybridActivity) : SHSPOneNoticeFragment.Listener {
    override fun onContinue() {

    }

    override fun onFinish() {
        this.activity.close()
    }
}
