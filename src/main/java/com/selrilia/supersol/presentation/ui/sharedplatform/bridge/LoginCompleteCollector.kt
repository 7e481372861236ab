/*
 * Turns each NotifyCompleteLogin event it collects into a CompleteLogin event on
 * ShinhanCertGlobalEventBus. That event carries the UI model of the login result given at
 * construction, and the incoming event value is ignored.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.domain.model.LoginResultModel
import com.selrilia.supersol.presentation.mapper.toUiModel
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus
import kotlinx.coroutines.flow.FlowCollector

internal class LoginCompleteCollector(
    val loginResult: LoginResultModel,
) : FlowCollector<ShinhanCertGlobalEvent.NotifyCompleteLogin> {
    override suspend fun emit(value: ShinhanCertGlobalEvent.NotifyCompleteLogin) {
        // loginResult must be a LoginResultModel.Success. Any other subtype makes this cast throw
        // ClassCastException on the first event.
        ShinhanCertGlobalEventBus.emit(
            ShinhanCertGlobalEvent.CompleteLogin(
                (loginResult as LoginResultModel.Success).toUiModel(),
            ),
        )
    }
}
