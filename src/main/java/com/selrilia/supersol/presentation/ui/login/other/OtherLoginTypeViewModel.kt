/*
 * Holds the state behind a screen offering other login types, and handles removing the biometric
 * login. On creation it loads four Boolean flags into Compose state: PIN, pattern and biometric
 * registration, plus a lock flag from the pattern fail count use case. Biometric unregistration
 * first builds the sign login content and then reads the auto-login status. The outcome goes out
 * as an UnRegisterResult on the single uiEvent flow.
 */
package com.selrilia.supersol.presentation.ui.login.other

import androidx.compose.runtime.mutableStateOf

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.usecase.AddLoginTypeNotificationUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetPatternFailCountUseCase
import com.selrilia.domain.usecase.GetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.ReplayFlow
import unnamed.TextFactory
import unnamed.UnRegisterResult
import unnamed.asFlow

@HiltViewModel
class OtherLoginTypeViewModel @Inject constructor(
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase,
    private val getSAuthPatternRegisterUseCase: GetSAuthPatternRegisterUseCase,
    private val getSAuthBioRegisterUseCase: GetSAuthBioRegisterUseCase,
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val getAutoLoginStatusUseCase: GetAutoLoginStatusUseCase,
    private val addLoginTypeNotificationUseCase: AddLoginTypeNotificationUseCase,
    private val getPatternFailCountUseCase: GetPatternFailCountUseCase,
) : BaseViewModel() {

    /**
     * All results of this view model go through this one channel, and the UI reads them through
     * uiEvent.
     */
    private val _uiEvent = ReplayFlow<UnRegisterResult>()
    val uiEvent = _uiEvent.asFlow()

    /**
     * These flags start false and only the init coroutine changes them, so the UI sees false until
     * each load returns.
     */
    val isRegisterPin = mutableStateOf(false)
    val isRegisterPattern = mutableStateOf(false)
    val isRegisterBio = mutableStateOf(false)
    val isLock = mutableStateOf(false)
    /**
     * The four loads run one after another in a single coroutine, so each flag waits for the use
     * cases before it.
     */
    init {
        viewModelScope.launch {
            isRegisterPin.value = getSAuthPinRegisterUseCase()
            isRegisterPattern.value = getSAuthPatternRegisterUseCase()
            isRegisterBio.value = getSAuthBioRegisterUseCase()
            isLock.value = getPatternFailCountUseCase()
        }
    }

    /**
     * On Success this returns the data. On Failure it emits UnRegisterFail and returns null, so
     * callers only need to check for null.
     */
    private suspend fun getReductionSignLoginContentOrNull(): String? {
        var result: String? = null
        when (val reductionSignLoginContent = makeReductionSignLoginContentUseCase.invoke()) {
            is DomainResult.Success -> {
                result = reductionSignLoginContent.data
            }
            is DomainResult.Failure -> {
                // The callback passed with this failure event does nothing.
                _uiEvent.emit(
                    UnRegisterResult.UnRegisterFail(
                        message = TextFactory.ofStrings(R.string.login_sauth_bio_make_login_content_fail_error_msg)
                    ) {
                        //empty
                    }
                )
            }
        }
        return result
    }

    fun addLoginTypeNotification(savedLoginType: SAuthTypeModel) {
        viewModelScope.launch {
            // The use case's result is not read or reported.
            addLoginTypeNotificationUseCase.invoke(savedLoginType)
        }
    }

    fun onBioUnRegisterClick() {
        viewModelScope.launch {
            // A null here means the failure event was already emitted, so the coroutine ends
            // without sending UnRegister.
            val reductionSignLoginContent = getReductionSignLoginContentOrNull() ?: return@launch
            val autoLoginStatus = getAutoLoginStatusUseCase.invoke()
            _uiEvent.emit(UnRegisterResult.UnRegister(reductionSignLoginContent, autoLoginStatus))
        }
    }

    fun showFailCountOverDialog(){
        viewModelScope.launch {
            // Emits only the Empty result, and sets no state here.
            _uiEvent.emit(UnRegisterResult.Empty)
        }
    }
}
