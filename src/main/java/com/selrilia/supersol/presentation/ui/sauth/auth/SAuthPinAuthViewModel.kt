/*
 * Drives a PIN entry screen that either signs a supplied text with the PIN or authenticates the
 * PIN, then publishes outcomes and UI events for the view to collect. start must run first: it
 * stores the screen arguments, checks the stored PIN failure count and may emit a lock event. Each
 * completed PIN goes through performInput, which wraps pinAuth in a loading indicator. pinAuth
 * picks one of three use-case paths from args and turns the outcome into a result event, a message
 * update or a lock event. Failure counts and the pattern and bio registration flags are written
 * back through use cases, so later screens read the same state.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import androidx.annotation.ColorRes
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.usecase.AuthSAuthPinUseCase
import com.selrilia.domain.usecase.AuthSAuthPinV2UseCase
import com.selrilia.domain.usecase.GetLatestLoginMethodOrNullUseCase
import com.selrilia.domain.usecase.GetSAuthFailCountByTypeUseCase
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.RevokeSAuthUseCase
import com.selrilia.domain.usecase.SetLatestLoginMethodUseCase
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase
import com.selrilia.domain.usecase.SignSAuthAndEncryptSe2eUseCase
import com.selrilia.domain.usecase.SignSAuthTypeUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.SAuthPinUiType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.SplunkLogger
import com.selrilia.domain.model.SAuthSignedDataInSe2eEncryptedModel
import unnamed.ForwardingFlow
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.domain.mapper.toLoginResultModel
import unnamed.ReplayFlow
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import unnamed.StringDecoder
import unnamed.TextFactory
import com.selrilia.supersol.presentation.model.UiText
import unnamed.asFlow

/**
 * Dependencies are supplied by Hilt, and each use case is invoked as a function; screen state
 * lives in StateFlows, while one-off results and events go out through ReplayFlow instances.
 */
@HiltViewModel
class SAuthPinAuthViewModel @Inject constructor(
    private val authSAuthPinUseCase: AuthSAuthPinUseCase,
    private val authSAuthPinV2UseCase: AuthSAuthPinV2UseCase,
    private val setSAuthPinRegisterUseCase: SetSAuthPinRegisterUseCase,
    private val setSAuthPatternRegisterUseCase: SetSAuthPatternRegisterUseCase,
    private val setSAuthBioRegisterUseCase: SetSAuthBioRegisterUseCase,
    private val unRegisterSAuth: RevokeSAuthUseCase,
    private val getLatestLoginMethodOrNullUseCase: GetLatestLoginMethodOrNullUseCase,
    private val setLatestLoginMethodUseCase: SetLatestLoginMethodUseCase,
    private val getSAuthFailCountByTypeUseCase: GetSAuthFailCountByTypeUseCase,
    private val setSAuthPinFailCountUseCase: SetSAuthPinFailCountUseCase,
    private val signSAuthTypeUseCase: SignSAuthTypeUseCase,
) : BaseViewModel() {
    /**
     * Assigned by start; pinAuth reads it, so a PIN submitted before start's coroutine has stored
     * it fails with UninitializedPropertyAccessException.
     */
    private lateinit var args: SAuthPinArgs
    private var endpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL


    /**
     * Number of PIN digits currently entered, as reported by the view through setInputChanged; it
     * starts at 0.
     */
    private val _inputLength = MutableStateFlow(0)
    val inputLength: StateFlow<Int> = _inputLength.asStateFlow()

    /**
     * One-off outcomes of a PIN submission (sign success, auth success, success with a follow-up
     * step, or failure), collected by the view through authResultEvent.
     */
    private val _authResultEvent = ReplayFlow<SAuthPinAuthResult>()
    val authResultEvent: ForwardingFlow<SAuthPinAuthResult> = _authResultEvent.asFlow()

    /**
     * Navigation and keypad events: LockAuth, Forgot, CloseConfirm, Cancel and ResetKeypad.
     */
    private val _uiEvent = ReplayFlow<SAuthPinAuthUiEvent>()
    val uiEvent: ForwardingFlow<SAuthPinAuthUiEvent> = _uiEvent.asFlow()

    /**
     * Message line under the keypad; it starts with a decoded text in the neutral colour, switches
     * to a notice once digits are typed and to the negative colour on input or credential errors.
     */
    private val _commonMessage = MutableStateFlow(
        CommonMsgData(
            text = TextFactory.ofText(
                StringDecoder.decode(byteArrayOf(), 1480263416, -1364743246, -980641678, 1606783086, false)
            ),
            textColor = R.color.text_button_outlined,
        )
    )
    val commonMessage: StateFlow<CommonMsgData> = _commonMessage.asStateFlow()

    data class CommonMsgData(val text: UiText, @ColorRes val textColor: Int)

    private val _isLock = MutableStateFlow(false)
    val isLock: StateFlow<Boolean> = _isLock.asStateFlow()

    private val _canKeypad = MutableStateFlow(true)
    val canKeypad: StateFlow<Boolean> = _canKeypad.asStateFlow()

    private val _titleText = MutableStateFlow<UiText.StringResource>(
        TextFactory.ofStrings(R.string.auth_sauth_pin_title)
    )
    val titleText: StateFlow<UiText.StringResource> = _titleText.asStateFlow()

    /**
     * True when the screen was opened with the Recover UI type; set once by start.
     */
    private val _recover = MutableStateFlow(false)
    val recover: StateFlow<Boolean> = _recover.asStateFlow()

    /**
     * Must be called before performInput. The work runs in viewModelScope, so the fields are
     * assigned asynchronously, after this call returns.
     */
    fun start(endpoint: LanteNiaEndpoint, args: SAuthPinArgs) {
        viewModelScope.launch {
            this@SAuthPinAuthViewModel.endpoint = endpoint
            this@SAuthPinAuthViewModel.args = args

            // The lock threshold is 5 when the decoded number exceeds 4, else 4; for example, with
            // a threshold of 4, a stored count of 4 emits LockAuth while a count of 3 does not.
            val failCount = getSAuthFailCountByTypeUseCase(SAuthTypeModel.PIN)
            // Too many failed attempts: ask for re-registration and log it
            if (failCount >= (if (StringDecoder.decode(byteArrayOf(), -1255765226, 1213791541, false).toInt() > 4) 5 else 4)) {
                _uiEvent.emit(SAuthPinAuthUiEvent.LockAuth)
                SplunkLogger.log(
                    StringDecoder.decode(1011909359, byteArrayOf(), -1666020954, -1773209722, false),
                    hashMapOf(
                        StringDecoder.decode(-641570310, byteArrayOf(), 265138232, false) to
                            StringDecoder.decode(byteArrayOf(), 1790845521, -1196981250, false),
                        StringDecoder.decode(byteArrayOf(), -1051887797, -960817170, false) to
                            StringDecoder.decode(-993637066, 1662674582, 1953025899, byteArrayOf(), -2110316359, false),
                        StringDecoder.decode(806379610, 2031193994, -1936773942, byteArrayOf(), false) to
                            "$failCount",
                    )
                )
            }

            // Published even after a lock event, so the recover state is set whenever this
            // coroutine runs.
            _recover.emit(this@SAuthPinAuthViewModel.args.uiType == SAuthPinUiType.Recover)
        }
    }

    /**
     * Called on every keypad change. A count of 0 (cleared input) keeps whatever message is
     * showing, such as an error, while any digit replaces it with the standard notice.
     */
    fun setInputChanged(count: Int) {
        viewModelScope.launch {
            _inputLength.emit(count)
            if (count > 0) {
                _commonMessage.emit(
                    CommonMsgData(
                        text = TextFactory.ofStrings(R.string.pin_sauth_register_noti_msg_1),
                        textColor = R.color.text_button_outlined
                    )
                )
            }
        }
    }

    /**
     * Shows the input component's validation message in the negative colour; it stays until the
     * next non-empty input change replaces it.
     */
    fun setInputError(inputError: LanteNiaInputResult.InputError) {
        viewModelScope.launch {
            _commonMessage.emit(
                CommonMsgData(
                    TextFactory.ofText(inputError.message),
                    R.color.text_accent_negative,
                )
            )
        }
    }

    /**
     * Entry point for a completed PIN. The finally block hides the loading indicator even when
     * pinAuth throws or the coroutine is cancelled, so it is not left showing.
     */
    fun performInput(input: String) {
        viewModelScope.launch {
            showLoading()
            try {
                pinAuth(input)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Maps a rejected PIN to UI feedback and persisted state, then clears the keypad in every
     * case. The stored fail count is the value from the result, not a locally incremented one.
     */
    private suspend fun handleInvalidCredential(result: LoginResultModel.InvalidCredential) {
        when (result.type) {
            // Retry still allowed: for example, failCount 2 formats the failure description with
            // "2", shows it in the negative colour and stores 2.
            LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY -> {
                _commonMessage.emit(
                    CommonMsgData(
                        text = TextFactory.ofStrings(
                            R.string.login_sauth_pin_fail_desc_format,
                            "${result.failCount}"
                        ),
                        textColor = R.color.text_accent_negative
                    )
                )
                setSAuthPinFailCountUseCase(result.failCount)
            }

            // Limit reached: the lock event goes out first, then the pattern and bio registration
            // flags are cleared and the final count is stored.
            LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED -> {
                _uiEvent.emit(SAuthPinAuthUiEvent.LockAuth)
                setSAuthPatternRegisterUseCase(false)
                setSAuthBioRegisterUseCase(false)
                setSAuthPinFailCountUseCase(result.failCount)
            }

            // No stored credential: neither the message nor the count changes, but the keypad is
            // still reset below.
            LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL -> Unit
        }
        // resetInput launches its own coroutine, so ResetKeypad may be emitted after this function
        // has returned.
        resetInput()
    }

    /**
     * Re-registration uses the same LockAuth event as a lockout, so the view handles both alike.
     */
    fun onReRegisterClick() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinAuthUiEvent.LockAuth)
        }
    }

    /**
     * Hands the forgot-PIN flow to the view.
     */
    fun onForgotClick() {
        viewModelScope.launch { _uiEvent.emit(SAuthPinAuthUiEvent.Forgot) }
    }

    /**
     * Asks the view to confirm closing rather than closing directly; performCancel emits the
     * actual Cancel.
     */
    fun onCloseClick() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinAuthUiEvent.CloseConfirm)
        }
    }

    fun performCancel() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinAuthUiEvent.Cancel)
        }
    }

    /**
     * Builds a one-line outcome summary and sends it with fixed keys to the logger; pinAuth calls
     * it after InvalidCredential and Exception outputs. For retries the fail count is included,
     * for example "NotMatchRetry, cnt=3", and for exceptions the error text.
     */
    private fun mintLog(signResult: SignSAuthAndEncryptSe2eUseCase.Output) {
        val logOutput = when (signResult) {
            is SignSAuthAndEncryptSe2eUseCase.Output.Success ->
                StringDecoder.decode(byteArrayOf(), 1480263416, -1364743246, -980641678, 1606783086, false)

            is SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential -> {
                // The output is mapped to a LoginResultModel only to classify the failure type.
                when (signResult.toLoginResultModel().type) {
                    LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY -> "NotMatchRetry, cnt=${signResult.failCount}"
                    LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED ->
                        StringDecoder.decode(1565321288, byteArrayOf(), 1331939998, false)

                    LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL ->
                        StringDecoder.decode(971277067, 1241318484, byteArrayOf(), 1199255972, false)
                }
            }

            is SignSAuthAndEncryptSe2eUseCase.Output.Exception -> "Error ${signResult.error}"
        }
        SplunkLogger.run {

            log(
                StringDecoder.decode(byteArrayOf(), -537855409, -865156081, 605809969, false),
                hashMapOf(
                    StringDecoder.decode(1891940188, -1427808357, 480930580, byteArrayOf(), 582539801, false) to
                        StringDecoder.decode(335129827, -876802294, byteArrayOf(), 1460794585, 761018114, false),
                    StringDecoder.decode(byteArrayOf(), 306067634, -739019024, false) to
                        StringDecoder.decode(-1771850395, byteArrayOf(), 1087154099, 180899039, -807108818, false),
                    StringDecoder.decode(-1270190385, byteArrayOf(), -485133211, -1923008744, -1258756891, false) to
                        logOutput,
                )
            )
        }
    }

    /**
     * Chooses one of three paths from args: a non-empty original means signing that text with the
     * PIN; otherwise authProcess.next equal to FINISH uses the first auth use case, and any other
     * value, including a null authProcess, uses the V2 use case.
     */
    private suspend fun pinAuth(uniqueValue: String) {

        // Signing touches neither the fail count nor the message; the signed value or the error
        // goes straight to authResultEvent.
        if (args.original.isNotEmpty()) {
            signSAuthTypeUseCase(
                signType = SAuthTypeModel.PIN,
                pin = uniqueValue,
                plainText = args.original
            ).onSuccess { value ->
                _authResultEvent.emit(SAuthPinAuthResult.SignSuccess(value))
            }.onFailure { error ->
                _authResultEvent.emit(SAuthPinAuthResult.Failure(error))
            }

        } else {
            // 인증
            if (args.authProcess?.next == NextAfterAuth.FINISH) {
                // onFailure covers a failed call, while the when below classifies a returned
                // output; an Exception output is reported like a call failure but is also logged.
                authSAuthPinUseCase(pinUniqueValue = uniqueValue)
                    .onSuccess { output ->
                        when (output) {
                            is SignSAuthAndEncryptSe2eUseCase.Output.Success -> {
                                // A correct PIN clears the stored failure count, so the lock check
                                // in start begins from zero next time.
                                setSAuthPinFailCountUseCase(0)
                                _authResultEvent.emit(SAuthPinAuthResult.AuthSuccess(SAuthSignedDataInSe2eEncryptedModel(output.value)))
                            }

                            is SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential -> {
                                // Feedback and keypad reset come first, then logging, which reads
                                // the raw output rather than the mapped model.
                                handleInvalidCredential(output.toLoginResultModel())
                                mintLog(output)
                            }

                            is SignSAuthAndEncryptSe2eUseCase.Output.Exception -> {
                                _authResultEvent.emit(SAuthPinAuthResult.Failure(output.error))
                                mintLog(output)
                            }
                        }
                    }
                    .onFailure { error ->
                        _authResultEvent.emit(SAuthPinAuthResult.Failure(error))
                    }

            } else {
                // A Success response carries both the sign output and a simpleToken that is handed
                // on to the next step.
                authSAuthPinV2UseCase(pinUniqueValue = uniqueValue)
                    .onSuccess { response ->
                        if (response is AuthSAuthPinV2UseCase.Response.Success) {
                            when (response.output) {
                                is SignSAuthAndEncryptSe2eUseCase.Output.Success -> {
                                    setSAuthPinFailCountUseCase(0)
                                    // Either unregister the pattern/bio login or pass the next step on
                                    val authProcess = args.authProcess
                                    if (authProcess != null) {
                                        when (authProcess.next) {
                                            NextAfterAuth.UNREGISTER_PATTEN,
                                            NextAfterAuth.UNREGISTER_BIO -> {
                                                // For example, next UNREGISTER_PATTEN revokes
                                                // PATTERN and next UNREGISTER_BIO revokes BIO; the
                                                // simpleToken travels on to the final result.
                                                val type = if (authProcess.next == NextAfterAuth.UNREGISTER_PATTEN)
                                                    SAuthTypeModel.PATTERN else SAuthTypeModel.BIO
                                                reqUnRegister(type, authProcess, response.simpleToken)
                                            }

                                            else -> {
                                                // Any other next step is returned with the token,
                                                // leaving the follow-up to the view.
                                                _authResultEvent.emit(SAuthPinAuthResult.Success(AuthResult.Success(authProcess, response.simpleToken)))
                                            }
                                        }
                                    }
                                }

                                is SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential -> {
                                    // Same handling as the FINISH path: feedback, keypad reset,
                                    // then logging.
                                    handleInvalidCredential(
                                        (response.output as SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential).toLoginResultModel()
                                    )
                                    mintLog(response.output)
                                }

                                is SignSAuthAndEncryptSe2eUseCase.Output.Exception -> {
                                    _authResultEvent.emit(
                                        SAuthPinAuthResult.Failure(
                                            (response.output as SignSAuthAndEncryptSe2eUseCase.Output.Exception).error
                                        )
                                    )
                                    mintLog(response.output)
                                }
                            }
                        }
                    }
                    .onFailure { error ->
                        _authResultEvent.emit(SAuthPinAuthResult.Failure(error))
                    }
            }
        }
    }


    /**
     * Revokes the pattern or bio credential after a successful PIN check, then brings the local
     * flags in line. Success is emitted only after the local updates finish; a revoke failure
     * emits Failure and changes nothing locally. The third parameter receives the simpleToken.
     */
    private suspend fun reqUnRegister(
        type: SAuthTypeModel,
        authProcess: AuthProcess,
        uniqueValue: String
    ) {
        unRegisterSAuth(type = type)
            .onSuccess {
                // Read before any flag changes. If the last login method is the one just revoked
                // it falls back to PIN: latest SAUTH_BIO with UNREGISTER_BIO becomes SAUTH_PIN,
                // while a latest SAUTH_PATTERN is left alone in that case.
                val latestLoginMethod = getLatestLoginMethodOrNullUseCase()
                if (authProcess.next == NextAfterAuth.UNREGISTER_PATTEN) {
                    setSAuthPatternRegisterUseCase(false)
                    if (latestLoginMethod == LoginMethod.SAUTH_PATTERN) {
                        setLatestLoginMethodUseCase(LoginMethod.SAUTH_PIN)
                    }
                } else {
                    setSAuthBioRegisterUseCase(false)
                    if (latestLoginMethod == LoginMethod.SAUTH_BIO) {
                        setLatestLoginMethodUseCase(LoginMethod.SAUTH_PIN)
                    }
                }
                _authResultEvent.emit(SAuthPinAuthResult.Success(AuthResult.Success(authProcess, uniqueValue)))
            }
            .onFailure { error ->
                _authResultEvent.emit(SAuthPinAuthResult.Failure(error))
            }
    }

    /**
     * Asks the view to clear the entered digits; launched separately, so the caller does not wait
     * for the emission.
     */
    private fun resetInput() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinAuthUiEvent.ResetKeypad)
        }
    }
}
