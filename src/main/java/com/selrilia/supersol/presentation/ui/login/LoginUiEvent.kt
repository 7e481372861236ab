package com.selrilia.supersol.presentation.ui.login

import com.selrilia.supersol.presentation.model.UiText

sealed class LoginUiEvent {
    data class ShowShinhanCertStatusCheckFailDialog(
        val message: UiText,
    ) : LoginUiEvent()

    /**
     * Carries a lambda, so this event is not Parcelable; the receiver must call onResult with the
     * guide's outcome.
     */
    data class ShowShinhanCertRegisterDeviceGuide(
        val onResult: (ShinhanCertRevokedGuideResult) -> Unit,
    ) : LoginUiEvent()

    data object SAuthPinFailCountOver : LoginUiEvent()
    data object GoShinhanCertRegisterDevice : LoginUiEvent()
    data object RefreshLoginFragment : LoginUiEvent()

    /** The certificate service refused this user: its message, with a try to fetch the device user again. */
    data class ShowShinhanCertLesion(val message: UiText) : LoginUiEvent()
    data object FetchDeviceInfoSuccess : LoginUiEvent()
    data object DeviceUserNotRegistered : LoginUiEvent()
}
