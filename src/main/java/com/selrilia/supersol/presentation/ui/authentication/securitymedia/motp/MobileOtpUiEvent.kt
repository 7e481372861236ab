/*
 * Two data-free events, ResetInput and GoReissue, for the mobile OTP screen.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp

sealed class MobileOtpUiEvent {
    object ResetInput : MobileOtpUiEvent()
    object GoReissue : MobileOtpUiEvent()
}
