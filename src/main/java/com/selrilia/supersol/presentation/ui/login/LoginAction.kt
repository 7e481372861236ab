package com.selrilia.supersol.presentation.ui.login

/**
 * Constants are parceled by name in LoginArgs, so renaming one breaks unparceling of stored args.
 */
enum class LoginAction {

    /**
     * 인트로에서 로그인 액티비티 팝업 진입점
     */
    INTRO,

    /**
     * 서비스 로그인이 필요한 intent 에서 로그인 액티비티 팝업 진입점
     */
    RESPONDER,

    /**
     * 서버세션만료 발생시 로그인 액티비티 팝업 진입점
     */
    SESSION_EXPIRED
}
