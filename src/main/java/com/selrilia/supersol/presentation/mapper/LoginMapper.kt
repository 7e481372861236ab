/*
 * Converts a login result into where the app should go next. Every public mapper first calls the
 * private toLoginGoal, which reduces the result to one LoginGoal. The mappers then turn that goal
 * into an intro event or an SPlusNavCommand for one of three contexts: intro, responder or session
 * expired. The contexts differ mainly in how they treat the main screen, cancellation and a
 * pending next menu. A Cancel goal gives FinishApp, null, null or an EXIT_APP command depending on
 * the mapper.
 */
package com.selrilia.supersol.presentation.mapper

import com.selrilia.domain.model.LoginResultModel
import com.selrilia.supersol.presentation.model.SPlusNavCommand
import com.selrilia.supersol.presentation.ui.intro.IntroGoalEvent
import com.selrilia.supersol.presentation.ui.login.AlimiUserMainType
import com.selrilia.supersol.presentation.ui.login.LoginCustomerCheckDirections
import com.selrilia.supersol.presentation.ui.login.LoginGoal
import com.selrilia.supersol.presentation.ui.login.LoginResult
import org.json.JSONObject

/**
 * Copies only the flags that toLoginGoal needs from the logged-in user into the UI success model.
 */
fun LoginResultModel.Success.toUiModel(
): LoginResult.Success {
    return LoginResult.Success(
        needFdsAuth = loginUser.needFdsAuth,
        needSmartBankingTermsAgree = loginUser.needSmartBankingTermsAgree,
        easyViewEnabled = loginUser.easyViewEnabled,
        alimiOnlyModeEnabled = loginUser.alimiOnlyModeEnabled,
        blklstAprcNalwGS1 = loginUser.blklstAprcNalwGS1,
    )
}

fun LoginResult.toIntroGoalEvent(): IntroGoalEvent {
    return when (val loginGoal = toLoginGoal()) {
        is LoginGoal.SuperSolMainUi -> {
            IntroGoalEvent.GoMain
        }

        is LoginGoal.AlimiMainUi -> {
            IntroGoalEvent.GoAlimiUserMain(mainType = loginGoal.mainType)
        }

        is LoginGoal.SignUpUi -> {
            IntroGoalEvent.GoSignUp
        }

        is LoginGoal.CustomerCheckUi -> {
            IntroGoalEvent.GoCustomerCheckAfterLogin(
                needFdsAuth = loginGoal.needFdsAuth,
                needSmartBankingTermsAgree = loginGoal.needSmartBankingTermsAgree,
                blklstAprcNalwGS1 = loginGoal.blklstAprcNalwGS1,
            )
        }

        is LoginGoal.Cancel -> {
            IntroGoalEvent.FinishApp
        }
    }
}

/**
 * Returns null only for the Cancel goal, so a null result means no screen should be opened.
 */
fun LoginResult.toIntroGoalNavCommand(): SPlusNavCommand? {
    return when (val loginGoal = toLoginGoal()) {
        is LoginGoal.SuperSolMainUi -> {
            SPlusNavCommand(menuId = "MAIN")
        }

        is LoginGoal.AlimiMainUi -> {
            SPlusNavCommand(menuId = loginGoal.mainType.menuId)
        }

        is LoginGoal.SignUpUi -> {
            SPlusNavCommand(menuId = "ACMSU31010010")
        }

        is LoginGoal.CustomerCheckUi -> {
            SPlusNavCommand(
                menuId = "ACMLG01010020",
                params = LoginCustomerCheckDirections.createNavParams(
                    needSmartBankingTermsAgree = loginGoal.needSmartBankingTermsAgree,
                    needFdsAuth = loginGoal.needFdsAuth,
                    blklstAprcNalwGS1 = loginGoal.blklstAprcNalwGS1
                )
            )
        }

        is LoginGoal.Cancel -> {
            null
        }
    }
}

/**
 * In the responder context, null means no redirect is needed, so the caller's own next menu can
 * proceed. This holds for the main goal and for Cancel.
 */
fun LoginResult.toResponderGoalNavCommand(
    nextMenuId: String?,
    nextMenuParams: JSONObject?,
): SPlusNavCommand? {
    return when (val loginGoal = toLoginGoal()) {
        is LoginGoal.SuperSolMainUi -> {
            null
        }

        is LoginGoal.AlimiMainUi -> {
            // Redirects to the alimi main only when the pending menu is not already one of the
            // AlimiUserMainType menus. A null nextMenuId matches none, so it redirects. A
            // nextMenuId equal to MSG_BOX's menuId gives null.
            val goToAlimiMain = AlimiUserMainType.entries.none { it.menuId == nextMenuId }
            if (goToAlimiMain) {
                SPlusNavCommand(menuId = loginGoal.mainType.menuId)
            } else {
                null
            }
        }

        is LoginGoal.SignUpUi -> {
            SPlusNavCommand(menuId = "ACMSU31010010")
        }

        is LoginGoal.CustomerCheckUi -> {
            // Unlike the intro and session-expired mappers, this one forwards the pending menu and
            // its params, so navigation can continue there after the customer check.
            SPlusNavCommand(
                menuId = "ACMLG01010020",
                params = LoginCustomerCheckDirections.createNavParams(
                    needSmartBankingTermsAgree = loginGoal.needSmartBankingTermsAgree,
                    needFdsAuth = loginGoal.needFdsAuth,
                    nextMenuId = nextMenuId,
                    nextMenuParams = nextMenuParams,
                    blklstAprcNalwGS1 = loginGoal.blklstAprcNalwGS1
                )
            )
        }

        is LoginGoal.Cancel -> {
            null
        }
    }
}

/**
 * Always returns a command. Cancel becomes an EXIT_APP menu instead of null.
 */
fun LoginResult.toSessionExpiredGoalNavCommand(
    nextMenuId: String?,
    nextMenuParams: JSONObject?,
): SPlusNavCommand {
    return when (val loginGoal = toLoginGoal()) {
        is LoginGoal.SuperSolMainUi -> {
            // A null or empty next menu falls back to MAIN. Otherwise the user resumes at the menu
            // that was pending when the session expired, with its params.
            if (nextMenuId.isNullOrEmpty())
                SPlusNavCommand(menuId = "MAIN")
            else
                SPlusNavCommand(menuId = nextMenuId, params = nextMenuParams)
        }

        is LoginGoal.AlimiMainUi -> {
            SPlusNavCommand(menuId = loginGoal.mainType.menuId)
        }

        is LoginGoal.SignUpUi -> {
            SPlusNavCommand(menuId = "ACMSU31010010")
        }

        is LoginGoal.CustomerCheckUi -> {
            SPlusNavCommand(
                menuId = "ACMLG01010020",
                params = LoginCustomerCheckDirections.createNavParams(
                    needSmartBankingTermsAgree = loginGoal.needSmartBankingTermsAgree,
                    needFdsAuth = loginGoal.needFdsAuth,
                    blklstAprcNalwGS1 = loginGoal.blklstAprcNalwGS1
                )
            )
        }

        is LoginGoal.Cancel -> {
            SPlusNavCommand(menuId = "EXIT_APP")
        }
    }
}

/**
 * Precedence for Success: alimi-only mode wins over the customer-check flags. For example,
 * alimiOnlyModeEnabled=true with needFdsAuth=true still gives AlimiMainUi. Otherwise either check
 * flag gives CustomerCheckUi, and with neither set the goal is the main UI.
 */
private fun LoginResult.toLoginGoal(): LoginGoal {
    return when (this) {
        is LoginResult.Success -> {
            if (alimiOnlyModeEnabled) {
                // easyViewEnabled true selects EASY_VIEW and false selects MSG_BOX.
                val mainType = when (easyViewEnabled) {
                    true -> AlimiUserMainType.EASY_VIEW
                    false -> AlimiUserMainType.MSG_BOX
                }
                LoginGoal.AlimiMainUi(mainType = mainType)
            } else {
                val needCustomerCheck = needFdsAuth || needSmartBankingTermsAgree
                if (needCustomerCheck) {
                    LoginGoal.CustomerCheckUi(
                        needFdsAuth = needFdsAuth,
                        needSmartBankingTermsAgree = needSmartBankingTermsAgree,
                        blklstAprcNalwGS1 = blklstAprcNalwGS1,
                    )
                } else {
                    LoginGoal.SuperSolMainUi
                }
            }
        }

        is LoginResult.Cancel -> {
            when (reason) {
                LoginResult.CancelReason.SIGNUP -> {
                    LoginGoal.SignUpUi
                }

                LoginResult.CancelReason.USER_CANCEL -> {
                    LoginGoal.Cancel
                }
            }
        }

        is LoginResult.FatalError -> {
            // A fatal login error is routed exactly like a user cancel.
            LoginGoal.Cancel
        }
    }
}
