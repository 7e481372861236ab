/*
 * No-argument callback that stops the rolling banner through the activity's view model.
 */
package com.selrilia.supersol.presentation.ui.main.view

class BannerPagerStopBanner(private val activity: SHPMainActivity) : () -> Unit {

    override fun invoke() {
                activity.viewModel.stopRollingBanner()
                 }
}
