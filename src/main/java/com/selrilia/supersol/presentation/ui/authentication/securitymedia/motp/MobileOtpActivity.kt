/*
 * Runs a mobile OTP entry screen. onInitView assigns the intent's args to MobileOtpViewModel,
 * attaches a six-digit numeric secure keypad and calls viewModel.start(). Keypad results go to
 * onInputResult, which forwards them to the view model. Its uiEvent, otpFatalError and
 * verifySecurityMediaUiState flows are collected here and become dialogs, keypad resets, or a
 * finish with a result code: 3 for reissue, 7 when the error count is exceeded, 10 on a fatal
 * keypad error, and RESULT_CANCELED on close.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp

import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.supersol.presentation.databinding.ActivityMobileOtpBinding
import unnamed.FlowHelper
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpUiEvent
import unnamed.LanteNiaClientFragmentArgs
import unnamed.StringDecoder
import unnamed.TextFactory

@AndroidEntryPoint
class MobileOtpActivity : Hilt_MobileOtpActivity<ActivityMobileOtpBinding>() {
    private val viewModel: MobileOtpViewModel by viewModels()
    /**
     * Replaced by the encrypted data of each non-null ui state that has not exceeded the error
     * count, and returned to the caller by goReissuePage.
     */
    private var otpPassword: String = StringDecoder.decodeBytesIntIntIntInt(
        byteArrayOf(), 1302608094, 1808172728, 142488930, 192424040, false
    )

    /**
     * Looked up again on every access, so it is null whenever no keypad fragment is attached;
     * callers therefore use a safe call.
     */
    private val lanteniaControl: LanteNiaClientFragment?
        get() = LanteNiaClientFragment.find(supportFragmentManager)

    // 재발급 페이지로 이동
    fun goReissuePage() {
        // Result code 3 carries otpPassword as it was last set by onCollectUiState, or its initial
        // value if no state has arrived yet.
        val resultCode = 3
        val intent = Intent().apply {
            putExtra(
                StringDecoder.decodeIntIntBytes(-544783972, -468272534, byteArrayOf(), false),
                otpPassword
            )
        }
        setResult(resultCode, intent)
        finish()
    }

    fun onInputResult(inputResult: LanteNiaInputResult) {
        Timber.d("onLanteNiaInputState $inputResult")
        // Each result is handled in lifecycleScope, so the work is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            when (inputResult) {
                is LanteNiaInputResult.Done -> {
                    viewModel.onInputDone(input = inputResult.encryptedData)
                }

                is LanteNiaInputResult.InputChanged -> {
                    viewModel.onInputChanged(length = inputResult.inputLength)
                }

                is LanteNiaInputResult.FatalError -> {
                    // The view model is told about the fatal error only from the dialog's
                    // callback, so the screen stays open until that callback runs.
                    showLanteNiaFatalErrorDialog(supportFragmentManager, inputResult) {
                        viewModel.otpFatalError()
                    }
                }

                else -> Unit
            }
        }
    }

    // 숫자 보안키패드 호출
    private fun showNumLanteNia(inputRange: IntRange) {
        // The minimum and maximum lengths come from the range's first and last values, so the 6..6
        // passed by onInitView fixes the input at exactly six digits, encrypted with SE2E.
        LanteNiaClientFragment.attachTo(
            fragmentManager = supportFragmentManager,
            containerId = binding.keypadContainer.id,
            args = LanteNiaClientFragmentArgs(
                inputType = LanteNiaInputType.NUM,
                minInputLength = inputRange.first,
                maxInputLength = inputRange.last,
                encryptType = LanteNiaEncryptType.SE2E
            ),
            onResult = ::onInputResult
        )
    }

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    override fun isSecureScreen(): Boolean = true

    override fun getBindingInflater(): (LayoutInflater) -> ActivityMobileOtpBinding =
        ActivityMobileOtpBinding::inflate

    fun onCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Collecting otpFatalError ends the screen with result code 10, which the caller can tell
     * apart from a cancel or a reissue.
     */
    override fun onCollectUiEvent() {
        FlowHelper.collectFlow(viewModel.otpFatalError, this) {
            setResult(10)
            finish()
        }

        FlowHelper.collectFlow(viewModel.uiEvent, this) {
            when {
                it == MobileOtpUiEvent.GoReissue -> {
                    // Any dialog result, whatever its value, leads to goReissuePage, so dismissing
                    // the alert still returns result code 3.
                    AlertDialogFragment.show(
                        supportFragmentManager,
                        message = TextFactory.ofStrings(R.string.securitymedia_mobile_otp_reissue_alert),
                        onResult = { _: AlertDialogResult ->
                            goReissuePage()
                        }
                    )
                }

                it == MobileOtpUiEvent.ResetInput -> {
                    // Does nothing if the keypad fragment is not attached.
                    lanteniaControl?.resetInput()
                }
            }
        }
    }

    override fun onCollectUiState() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again when it
            // returns, so a state update is never handled while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.verifySecurityMediaUiState.collect { uiState ->
                    if (uiState == null) {
                        // A null state shows a fixed error text but keeps the screen open, unlike
                        // the exceeded-count branch.
                        viewModel.setOtpPasswordError(
                            error = TextFactory.ofText(
                                StringDecoder.decodeBytesIntIntInt(
                                    byteArrayOf(), -1119904225, 1265402255, -1245763757, false
                                )
                            )
                        )
                    } else if (uiState.isExceedErrorCount) {
                        // Result code 7 passes uiState.errorCode back under its own extra key.
                        setResult(
                            7,
                            Intent().putExtra(
                                StringDecoder.decodeIntIntIntIntBytes(
                                    1222558379, 1969041872, 141685754, 829303206, byteArrayOf(), false
                                ),
                                uiState.errorCode
                            )
                        )
                        finish()
                    } else {
                        // ifEmpty turns an empty encData into null, so the elvis fallback is used.
                        // For example, "" becomes the fallback string, while a non-empty value is
                        // kept as it is.
                        otpPassword = uiState.encData.ifEmpty { null }
                            ?: StringDecoder.decodeIntIntBytes(-1510602149, 1096949204, byteArrayOf(), false)
                        viewModel.setOtpPasswordError(
                            tittle = uiState.titleMessage,
                            error = uiState.errorMessage,
                            message = uiState.guideMessage
                        )
                    }
                }
            }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // If the extra is missing, a default MobileOtpArgs() is used. The args are set before
        // start() is called below.
        viewModel.mobileOtpArgs =
            intent.getParcelableExtra<MobileOtpArgs>(EXTRA_MOBILE_OTP_ARGS) ?: MobileOtpArgs()

        binding.viewModel = viewModel
        binding.header.setOnCloseClick(::onCancel)

        // The help button goes straight to the reissue result without the confirmation alert that
        // GoReissue shows.
        binding.helpButton.setOnClickListener {
            goReissuePage()
        }

        showNumLanteNia(6..6)
        viewModel.start()
    }

    /**
     * EXTRA_MOBILE_OTP_ARGS is the intent key that onInitView reads MobileOtpArgs from, so callers
     * must put the args under this key.
     */
    companion object {
        // 모바일 OTP 인자를 담는 인텐트 키
        @JvmField
        val EXTRA_MOBILE_OTP_ARGS: String =
            StringDecoder.decodeIntBytesInt(136374499, byteArrayOf(), 769756753, false)
    }
}
