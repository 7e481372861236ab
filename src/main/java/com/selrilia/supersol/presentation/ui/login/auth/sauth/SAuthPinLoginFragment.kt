/*
 * Runs the PIN login screen: it embeds a LanteNiaClientFragment keypad for encrypted six-digit
 * numeric entry, passes each keypad result to SAuthPinLoginViewModel, and reports outcomes to the
 * activity-scoped LoginViewModel. Keypad results go through handleInput into the view model. The
 * view model's loginResultEvent, uiEvent, commonMessage and errorMessage streams are observed back
 * here to set the title, speak errors, reset the keypad or open dialogs. onInitView must assign
 * loginArgs before viewModel.start, because start receives them. Back presses end as a user
 * cancel, and the re-register and exit dialogs hand off through navigateToSPlus.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.common.bottomsheet.AlertBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.LoginViewModel
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideDialogFragment
import com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import timber.log.Timber
import unnamed.SplunkLogger
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import com.selrilia.supersol.presentation.databinding.FragmentSauthPinLoginBinding
import unnamed.LanteNiaClientFragmentArgs
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginUiEvent
import unnamed.speakMessage
import unnamed.StringDecoder
import com.selrilia.supersol.presentation.model.getString
import unnamed.observe
import unnamed.putNullableBoolean
import unnamed.toText

@AndroidEntryPoint
class SAuthPinLoginFragment : Hilt_SAuthPinLoginFragment<FragmentSauthPinLoginBinding>() {
    /**
     * Fragment-scoped, so its state is dropped with this fragment, while loginViewModel is shared
     * with the host activity and carries the final result beyond this screen.
     */
    private val viewModel: SAuthPinLoginViewModel by viewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Assigned at the start of onInitView; reading it any earlier throws because it is lateinit.
     */
    private lateinit var loginArgs: SAuthPinArgs

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSauthPinLoginBinding = FragmentSauthPinLoginBinding::inflate

    /**
     * Only the PIN view model is handed to the base class; loginViewModel is left out.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    /**
     * The keypad and viewModel.start both receive this endpoint, so input and verification use the
     * same target.
     */
    private val endpoint = LanteNiaEndpoint.SUPER_SOL

    override fun onInitView(savedInstanceState: Bundle?) {
        // When there are no arguments or nothing is stored under KEY_ARGS, default SAuthPinArgs
        // are used instead of failing.
        loginArgs = arguments?.getParcelable<SAuthPinArgs>(KEY_ARGS) ?: SAuthPinArgs()
        Timber.d("SAuthPinLoginFragment onInitView, type = $loginArgs")
        binding.header.apply {
            backButton.isVisible = false
            titleView.text = StringDecoder.decode(byteArrayOf(), 1814168826, -188287014, 1462726932, -103717549, false)
        }
        // The callback is tied to viewLifecycleOwner and is removed with the view. While active it
        // takes every back press, including the ones this fragment raises itself, and turns it
        // into a USER_CANCEL result.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            loginViewModel.setLoginResult(
                LoginResult.Cancel(reason = LoginResult.CancelReason.USER_CANCEL)
            )
        }
        binding.setModel(viewModel)
        // The keypad is added as a child fragment inside keypadContainer, which is why
        // getLanteNiaControl can find it in childFragmentManager later. Both length limits are 6,
        // and every keypad result is passed to handleInput.
        LanteNiaClientFragment.attachTo(
            childFragmentManager,
            containerId = binding.keypadContainer.id,
            LanteNiaClientFragmentArgs(
                inputType = LanteNiaInputType.NUM,
                minInputLength = 6,
                maxInputLength = 6,
                encryptType = LanteNiaEncryptType.SE2E,
                isNumValidCheck = false,
                endpoint = endpoint,
            )
        ) { result ->
            handleInput(result)
        }
        viewModel.start(
            endpoint = endpoint,
            args = loginArgs
        )

        // Sends a tagged log event each time the view is initialized.
        SplunkLogger.log(
            message = StringDecoder.decode(521204598, byteArrayOf(), -1673485128, -389417150, false),
            tags = hashMapOf(
                StringDecoder.decode(-1184806602, byteArrayOf(), 1901352172, 669910328, -1190265650, false) to
                    StringDecoder.decode(byteArrayOf(), -1479030216, -1452928229, 1501578208, 1681751262, false),
                StringDecoder.decode(747754543, 1397357842, byteArrayOf(), false) to
                    StringDecoder.decode(1980780981, 481531651, byteArrayOf(), false)
            )
        )
    }

    override fun onCollectUiEvent() {
        // Only Success results are forwarded to the shared LoginViewModel; any other result event
        // is ignored here.
        viewModel.loginResultEvent.observe(viewLifecycleOwner) { loginResult ->
            if (loginResult is SAuthPinLoginResultEvent.Success) {
                loginViewModel.setLoginResult(loginResult.result)
            }
        }
        viewModel.uiEvent.observe(this) { event ->
            if (event == SAuthPinLoginUiEvent.Cancel || event == SAuthPinLoginUiEvent.CloseConfirm) {
                // Cancel and CloseConfirm do not set a result directly: the back press is caught
                // by the callback from onInitView, which reports USER_CANCEL.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else if (event == SAuthPinLoginUiEvent.ResetKeypad) {
                // If no keypad fragment is found, the reset is skipped.
                getLanteNiaControl()?.resetInput()
            } else if (event is SAuthPinLoginUiEvent.ShowAutoAuthGuide) {
                val fm = childFragmentManager
                AutoLoginGuideDialogFragment.show(fm, event.onResult)
            } else if (event == SAuthPinLoginUiEvent.Forgot) {
                // Forgot and LockAuth use the same dialog; they differ in the message and in what
                // the negative button does.
                showReRegisterDialog(event, R.string.login_sauth_pin_re_register_pw_forgot_popup_msg)
            } else if (event == SAuthPinLoginUiEvent.LockAuth) {
                showReRegisterDialog(event, R.string.login_sauth_pin_re_register_pw_fail_popup_msg)
            } else if (event == SAuthPinLoginUiEvent.OtherLoginMethod) {
                val fm = childFragmentManager
                OtherLoginTypeBottomSheetDialogFragment.show(fm)
            }
        }
    }

    override fun onCollectUiState() {
        viewModel.commonMessage.observe(this) { state ->
            binding.titleText.text = state.text.getString(requireContext())
            binding.titleText.setTextColor(requireActivity().getColor(state.textColor))
        }
        viewModel.errorMessage.observe(this) { message ->
            speakErrorMessage(message.getString(requireContext()))
        }
    }

    /**
     * Blank messages are skipped, so an empty error state produces no speech.
     */
    private fun speakErrorMessage(displayMessage: String) {
        if (displayMessage.isNotEmpty()) {
            speakMessage(requireContext(), displayMessage)
        }
    }

    /**
     * The positive button goes to re-registration through navigateToSPlus with a one-field JSON
     * payload. The negative button just closes the sheet for Forgot, but for LockAuth it opens the
     * exit prompt.
     */
    private fun showReRegisterDialog(event: SAuthPinLoginUiEvent, message: Int) {
        AlertBottomSheetDialogFragment.Builder(childFragmentManager)
            .setTitle(R.string.shinhan_cert_registration_next_confirm_title.toText())
            .setMessage(message.toText())
            .setPositiveButton(R.string.shinhan_cert_registration_confirm_label.toText()) {
                navigateToSPlus(
                    StringDecoder.decode(188284421, 428005284, byteArrayOf(), 709709972, false),
                    JSONObject().apply {
                        // The stored boolean is true only when the decoded number is greater than
                        // zero.
                        putNullableBoolean(
                            StringDecoder.decode(734123699, 81533135, byteArrayOf(), 868837322, false),
                            // flag value is stored as an encoded number
                            StringDecoder.decode(-1446500811, 359739274, 1986556637, 38676859, byteArrayOf(43), false).toInt() > 0
                        )
                    }
                )
            }
            .setNegativeButton(R.string.shinhan_cert_registration_cancel_label.toText()) {
                if (event != SAuthPinLoginUiEvent.Forgot) {
                    showExitApp()
                }
            }
            .setCancelable(true)
            .show()
    }

    /**
     * Only the positive button navigates; any other outcome, including cancelling, leaves the user
     * on this screen.
     */
    private fun showExitApp() {
        AlertDialogFragment.show(
            childFragmentManager,
            message = StringDecoder.decode(-2108623466, 1349109652, byteArrayOf(), 1231740674, false).toText(),
            cancelable = true,
            positiveLabel = R.string.ok_label.toText()
        ) { button ->
            when (button) {
                AlertDialogResult.POSITIVE -> {
                    navigateToSPlus(
                        StringDecoder.decode(byteArrayOf(), -2120257985, -2066842292, -1391293882, -554051937, false)
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * Length changes and input errors go to the view model, and a completed entry sends
     * result.uniqueValue to performInput. A fatal error opens a dialog whose callback calls
     * performCancel. Any other result type is ignored.
     */
    private fun handleInput(result: LanteNiaInputResult) {
        when (result) {
            is LanteNiaInputResult.InputChanged -> {
                viewModel.setInputChanged(result.inputLength)
            }

            is LanteNiaInputResult.Done -> {
                viewModel.performInput(result.uniqueValue)
            }

            is LanteNiaInputResult.InputError -> {
                viewModel.setInputError(result)
            }

            is LanteNiaInputResult.FatalError -> {
                showLanteNiaFatalErrorDialog(
                    manager = childFragmentManager,
                    state = result
                ) { viewModel.performCancel() }
            }

            else -> Unit
        }
    }

    /**
     * Returns null when the keypad is not attached to childFragmentManager.
     */
    private fun getLanteNiaControl(): LanteNiaClientFragment? {
        return LanteNiaClientFragment.find(childFragmentManager)
    }

    companion object {
        @JvmField
        val KEY_ARGS: String = StringDecoder.decode(-44202599, 349155168, -1637695543, byteArrayOf(), false)

        /**
         * args may be null; if onInitView then finds nothing under KEY_ARGS, it falls back to
         * default SAuthPinArgs.
         */
        fun newInstance(args: SAuthPinArgs? = null) = SAuthPinLoginFragment().apply {
            arguments = bundleOf(
                StringDecoder.decode(-1166735587, byteArrayOf(), 1003699892, 1101255214, false) to args
            )
        }
    }
}
