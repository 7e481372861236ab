package com.selrilia.supersol.presentation.ui.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LoginResult() : Parcelable {
    /**
     * @property needFdsAuth FDS 추가 인증 필요 여부
     * @property needSmartBankingTermsAgree 스마트뱅킹 이용약관 동의 필요 여부
     * @property easyViewEnabled 사용자 계정에 easyViewEnabled 모드 설정되어있는지
     * @property alimiOnlyModeEnabled 사용자 계정이 알리미 전용고객인지
     */
    @Parcelize
    data class Success(
        val needFdsAuth: Boolean,
        val needSmartBankingTermsAgree: Boolean,
        val easyViewEnabled: Boolean,
        val alimiOnlyModeEnabled: Boolean,
        val blklstAprcNalwGS1: String,
    ) : LoginResult()

    @Parcelize
    data class Cancel(val reason: CancelReason) : LoginResult()

    /**
     * 로그인 중에 치명적인 에러가 발생한 경우
     * @property code 에러 코드
     * @property message 에러 메시지
     */
    @Parcelize
    data class FatalError(val code: String, val message: String) : LoginResult()

    enum class CancelReason {
        USER_CANCEL, // 사용자 취소
        SIGNUP, // 회원가입
    }

    /**
     * Cancel also returns false, SIGNUP included, so check the reason before treating it as
     * failure.
     */
    val isSuccessful get() = this is Success
}
