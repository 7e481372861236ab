/*
 * Marks MY_POINT home content for refresh before asking the activity to open a screen named by a
 * decoded string.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import unnamed.StringDecoder

internal class OpenMyPointScreenAction(
    private val activity: SHPMainActivity
) : () -> Unit {
    private fun openMyPointScreen() {
        activity.viewModel.setRefreshContent(HomeContentType.MY_POINT)
        activity.openScreen(StringDecoder.decode(byteArrayOf(), 2112489793, 950863515, -788762810, false))
    }

    override fun invoke() = openMyPointScreen()
}
