/*
 * Shows a full-screen, secure dialog where the user enters a six-digit PIN on an encrypted numeric
 * keypad, which is hosted as a child fragment, for the operation described by a
 * ShinhanCertPinAuthArgs. show() stores the caller's callback in the companion and passes the args
 * through the fragment arguments. onInitView then reads them, attaches the keypad, sets the titles
 * and starts the view model. Keypad events go through handleInput to the view model. Its uiEvent
 * flow returns through onCollectUiEvent, which either resets the keypad, asks to confirm closing,
 * or ends with sendResultWithDismiss. Non-empty error messages from the errorMessage flow are
 * spoken aloud.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert

import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs
import unnamed.FlowCollectHelper
import com.selrilia.supersol.presentation.databinding.FragmentShinhancertPinAuthBinding
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthResult
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import unnamed.LanteNiaClientFragmentArgs
import unnamed.STLnwi
import unnamed.TextFactory
import unnamed.TextSpec
import unnamed.applyLabel
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertAuthViewModelFactory

class ShinhanCertPinAuthFragment :
    BaseDialogFragment<FragmentShinhancertPinAuthBinding>() {

    companion object {
        @JvmField
        val LOG_TAG = STLnwi.STLnxe(
            -656843417,
            1580464147,
            byteArrayOf(),
            -649929897,
            -341371335,
            false
        )

        @JvmField
        val ARG_TYPE = STLnwi.STLnxa(
            611948257,
            1916406074,
            byteArrayOf(),
            -1592491280,
            false
        )

        /**
         * The callback is kept in a companion field shared by every instance, so calling show
         * again before a result arrives replaces the earlier listener and only the latest caller
         * is notified.
         */
        fun show(
            fragmentManager: FragmentManager,
            type: ShinhanCertPinAuthArgs,
            callback: (ShinhanCertPinAuthResult) -> Unit
        ) {
            resultCallback = callback
            ShinhanCertPinAuthFragment().apply {
                arguments = bundleOf(
                    STLnwi.STLnxc(byteArrayOf(), 1582583605, 140604215, -954196169, -1357409592, false) to type
                )
            }.show(
                fragmentManager,
                STLnwi.STLnxe(229877377, 1980507149, byteArrayOf(), 1788441789, 1021785118, false)
            )
        }

        // Shared result listener; reset to a no-op after each delivered result.
        private var resultCallback: ((ShinhanCertPinAuthResult) -> Unit) = {}
    }

    /**
     * Built by ShinhanCertAuthViewModelFactory and returned to the base class through
     * getBaseViewModels.
     */
    private val viewModel: ShinhanCertPinAuthViewModel by viewModels { ShinhanCertAuthViewModelFactory }

    /**
     * Assigned only in onInitView after the args are read. showCloseConfirmDialog and the Done
     * branch of handleInput read it, so they rely on onInitView having got past its early return.
     */
    private lateinit var registrationState: ShinhanCertPinAuthArgs

    private var keypadEndpoint: LanteNiaEndpoint = LanteNiaEndpoint.SHINHAN_CERT

    /**
     * Looked up in childFragmentManager on every access rather than cached, so it is null until
     * the keypad is attached. The safe calls below then do nothing.
     */
    private val lanteNiaControl: LanteNiaClientFragment?
        get() = LanteNiaClientFragment.find(childFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the full-screen theme is already set when the dialog window is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_SuperSol_FullDialog)
    }

    override fun onCollectUiState() {
        FlowCollectHelper.collect(
            viewModel.errorMessage,
            this,
            FlowCollector<TextSpec> { displayMessage ->
                val context = requireContext()
                // Each TextSpec is resolved to a plain string against the current context and
                // handed to speakErrorMessage.
                speakErrorMessage(TextFactory.resolveString(displayMessage, context))
            }
        )
    }

    override fun onCollectUiEvent() {
        FlowCollectHelper.collect(
            viewModel.uiEvent,
            this,
            FlowCollector<ShinhanCertPinAuthUi> { event ->
                when (event) {
                    is ShinhanCertPinAuthUi.Success -> sendResultWithDismiss(
                        ShinhanCertPinAuthResult.Success(
                            event.pinEncrypted,
                            event.simpleToken,
                            event.patternSAuthSimpleToken
                        )
                    )

                    is ShinhanCertPinAuthUi.Failure -> sendResultWithDismiss(ShinhanCertPinAuthResult.Failure(event.message))

                    is ShinhanCertPinAuthUi.LockAuth -> sendResultWithDismiss(ShinhanCertPinAuthResult.LockAuth)

                    // Cancel, ResetKeypad and CloseConfirm are matched as singletons, while the
                    // other events carry data and are matched by type.
                    ShinhanCertPinAuthUi.Cancel -> sendResultWithDismiss(ShinhanCertPinAuthResult.Cancel)

                    ShinhanCertPinAuthUi.ResetKeypad -> lanteNiaControl?.resetInput()

                    ShinhanCertPinAuthUi.CloseConfirm -> showCloseConfirmDialog()

                    is ShinhanCertPinAuthUi.WrongPinNumber -> {
                        // A wrong PIN keeps the dialog open: the message goes into the error label
                        // and the keypad is cleared so all six digits must be entered again.
                        applyLabel(binding.errorMessage, event.message)
                        lanteNiaControl?.resetInput()
                    }
                }
            }
        )
    }

    /**
     * Receives every keypad callback. InputChanged passes only the current length, and Done passes
     * the encrypted PIN together with registrationState so the view model knows which operation to
     * run. FatalError cancels through the view model once its dialog finishes, and any other
     * result type is ignored.
     */
    private fun handleInput(result: LanteNiaInputResult) {
        when (result) {
            is LanteNiaInputResult.InputChanged -> {
                viewModel.setInputChanged(result.inputLength)
            }

            is LanteNiaInputResult.Done -> {
                viewModel.performInput(result.encryptedData, registrationState)
            }

            is LanteNiaInputResult.FatalError -> {
                showLanteNiaFatalErrorDialog(
                    childFragmentManager,
                    result
                ) {
                    viewModel.performCancel()
                }
            }

            is LanteNiaInputResult.InputError -> {
                viewModel.setInputError(result)
            }

            else -> Unit
        }
    }

    /**
     * The callback is reset to a no-op right after it runs, so a second terminal event arriving
     * before the dismissal completes cannot report a result twice.
     */
    private fun sendResultWithDismiss(result: ShinhanCertPinAuthResult) {
        resultCallback(result)
        resultCallback = {}
        dismiss()
    }

    /**
     * Only the SIGN_UP action gets its own head title. Every other args case falls back to the
     * registration head title.
     */
    private fun setHeadTitle(type: ShinhanCertPinAuthArgs) {
        binding.headTitleText = getString(
            when (type) {
                is ShinhanCertPinAuthArgs.Auth -> when (type.action) {
                    ShinhanCertPinAuthArgs.Auth.Action.DEFAULT -> R.string.pin_registration_head_title
                    ShinhanCertPinAuthArgs.Auth.Action.SIGN_UP -> R.string.pin_auth_for_sign_up_head_title
                }

                is ShinhanCertPinAuthArgs.Unregister,
                is ShinhanCertPinAuthArgs.RegisterPattern,
                is ShinhanCertPinAuthArgs.RegisterBio,
                is ShinhanCertPinAuthArgs.RecoverPattern,
                is ShinhanCertPinAuthArgs.RecoverPatternAndBio -> R.string.pin_registration_head_title
            }
        )
    }

    /**
     * RegisterPattern and RecoverPattern share a title string, and Unregister reuses the default
     * Auth first-step title.
     */
    private fun setTitle(type: ShinhanCertPinAuthArgs) {
        binding.titleText.setText(
            when (type) {
                is ShinhanCertPinAuthArgs.Auth -> when (type.action) {
                    ShinhanCertPinAuthArgs.Auth.Action.DEFAULT -> R.string.pin_registration_first_title
                    ShinhanCertPinAuthArgs.Auth.Action.SIGN_UP -> R.string.pin_auth_for_sign_up_title
                }

                is ShinhanCertPinAuthArgs.Unregister -> R.string.pin_registration_first_title
                is ShinhanCertPinAuthArgs.RegisterPattern -> R.string.pin_auth_register_pattern_title
                is ShinhanCertPinAuthArgs.RegisterBio -> R.string.pin_auth_register_bio_title
                is ShinhanCertPinAuthArgs.RecoverPattern -> R.string.pin_auth_register_pattern_title
                is ShinhanCertPinAuthArgs.RecoverPatternAndBio -> R.string.pin_auth_register_pattern_bio_title
            }
        )
    }

    /**
     * Unregister skips the confirmation and cancels at once, returning before any dialog is built.
     * For every other case, cancellation happens only when the positive button is chosen, and the
     * negative button leaves PIN entry open.
     */
    private fun showCloseConfirmDialog() {
        val message =
            when (registrationState) {
                is ShinhanCertPinAuthArgs.Auth -> {
                    TextFactory.ofStrings(R.string.shinhan_cert_pin_auth_close_confirm_msg)
                }

                is ShinhanCertPinAuthArgs.RegisterPattern -> {
                    TextFactory.ofStrings(R.string.pattern_registration_close_confirm_msg)
                }

                is ShinhanCertPinAuthArgs.RegisterBio -> {
                    TextFactory.ofStrings(R.string.biometrics_registration_close_confirm_msg)
                }

                is ShinhanCertPinAuthArgs.Unregister -> {
                    viewModel.performCancel()
                    return
                }

                is ShinhanCertPinAuthArgs.RecoverPattern -> {
                    TextFactory.ofStrings(R.string.pattern_recover_close_confirm_msg)
                }

                is ShinhanCertPinAuthArgs.RecoverPatternAndBio -> {
                    TextFactory.ofStrings(R.string.pattern_recover_close_confirm_msg)
                }
            }

        // cancelable = false means the alert cannot be dismissed by back or outside touch, so the
        // user must pick one of the two labels.
        AlertDialogFragment.show(
            childFragmentManager,
            message = message,
            cancelable = false,
            negativeLabel = TextFactory.ofStrings(R.string.registration_close_confirm_negative_label),
            positiveLabel = TextFactory.ofStrings(R.string.registration_close_confirm_positive_label)
        ) { result ->
            if (result == AlertDialogResult.POSITIVE) {
                viewModel.performCancel()
            }
        }
    }

    private fun speakErrorMessage(displayMessage: String) {
        // Empty resolved messages are skipped, so clearing the error produces no speech.
        if (displayMessage.length > 0) {
            TextFactory.speak(requireContext(), displayMessage)
        }
    }

    override fun getBaseViewModels(): Array<BaseViewModel> {
        return arrayOf(viewModel)
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentShinhancertPinAuthBinding {
        return FragmentShinhancertPinAuthBinding::inflate
    }

    /**
     * Returns true for every instance so the base class treats this PIN screen as secure.
     */
    override fun isSecureScreen(): Boolean = true

    /**
     * When the args are missing, a Failure is delivered and the dialog dismissed before
     * registrationState is set or the keypad is attached.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        val type = arguments?.getParcelable<ShinhanCertPinAuthArgs>(
            ARG_TYPE
        ) ?: return sendResultWithDismiss(
            ShinhanCertPinAuthResult.Failure(
                STLnwi.STLnxe(-341708655, 25483165, byteArrayOf(), 231605013, 284408496, false)
            )
        )
        this.registrationState = type
        Timber.d("ShinhanCertPinAuthFragment onInitView, type = $registrationState")
        (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(
            this@ShinhanCertPinAuthFragment
        ) {
            // Back presses are routed to the view model instead of dismissing directly. Closing
            // then happens only through the events it emits, such as CloseConfirm or Cancel.
            viewModel.onCloseClick()
        }
        binding.model = viewModel
        // Setting minInputLength and maxInputLength both to 6 means Done fires only for exactly
        // six digits. Input is numeric, SE2E-encrypted and not validity-checked, and it uses the
        // same endpoint that is passed to viewModel.start.
        LanteNiaClientFragment.attachTo(
            childFragmentManager,
            binding.keypadContainer.id,
            LanteNiaClientFragmentArgs(
                inputType = LanteNiaInputType.NUM,
                minInputLength = 6,
                maxInputLength = 6,
                encryptType = LanteNiaEncryptType.SE2E,
                isNumValidCheck = false,
                endpoint = keypadEndpoint
            ),
            ::handleInput
        )
        setHeadTitle(registrationState)
        setTitle(registrationState)
        // Started last, once the keypad and titles are in place, with the same endpoint the keypad
        // was configured for.
        viewModel.start(keypadEndpoint)
    }
}
