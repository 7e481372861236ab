/*
 * Opens one fixed screen, named by a decoded string, after setting both refreshContent and
 * moveFirstItemContent on the view model to BANK. The flags are set first, so both are already in
 * place when the screen opens.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import unnamed.StringDecoder

class OpenBankMenuWithFirstItem(
    private val activity: SHPMainActivity
) : () -> Unit {
    fun openBankMenuWithFirstItem(){
        activity.viewModel.refreshContent = HomeContentType.BANK
        activity.viewModel.moveFirstItemContent = HomeContentType.BANK
        activity.openScreen(
            StringDecoder.decodeTwoKeysBytes(1139793261, -681757469, byteArrayOf(), false)
        )
    }
    override fun invoke() {
        openBankMenuWithFirstItem()
    }
}
