package com.selrilia.supersol.presentation.ui.login

/**
 * 로그인 이후 이동할 목적 상태(Goal-driven state).
 */
sealed class LoginGoal {

    /**
     * 슈퍼솔앱 메인 화면으로 이동하는 이동경로
     */
    data object SuperSolMainUi : LoginGoal()

    /**
     * 알림이 메인 화면으로 이동하는 이동경로
     * @param mainType 알림이 유형별 이동경로
     */
    class AlimiMainUi(val mainType: AlimiUserMainType) : LoginGoal()

    /**
     * 고객여부 확인 프래그먼트로 이동하는 이동경로
     * @param needFdsAuth FDS 인증 필요 여부
     * @param needSmartBankingTermsAgree 스마트뱅킹이용약관 동의 필요 여부
     */
    data class CustomerCheckUi(
        val needFdsAuth: Boolean,
        val needSmartBankingTermsAgree: Boolean,
        val blklstAprcNalwGS1: String
    ) : LoginGoal()

    /**
     * Data object: a single shared instance, so it can be matched with == or is.
     */
    data object SignUpUi: LoginGoal()

    /**
     * 로그인 액티비티 흐름 중지
     */
    data object Cancel : LoginGoal()

}
