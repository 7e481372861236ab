import com.selrilia.domain.model.LoginResultModel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.*
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent as LoginState
import com.selrilia.supersol.presentation.ui.login.toLoginResult
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus

class LoginResultCollector<T>(
    private val model: LoginResultModel,
) : FlowCollector<LoginState.NotifyCompleteLogin> {

    override suspend fun emit(value: LoginState.NotifyCompleteLogin) {
        ShinhanCertGlobalEventBus.emit(
            event = LoginState.CompleteLogin(
                result = (model as LoginResultModel.Success).toLoginResult()
            )
        )
    }
}
