package com.selrilia.supersol.presentation.ui.login

import com.selrilia.domain.model.LoginResultModel

/** A successful login as the login screens hand it on: what the user's account asks for next. */
fun LoginResultModel.Success.toLoginResult(): LoginResult.Success = LoginResult.Success(
    needFdsAuth = loginUser.needFdsAuth,
    needSmartBankingTermsAgree = loginUser.needSmartBankingTermsAgree,
    easyViewEnabled = loginUser.easyViewEnabled,
    alimiOnlyModeEnabled = loginUser.alimiOnlyModeEnabled,
    blklstAprcNalwGS1 = loginUser.blklstAprcNalwGS1,
)
