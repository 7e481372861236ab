/*
 * Shows a secure six-digit numeric PIN entry screen that takes encrypted input from an embedded
 * keypad fragment and hands a registration result back to the caller. onInitView reads the launch
 * arguments, attaches the keypad, routes the back button and starts the view model. Keypad
 * callbacks go to handleInput, which forwards them to the view model. The view model answers
 * through uiEvent, which onCollectUiEvent turns into a result, a close confirmation or a keypad
 * reset. Every outcome, whether success, failure or cancel, ends in onRegistrationResult, which
 * sets the result and finishes the activity.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.Alert
import com.selrilia.supersol.presentation.model.SAuthPinRegisterResult
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationUiEvent
import com.selrilia.supersol.presentation.model.SAuthPinRegisterArgs
import com.selrilia.supersol.presentation.databinding.ActivitySauthPinRegistrationBinding
import unnamed.LanteNiaClientFragmentArgs
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import unnamed.STLnwi
import unnamed.observe
import unnamed.ofStrings
import unnamed.resolveString
import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog
import unnamed.speakMessage

@AndroidEntryPoint
class SAuthPinRegistrationActivity : Hilt_SAuthPinRegistrationActivity<ActivitySauthPinRegistrationBinding>() {

    private val viewModel by viewModels<SAuthPinRegistrationViewModel>()
    /**
     * The same endpoint goes to both the keypad fragment arguments and viewModel.start, so the
     * keypad and the view model work against one endpoint.
     */
    private val keypadEndpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * This is assigned only once the launch arguments are found. When they are missing, the
     * activity finishes before the keypad is attached, so handleInput never reads this field
     * uninitialized.
     */
    private lateinit var pinArgs: SAuthPinRegisterArgs

    /**
     * This returns null when no keypad fragment is attached, so a ResetPin event is then silently
     * skipped by the safe call.
     */
    private fun getLanteNiaControl(): LanteNiaClientFragment? {
        return LanteNiaClientFragment.find(supportFragmentManager)
    }

    override fun getBindingInflater(): (android.view.LayoutInflater) -> ActivitySauthPinRegistrationBinding = ActivitySauthPinRegistrationBinding::inflate

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf()

    override fun isSecureScreen(): Boolean {
        return true
    }

    override fun onCollectUiEvent() {
        viewModel.uiEvent.observe(this) { uiEvent ->
            Timber.d("uiEvent >> $uiEvent")
            // Event types not listed here fall to the else branch and are ignored.
            when (uiEvent) {
                is SAuthPinRegistrationUiEvent.ResponsePin -> onRegistrationResult(SAuthPinRegisterResult.Success(uiEvent.simpleToken))
                is SAuthPinRegistrationUiEvent.Failure -> onRegistrationResult(SAuthPinRegisterResult.Failure(uiEvent.message))
                SAuthPinRegistrationUiEvent.CloseConfirm -> showCloseConfirmDialog()
                SAuthPinRegistrationUiEvent.ResetPin -> getLanteNiaControl()?.resetInput()
                SAuthPinRegistrationUiEvent.Cancel -> onRegistrationResult(SAuthPinRegisterResult.Cancel)
                else -> Unit
            }
        }
    }

    override fun onCollectUiState() {
        viewModel.commonUiEvent.observe(this) { handleCommonUiEvent(it) }

        // Each input step replaces both the guidance text and its color together.
        viewModel.commonMessage.observe(this) { inputStep ->
            binding.notiMessage.setText(inputStep.comment)
            binding.notiMessage.setTextColor(getColor(inputStep.txtClr))
        }

        viewModel.errorMessage.observe(this) {
            speakErrorMessage(it.resolveString(this))
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val args = intent.extras?.getParcelable<SAuthPinRegisterArgs>(EXTRA_ARGS)
        // Without arguments there is no birth or telNo to send, so the screen reports a Failure
        // result at once. The return skips attaching the keypad.
        if (args == null) {
            Timber.w(STLnwi.STLnxg(267824464, 786096444, 518981690, -63399662, byteArrayOf(), false))
            onRegistrationResult(
                SAuthPinRegisterResult.Failure(STLnwi.STLnwy(byteArrayOf(), -478286915, -1550645924, 872490111, false))
            )
            return
        }
        pinArgs = args
        Timber.d("Pin registration Activity onInitView, args = $pinArgs")

        // Back presses do not finish the activity directly. They go to the view model, which can
        // answer with CloseConfirm to ask the user first.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onCloseClick()
        }

        binding.model = viewModel

        // The keypad is set to numeric input, with both length arguments set to 6 and SE2E
        // encryption. Its results come back through handleInput.
        LanteNiaClientFragment.attachTo(
            supportFragmentManager,
            binding.keypadContainer.id,
            LanteNiaClientFragmentArgs(
                LanteNiaInputType.NUM,
                6,
                6,
                LanteNiaEncryptType.SE2E,
                true,
                keypadEndpoint
            ),
            ::handleInput
        )

        // This is called after the keypad is attached, so the view model starts only once the
        // input fragment is in place.
        viewModel.start(keypadEndpoint)
    }

    private fun onRegistrationResult(result: SAuthPinRegisterResult) {
        // RESULT_OK is set for success, failure and cancel alike, so the caller must read the
        // EXTRA_RESULT extra to tell them apart.
        setResult(
            RESULT_OK,
            Intent().putExtra(
                EXTRA_RESULT,
                result
            )
        )
        finish()
    }

    private fun showCloseConfirmDialog() {
        // The dialog cannot be dismissed by tapping outside it. Only the positive button cancels
        // registration, and the negative button leaves the PIN screen open.
        AlertDialogFragment.show(
            manager = supportFragmentManager,
            message = ofStrings(R.string.pattern_registration_close_confirm_msg),
            cancelable = false,
            negativeLabel = ofStrings(R.string.registration_close_confirm_negative_label),
            positiveLabel = ofStrings(R.string.registration_close_confirm_positive_label)
        ) { result ->
            if (result == AlertDialogResult.POSITIVE) {
                viewModel.performCancel()
            }
        }
    }

    private fun handleInput(result: LanteNiaInputResult) {
        Timber.d("handleInput $result")
        // A Done result sends the keypad's unique value and encrypted data together with birth and
        // telNo from the launch arguments. DoneForSPlus and unlisted results are ignored.
        when (result) {
            is LanteNiaInputResult.Done -> viewModel.performInput(
                result.uniqueValue,
                result.encryptedData,
                pinArgs.birth,
                pinArgs.telNo
            )
            is LanteNiaInputResult.InputChanged -> viewModel.setInputChanged(result.inputLength)
            is LanteNiaInputResult.InputError -> viewModel.setInputError(result)
            is LanteNiaInputResult.DoneForSPlus -> Unit
            is LanteNiaInputResult.FatalError -> {
                // Loading is hidden before the fatal error dialog is shown. Closing that dialog
                // cancels registration through the view model.
                hideLoading()
                showLanteNiaFatalErrorDialog(supportFragmentManager, result) {
                    viewModel.performCancel()
                }
            }

            else -> Unit
        }
    }

    private fun speakErrorMessage(displayMessage: String) {
        // Empty messages are skipped, so an empty error string produces no spoken output.
        if (displayMessage.isNotEmpty()) {
            speakMessage(this, displayMessage)
        }
    }

    /**
     * The caller uses these keys to pass the arguments in and to read the result back out.
     */
    companion object {
        @JvmField
        val EXTRA_ARGS: String = STLnwi.STLnxa(-1870060682, -688526952, byteArrayOf(), 2106093681, false)

        @JvmField
        val EXTRA_RESULT: String = STLnwi.STLnxe(272220420, -509885039, byteArrayOf(), -1151779964, 1198887411, false)
    }
}
