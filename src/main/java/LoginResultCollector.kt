/*
 * Collects NotifyCompleteLogin events and, for each one, emits a CompleteLogin event on
 * ShinhanCertGlobalEventBus built from the login model given at construction, not from the
 * collected value.
 */
import com.selrilia.domain.model.LoginResultModel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.*
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.login.toLoginResult
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus

class LoginResultCollector<T>(
    private val model: LoginResultModel,
) : FlowCollector<ShinhanCertGlobalEvent.NotifyCompleteLogin> {

    /**
     * The cast requires the model to be LoginResultModel.Success; any other subtype throws
     * ClassCastException on the first emitted event.
     */
    override suspend fun emit(value: ShinhanCertGlobalEvent.NotifyCompleteLogin) {
        ShinhanCertGlobalEventBus.emit(
            event = ShinhanCertGlobalEvent.CompleteLogin(
                result = (model as LoginResultModel.Success).toLoginResult()
            )
        )
    }
}
