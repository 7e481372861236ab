/*
 * Decides what tapping an account row does. For another bank's account, it shows an
 * expired-consent alert, stores the account as near expiry on the view model, or sets the view
 * model's expired flag. In every other case it opens the account's transaction detail. The alert's
 * confirm button dispatches a trace event and then navigates to an app menu.
 */
package com.selrilia.supersol.presentation.ui.main.view

import android.content.DialogInterface
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.main.model.BankData
import unnamed.EventTrace
import unnamed.StringDecoder

/**
 * 은행 계좌 항목 클릭 처리: 오픈뱅킹 만료 안내, 만료 임박/만료 상태 설정 또는 거래내역 화면 이동
 */
class BankContentItemClickAction(
    private val bankData: BankData,
    private val activity: SHPMainActivity,
    private val checkExpiryNear: Boolean,
    private val checkExpired: Boolean
) : () -> Unit {

    /** 상황별 다이얼로그/화면 처리 */
    override fun invoke() {
        // Branches are tested top to bottom and the first match wins. An other-bank account with
        // both check flags set therefore takes the near-expiry branch whenever its consent code
        // passes that test.
        when {
            // The consent code is compared with 2 when the decoded text parses to more than 1,
            // otherwise with 1. Text that is not an integer makes parseInt throw
            // NumberFormatException.
            bankData.isOtherBank && bankData.codeOpenBankingAgree == (if (Integer.parseInt(StringDecoder.decodeText2(
                    1847785957, -1697195698, byteArrayOf(-15), -736877450, false)) > 1) 2 else 1) ->
                SHSPActionAlert().show(
                    activity, null,
                    activity.getString(R.string.main_open_banking_service_expired_msg),
                    activity.getString(R.string.main_exit_cancel),
                    null,
                    activity.getString(R.string.main_exit_confirm),
                    { d, w -> onExpiredDialogConfirm(activity, d, w) },
                    Integer.parseInt(StringDecoder.decodeText11(-1605936352, byteArrayOf(67), 471698429, false)) > 1
                )
            // This branch is reached only if the first did not match. The code must differ from 1
            // or 0, picked by whether the decoded text parses above 0.
            bankData.isOtherBank && checkExpiryNear && bankData.codeOpenBankingAgree != (if (Integer.parseInt(
                    StringDecoder.decodeText10(byteArrayOf(-18), -124181288, -1957412096, 691770095, -2127705248,
                    false)) > 0) 1 else 0) ->
                activity.viewModel.openBankingExpiredNear = bankData
            // The stored flag is the same parse-above-0 test that the previous branch uses.
            bankData.isOtherBank && checkExpired ->
                activity.viewModel.openBankingExpired = Integer.parseInt(StringDecoder.decodeText10(byteArrayOf(-18),
                    -124181288, -1957412096, 691770095, -2127705248, false)) > 0
            else -> activity.openAccountTransactionDetail(bankData)
        }
    }

    /**
     * 만료 안내 다이얼로그 확인 콜백: 이벤트 추적 호출 후 앱 메뉴로 이동
     */
    private fun onExpiredDialogConfirm(
        activity: SHPMainActivity,
        dialog: DialogInterface?,
        which: Int
    ) {
        val message = StringDecoder.decodeText8(-1367438308, -743291787, -1139273369, byteArrayOf(), false)
        // The array has 2 slots when the decoded text parses to 3 or less, otherwise 3. Each index
        // below is 0 or 1, so a third slot would stay null.
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeText2(1847785957, -1697195698,
                byteArrayOf(-15), -736877450, false)) <= 3) 2 else 3)
        args[if (Integer.parseInt(StringDecoder.decodeText11(-1605936352, byteArrayOf(67), 471698429, false)) > 1) 1
                else 0] = activity
        args[if (Integer.parseInt(StringDecoder.decodeText10(byteArrayOf(-18), -124181288, -1957412096, 691770095,
                -2127705248, false)) > 0) 1 else 0] = message
        // The trace event is dispatched before the navigation below.
        EventTrace.dispatch(null, EventTrace.EVENT_TRACE_TAG, args)
        activity.gotoAppMenu(StringDecoder.decodeText9(byteArrayOf(), 23319560, 1356307912, false))
    }
}
