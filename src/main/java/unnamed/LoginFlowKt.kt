/*
 * Turns a login outcome into a navigation decision. The private toCheckState first reduces an
 * AuthResult to one CheckState, and each public mapper then turns that state into a FlowState or a
 * NextStep for a different calling situation. The mappers differ mainly in how they handle
 * Dismissed and Loading, and in whether the caller's source and previous params travel on to the
 * next screen. toLoginResult builds the AuthSuccess that these mappers consume from a domain login
 * model.
 */
package unnamed

import com.selrilia.domain.model.LoginResultModel
import com.selrilia.supersol.presentation.ui.login.AlimiUserMainType
import org.json.JSONObject

/**
 * Arguments are positional, so their order must match AuthSuccess's constructor: six flags and the
 * name from loginUser, then the user id from the outer model.
 */
fun toLoginResult(success: LoginResultModel.Success): AuthResult.AuthSuccess =
    AuthResult.AuthSuccess(
        success.loginUser.isNeedSmartBankingTermsAgree,
        success.loginUser.isNeedFdsAuth,
        success.loginUser.showShcertYn,
        success.loginUser.isFirst,
        success.loginUser.needAlias,
        success.loginUser.userName,
        success.userId
    )

/**
 * A user cancel or an AuthCancelled both reduce to Loading and become Cancelled, a signup failure
 * becomes SignUp, and a state with nothing left to confirm becomes Completed.
 */
fun AuthResult.toFlowState(): FlowState = this.toCheckState().let { state ->
    when (state) {
        is CheckState.Loading -> FlowState.Cancelled
        is CheckState.MainTypeLoaded -> FlowState.GoAlimiUserMain(state.menuType)
        is CheckState.Failed -> FlowState.SignUp
        is CheckState.CustomerCheckUi -> FlowState.Custom(
            state.isNeedFdsAuth,
            state.isNeedSmartBankingTermsAgree,
            state.needAlias,
            state.showShcertYn
        )

        is CheckState.Dismissed -> FlowState.Completed
    }
}


fun AuthResult.toFlowResult(): NextStep? =
    this.toCheckState().let {
        // Loading gives null, meaning no navigation. Of the other states, only CustomerCheckUi
        // attaches params, built from its four flags.
        when (it) {
            is CheckState.Loading -> null
            is CheckState.MainTypeLoaded -> {
                NextStep(
                    destination = it.menuType.menuId
                )
            }
            is CheckState.Failed -> {
                NextStep(
                    destination = STLnwi.STLnwx(-1982344599, 84802068, byteArrayOf(), false)
                )
            }
            is CheckState.CustomerCheckUi -> {
                NextStep(
                    destination = STLnwi.STLnxd(
                        -1189611686, byteArrayOf(), -1410284855,
                        -149226551, -1344933899, false
                    ),
                    params = JsonRequestBuilder.toJsonObject(
                        isNeedSmartBankingTermsAgree = it.isNeedSmartBankingTermsAgree,
                        isNeedFdsAuth = it.isNeedFdsAuth,
                        needAlias = it.needAlias,
                        showShcertYn = it.showShcertYn
                    )
                )
            }
            is CheckState.Dismissed -> {
                NextStep(
                    destination = STLnwi.STLnxa(859066408, 663875276, byteArrayOf(), 1720197619, false)
                )
            }
        }
    }

fun AuthResult.toFlowResultWithData(
    source: String?,
    previousParams: JSONObject?
): NextStep? =
    this.toCheckState().takeIf {
        // Dismissed is filtered to null here, before the when, so the Dismissed branch further
        // down is reached by no input and only keeps the when exhaustive.
        it != CheckState.Dismissed
    }?.let {
        when (it) {
            is CheckState.MainTypeLoaded -> {
                // Only route to the main menu when the source is not already one of the main menus
                if (AlimiUserMainType.entries.none { m -> m.menuId == source }) {
                    // For example, if source equals the menuId of any AlimiUserMainType entry, the
                    // result is null and the user stays where they are instead of being sent to a
                    // main menu again.
                    NextStep(
                        destination = it.menuType.menuId
                    )
                } else null
            }
            CheckState.Failed -> {
                NextStep(
                    destination = STLnwi.STLnwx(-1982344599, 84802068, byteArrayOf(), false)
                )
            }
            is CheckState.CustomerCheckUi -> {
                // Unlike toFlowResult, source and previousParams go into the params as well, so
                // the check screen receives where the flow began and what it was carrying.
                NextStep(
                    destination = STLnwi.STLnxd(
                        -1189611686, byteArrayOf(), -1410284855,
                        -149226551, -1344933899, false
                    ),
                    params = JsonRequestBuilder.toJsonObject(
                        isNeedSmartBankingTermsAgree = it.isNeedSmartBankingTermsAgree,
                        isNeedFdsAuth = it.isNeedFdsAuth,
                        source = source,
                        previousParams = previousParams,
                        needAlias = it.needAlias,
                        showShcertYn = it.showShcertYn
                    )
                )
            }
            CheckState.Loading -> {
                null
            }
            CheckState.Dismissed -> null
        }
    }


/**
 * Non-null variant: every state yields a destination, including Loading, which the other mappers
 * treat as no navigation.
 */
fun AuthResult.toFlowResultForPath(
    source: String?,
    previousParams: JSONObject?
): NextStep =
    this.toCheckState().let {
        when (it) {
            CheckState.Dismissed -> {
                // For example, a source of null or "" falls back to the same destination
                // toFlowResult uses for Dismissed, while a source of "x" resumes at "x" with
                // previousParams unchanged.
                if (source.isNullOrEmpty()) {
                    NextStep(
                        destination = STLnwi.STLnxa(859066408, 663875276, byteArrayOf(), 1720197619, false)
                    )
                } else {
                    NextStep(
                        destination = source,
                        params = previousParams
                    )
                }
            }
            is CheckState.MainTypeLoaded -> {
                NextStep(
                    destination = it.menuType.menuId
                )
            }
            CheckState.Failed -> {
                NextStep(
                    destination = STLnwi.STLnwx(-1982344599, 84802068, byteArrayOf(), false)
                )
            }
            is CheckState.CustomerCheckUi -> {
                NextStep(
                    destination = STLnwi.STLnxd(
                        -1189611686, byteArrayOf(), -1410284855,
                        -149226551, -1344933899, false
                    ),
                    params = JsonRequestBuilder.toJsonObject(
                        isNeedSmartBankingTermsAgree = it.isNeedSmartBankingTermsAgree,
                        isNeedFdsAuth = it.isNeedFdsAuth,
                        needAlias = it.needAlias,
                        showShcertYn = it.showShcertYn
                    )
                )
            }
            CheckState.Loading -> {
                // This Loading destination is used by no other mapper.
                NextStep(
                    destination = STLnwi.STLnxg(
                        -1869228061, -2091043251, -1217087139, 1253518016,
                        byteArrayOf(), false
                    )
                )
            }
        }
    }

private fun AuthResult.toCheckState(): CheckState {
    return when (this) {
        is AuthResult.AuthSuccess -> {
            // A logged-out success skips every check and goes straight to a main menu: EASY_VIEW
            // for a first-time user, otherwise MSG_BOX.
            if (isLoggedOut) {
                CheckState.MainTypeLoaded(menuType = if (isFirst) AlimiUserMainType.EASY_VIEW else AlimiUserMainType.MSG_BOX)
            } else {
                // Nothing left to confirm only when no check is needed and neither code matches
                if (!isNeedFdsAuth && !isNeedSmartBankingTermsAgree &&
                    statusCode != STLnwi.STLnww(1644835464, byteArrayOf(118), -1626736445, false) &&
                    showShcertYn != STLnwi.STLnwx(1231844207, 991360412, byteArrayOf(), false)
                ) {
                    CheckState.Dismissed
                } else {
                    // Reached when either flag is set or either code matches; needAlias is passed
                    // through but plays no part in the decision.
                    CheckState.CustomerCheckUi(
                        isNeedFdsAuth = isNeedFdsAuth,
                        isNeedSmartBankingTermsAgree = isNeedSmartBankingTermsAgree,
                        needAlias = needAlias,
                        showShcertYn = showShcertYn
                    )
                }
            }
        }

        is AuthResult.AuthFailure -> {
            // Exhaustive over the two cancel reasons, so adding a reason forces a new branch here.
            when (reason) {
                AuthResult.CancelReason.USER_CANCEL -> CheckState.Loading
                AuthResult.CancelReason.SIGNUP -> CheckState.Failed
            }
        }

        is AuthResult.AuthCancelled -> {
            // A cancellation maps to the same state as a user cancel.
            CheckState.Loading
        }
    }
}
