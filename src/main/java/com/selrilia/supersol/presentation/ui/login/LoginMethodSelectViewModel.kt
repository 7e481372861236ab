package com.selrilia.supersol.presentation.ui.login

import com.selrilia.domain.model.LoginMode
import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.GetLoginModeUseCase
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.ui.login.holder.LoginMethodUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The login method choice: the certificate's PIN, pattern and biometrics (the biometrics item says whether they are
 * registered); in normal login mode also the certificate issue. A choice goes to the login screen as its
 * [LoginUiType].
 */
class LoginMethodSelectViewModel @Inject constructor(
    private val getLoginModeUseCase: GetLoginModeUseCase,
    private val getAuthBioRegisteredUseCase: GetAuthBioRegisteredUseCase,
) : BaseViewModel() {

    private val _uiEvent = MutableEventFlow<LoginMethodUiEvent>()
    val uiEvent: EventFlow<LoginMethodUiEvent> = _uiEvent.asEventFlow()

    private val _loginMethodItems = MutableStateFlow<List<Displayable>>(emptyList())
    val loginMethodItems: StateFlow<List<Displayable>> = _loginMethodItems.asStateFlow()

    private val bioLabel = MutableStateFlow(R.string.login_method_shinhan_cert_bio_not_registered_label)

    fun start() {
        _loginMethodItems.value = buildList {
            add(LoginMethodUiState(R.drawable.ic_login_method_pin, R.string.login_method_shinhan_cert_pin_label) {
                select(LoginUiType.SHINHAN_CERT_PIN)
            })
            add(LoginMethodUiState(R.drawable.ic_login_method_pattern, R.string.login_method_shinhan_cert_pattern_label) {
                select(LoginUiType.SHINHAN_CERT_PATTERN)
            })
            add(LoginMethodUiState(R.drawable.ic_login_method_bio, bioLabel) { select(LoginUiType.SHINHAN_CERT_BIO) })
            if (getLoginModeUseCase() == LoginMode.NORMALLY) {
                // The code gives no icon for the certificate issue item: none (0).
                add(LoginMethodUiState(0, R.string.login_method_shinhan_cert_issue) {
                    emit(LoginMethodUiEvent.GoIssueShinhanCert)
                })
            }
        }
    }

    /** The biometrics may have been registered or removed elsewhere: the item's label follows. */
    fun fetchAuthBioStatus() {
        viewModelScope.launch {
            bioLabel.value = if (getAuthBioRegisteredUseCase()) {
                R.string.login_method_shinhan_cert_bio_label
            } else {
                R.string.login_method_shinhan_cert_bio_not_registered_label
            }
        }
    }

    private fun select(type: LoginUiType) = emit(LoginMethodUiEvent.SelectLoginMethod(type))

    private fun emit(event: LoginMethodUiEvent) {
        viewModelScope.launch { _uiEvent.emit(event) }
    }
}
