/*
 * Opens one fixed screen, named by a decoded string, through the activity. The class is a () ->
 * Unit, so it can serve directly as a callback.
 */
package com.selrilia.supersol.presentation.ui.main.view

import unnamed.StringDecoder

class OpenBankMenu(
    private val activity: SHPMainActivity
) : () -> Unit {
    fun openBankMenu(){
        activity.openScreen(
            StringDecoder.decodeTwoKeysBytesTwoKeys(1364273003, -470629112, byteArrayOf(), -1251535036, -1565375721, false)
        )
    }
    override fun invoke() {
        openBankMenu()
    }
}
