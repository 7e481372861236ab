/*
 * Prepares the Shinhan certificate login and tells the screen where to go next through one-shot UI
 * events. Calling start shows loading, builds the reduction sign login content, and on success
 * emits GoShinhanCertCloud carrying the chosen method, that content and the auto-login status. On
 * failure it emits ShowStartFailDialog instead and does not navigate.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert

import com.selrilia.domain.DomainResult
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import unnamed.TextFactory

class ShinhanCertLoginRouteViewModel @Inject constructor(
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val getAutoLoginStatusUseCase: GetAutoLoginStatusUseCase,
) : BaseViewModel() {

    private val _uiEvent: MutableEventFlow<ShinhanCertLoginRouteUiEvent> = MutableEventFlow()
    /**
     * Read-only view of the event stream; only this view model emits into it.
     */
    val uiEvent: EventFlow<ShinhanCertLoginRouteUiEvent> = _uiEvent.asEventFlow()

    /**
     * Returns the content on success; on failure it emits the error dialog and returns null, so
     * the caller's null-safe run skips navigation.
     */
    private suspend fun getReductionSignLoginContentOrNull() = makeReductionSignLoginContentUseCase().run {
        when (this) {
            is DomainResult.Success -> data

            is DomainResult.Failure -> {
                _uiEvent.emit(
                    ShinhanCertLoginRouteUiEvent.ShowStartFailDialog(
                        message = TextFactory.ofStrings(R.string.login_shinhan_cert_make_login_content_fail_error_msg),
                        onResult = { /*do nothing*/ },
                    ),
                )
                null
            }
        }
    }

    fun start(method: ShinhanCertMethod) {
        viewModelScope.launch {
            try {
                showLoading()

                getReductionSignLoginContentOrNull()?.run {
                    _uiEvent.emit(
                        ShinhanCertLoginRouteUiEvent.GoShinhanCertCloud(
                            method = method,
                            reductionSignLoginContent = this,
                            autoLoginEnabled = getAutoLoginStatusUseCase(),
                        ),
                    )
                }
            } finally {
                // Runs on success, failure, a thrown exception or cancellation, so the loading
                // indicator is not left showing.
                hideLoading()
            }
        }
    }
}
