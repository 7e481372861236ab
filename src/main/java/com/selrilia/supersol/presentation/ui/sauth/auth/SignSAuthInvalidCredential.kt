package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.usecase.SignSAuthAndEncryptSe2eUseCase

/**
 * A credential that SAuth refused while signing, in the form of a refused login (same types, same fail count), which
 * the auth screens handle the same way. The sign answer carries no message of its own.
 */
internal val SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential.credential: LoginResultModel.InvalidCredential
    get() = LoginResultModel.InvalidCredential(LoginResultModel.InvalidCredential.Type.valueOf(type.name), "", failCount)
