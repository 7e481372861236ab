/*
 * Handles a tap on an earning-point entry. If the entry has a link, it marks earning-point content
 * for refresh in the activity's view model and opens the link through the app menu. It then sends
 * an analytics event with the entry's id and its list position as text.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.HomeContentType

import com.selrilia.supersol.presentation.ui.main.model.EarningPointData
import unnamed.StringDecoder

class EarningPointClickAction(
    private val data: EarningPointData,
    private val activity: SHPMainActivity,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        onEarningPointClicked()
    }

    fun onEarningPointClicked() {
        // An empty link makes the tap do nothing, so no analytics event is sent.
        if (data.link.isNotEmpty()) {
            activity.viewModel.refreshContent = HomeContentType.EARNING_POINT
            activity.gotoAppMenu(data.link)
            activity.analyticsTrigger(
                StringDecoder.decode(-451091157, 589426808, byteArrayOf(), false),
                StringDecoder.decode(byteArrayOf(), 1870587412, 528230427, -1670080263, 1125382370, false),
                data.id,
                index.toString()
            )
        }
    }
}
