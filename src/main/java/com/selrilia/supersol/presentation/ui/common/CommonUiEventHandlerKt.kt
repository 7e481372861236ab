/*
 * Maps each StrictAlert subtype to a dialog on the given FragmentManager. DuplicateLogin shows a
 * fixed string and DuplicateSignUp shows its own message, both in DuplicateLoginDialogFragment.
 * RestrictService shows its message in RestrictServiceDialogFragment, and SessionExpired calls
 * SessionExpiredBottomSheetFragment.showIfNotShown. Any other subtype shows nothing.
 */
package com.selrilia.supersol.presentation.ui.common

import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.CommonUiEvent
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.error.DuplicateLoginDialogFragment
import com.selrilia.supersol.presentation.ui.error.RestrictServiceDialogFragment
import com.selrilia.supersol.presentation.ui.session.SessionExpiredBottomSheetFragment

/**
 * CommonUiEventHandler calls this with its activity's supportFragmentManager.
 */
fun CommonUiEvent.StrictAlert.show(manager: FragmentManager) {
    if (this is CommonUiEvent.StrictAlert.DuplicateLogin) {
        DuplicateLoginDialogFragment.show(
            manager,
            R.string.duplicate_login_error_msg.asUiText()
        )
    } else if (this is CommonUiEvent.StrictAlert.DuplicateSignUp) {
        DuplicateLoginDialogFragment.show(
            manager,
            this.message.asUiText(),
        )
    } else if (this is CommonUiEvent.StrictAlert.RestrictService) {
        RestrictServiceDialogFragment.show(
            manager,
            this.message.asUiText(),
        )
    } else if (this is CommonUiEvent.StrictAlert.SessionExpired) {
        SessionExpiredBottomSheetFragment.showIfNotShown(manager)
    }
}
