/*
 * Configures a navigation popUpTo step by setting saveState to decoded text parsed as an Int, true
 * only when that number exceeds zero. toInt throws NumberFormatException on non-numeric text.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.navigation.PopUpToBuilder
import unnamed.StringDecoder

object MainTabPopUpToSaveState : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.saveState = StringDecoder.decodeLiteral(
            1937821528, -904031340, -2033029134, byteArrayOf(20), 1369062738, false).toInt() > 0
    }
}
