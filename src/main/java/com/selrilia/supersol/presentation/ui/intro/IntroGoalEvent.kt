/*
 * Defines the closed set of end points the intro flow can reach: moving on to a screen, a deep
 * link or the app store, or closing the app with or without an error message. Because the class is
 * sealed, a `when` over it can cover every case without an else branch.
 */
package com.selrilia.supersol.presentation.ui.intro

import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.login.AlimiUserMainType
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import org.json.JSONObject

sealed class IntroGoalEvent {

    data object GoMain : IntroGoalEvent()
    data object FinishApp : IntroGoalEvent()
    data class FinishAppOnError(
        val message: UiText
    ) : IntroGoalEvent()

    data class GoLogin(
        val type: LoginUiType
    ) : IntroGoalEvent()

    data object GoSignUp : IntroGoalEvent()

    data class GoAlimiUserMain(
        val mainType: AlimiUserMainType,
    ) : IntroGoalEvent()

    data class GoCustomerCheckAfterLogin(
        val needFdsAuth: Boolean,
        val needSmartBankingTermsAgree: Boolean,
        val blklstAprcNalwGS1: String,
    ) : IntroGoalEvent()

    /**
     * params defaults to null, so a deep link may carry only a menu id.
     */
    data class GoDeepLink(
        val menuId: String,
        val params: JSONObject? = null
    ) : IntroGoalEvent()

    data class GoAppStore(
        val marketUrl : String
    ) : IntroGoalEvent()
}
