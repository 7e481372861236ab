/*
 * Marks insurance home content for refresh in the view model, then has the activity open the
 * screen named by a decoded string.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import unnamed.StringDecoder

private class InsuranceScreenAction(private val activity: SHPMainActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.setRefreshContent(HomeContentType.INSURANCE)
        activity.openScreen(
            StringDecoder.decodeBytesFourKeys(byteArrayOf(), 1550467957, -922272632, 932051782, 1294117455, false)
        )
    }
}
