/*
 * A bottom sheet listener that, when the sheet is dismissed, asks the view model to show the event
 * popup. It passes a flag computed by parsing a decoded string as an Int.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.base.SHSPPopupBottomSheetFragment
import unnamed.StringDecoder

class ShowEventPopupListener(private val activity: SHPMainActivity) :
    SHSPPopupBottomSheetFragment.BottomSheetListener {
    override fun dismiss(refresh: Boolean) {
        activity.viewModel.showEventPopup(
            StringDecoder.decode(-867359099, -1323624051, 923349277, byteArrayOf(54), 247471999, false).toInt() > 1
        )
    }
}
