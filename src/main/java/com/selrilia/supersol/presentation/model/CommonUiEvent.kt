package com.selrilia.supersol.presentation.model

/**
 * Sealed hierarchy: a when over these events must cover every subtype, including nested
 * LoadingEvent and StrictAlert cases.
 */
sealed class CommonUiEvent {
    sealed class LoadingEvent : CommonUiEvent() {
        /**
         * Message defaults to null, so Show() carries no text.
         */
        data class Show(val message: CharSequence? = null) : LoadingEvent()
        data object Hide : LoadingEvent()
    }

    /** 네트워크 오류 **/
    data class NetworkAlert(
        val message: UiText
    ) : CommonUiEvent()

    /** 응답 성공 하지만 code 에 따라 alert 표시해야하는 경우 **/
    data class ServerAlert(
        val trxCd: String,
        val code: String,
        val message: String
    ) : CommonUiEvent()

    /** 로그인 만료 / 동일ID 가입 / 동일기기 로그인 / 서비스 제한 */
    sealed class StrictAlert : CommonUiEvent() {
        data class SessionExpired(
            val code: String,
            val message: String
        ) : StrictAlert()

        data class DuplicateSignUp(
            val code: String,
            val message: String
        ) : StrictAlert()

        /**
         * Only StrictAlert case without code or message.
         */
        data object DuplicateLogin : StrictAlert()

        data class RestrictService(
            val code: String,
            val message: String) : StrictAlert()
    }

    /** 응답 실패 **/
    data object SystemErrorAlert : CommonUiEvent()

    /** 처리되지 않은 응답처리 **/
    data class Unknown(val code: String, val message: String?) : CommonUiEvent()
}
