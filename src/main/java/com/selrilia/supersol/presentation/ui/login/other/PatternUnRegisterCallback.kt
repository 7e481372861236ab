/*
 * On a successful AuthResult, adds a PATTERN login-type notification through the fragment's view
 * model and switches loginViewModel to SAUTH_PATTERN; any other result is ignored.
 */
package com.selrilia.supersol.presentation.ui.login.other

import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import unnamed.AuthResult

class PatternUnRegisterCallback(
    private val fragment: OtherLoginTypeBottomSheetDialogFragment,
) : (AuthResult) -> Unit {
    override fun invoke(result: AuthResult) {
        // A failed or cancelled result leaves the login UI type unchanged.
        if (result is AuthResult.Success) {
            fragment.viewModel.addLoginTypeNotification(SAuthTypeModel.PATTERN)
            fragment.loginViewModel.setLoginUiType(LoginUiType.SAUTH_PATTERN)
        }
    }
}
