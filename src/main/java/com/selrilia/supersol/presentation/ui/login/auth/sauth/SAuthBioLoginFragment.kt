/*
 * Runs a biometric login screen. Taps and lifecycle callbacks go to SAuthBioLoginViewModel, which
 * answers on its uiEvent flow, and this fragment turns those events into biometric prompts,
 * dialogs and navigation. Biometric readiness arrives two ways, from the client's state callback
 * and from a fresh check on every onStart. Both go through handleSAuthBioState, so a Ready state
 * starts the view model either way. The activity-scoped LoginViewModel links this screen to the
 * wider login flow: it supplies cert status results and receives the final login result or a
 * cancel.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.LoginViewModel
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideDialogFragment
import com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthFrom
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthFragment
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import unnamed.BioAuthClient
import com.selrilia.supersol.presentation.databinding.FragmentSauthBioLoginBinding
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthResult as RecoverEvent
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioClient
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import unnamed.STLnwi
import unnamed.SplunkLogger
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginUiEvent
import unnamed.bindFlow
import unnamed.logClickEvent
import unnamed.ofStrings
import unnamed.putNullableString

@AndroidEntryPoint
class SAuthBioLoginFragment :
        Hilt_SAuthBioLoginFragment<FragmentSauthBioLoginBinding>() {

    companion object {
        fun newInstance() =
                SAuthBioLoginFragment()
    }

    /**
     * Scoped to the activity, so the login result and the back-press cancel reach whoever hosts
     * the login flow rather than this fragment alone.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val viewModel: SAuthBioLoginViewModel by viewModels()
    /**
     * Built lazily, so the client exists only once an AuthBio event or state needs it. Auth
     * results go to the view model, and state changes come back through handleSAuthBioState.
     */
    private val sAuthBioClient: SAuthBioClient by lazy {
        SAuthBioClient(
                this,
                SAuthBioClient.BioAuthType.SAUTH_BIO_AUTH,
                { result -> viewModel.onBioAuthResult(result) },
                { event -> handleSAuthBioState(event) }
        )
    }

    /**
     * Takes one of two recovery paths: PIN re-registration followed by biometric registration, or
     * a confirmed jump to another screen carrying a JSON payload.
     */
    private fun confirmRecover(recover: SAuthBioLoginUiEvent.Recover) {
        if (recover.isRegisterPin) {
            // Marks this PIN check as coming from re-registration, with biometric registration as
            // the next step once it passes.
            val authProcess = AuthProcess(AuthFrom.RE_REGISTER, NextAfterAuth.REGISTER_BIO)

            SAuthPinAuthFragment.show(
                childFragmentManager,
                args = SAuthPinArgs(authProcess = authProcess)
            ) {
                // Only a successful PIN step leads on to the reset notice; any other outcome ends
                // the recovery with no further action.
                when (it) {
                    is RecoverEvent.Success -> {
                        showLoginMethodReset()
                    }
                    else -> Unit
                }
            }
        } else {
            // Without PIN registration the user must confirm first, and nothing is sent unless
            // they choose the positive button.
            AlertDialogFragment.show(
                childFragmentManager,
                message = R.string.recover_shinhan_cert_confirm_msg.ofStrings(),
                positiveLabel = R.string.yes_label.ofStrings(),
                negativeLabel = R.string.no_label.ofStrings()
            ) { result ->
                when (result) {
                    AlertDialogResult.POSITIVE -> {
                        navigateToSPlus(
                            STLnwi.STLnxa(449462967, 1277245706, byteArrayOf(), -2132093336, false),
                            JSONObject().apply {
                                // recover.reductionSignLoginContent is nullable, which is why the
                                // nullable-aware put is used instead of JSONObject.put.
                                putNullableString(
                                    STLnwi.STLnxc(byteArrayOf(), 1300403136, -689345603, -1612558953, -706017570, false),
                                    recover.reductionSignLoginContent
                                )
                                // The second value depends on recover.autoLoginEnabled, and one of
                                // the two constant strings is picked.
                                putNullableString(
                                    STLnwi.STLnwy(byteArrayOf(), -1283731856, 183632948, 842070031, false),
                                    if (recover.autoLoginEnabled) {
                                        STLnwi.STLnxa(1343363892, -2067608295, byteArrayOf(), 500232705, false)
                                    } else {
                                        STLnwi.STLnwv(byteArrayOf(-50), -1716803092, 573170460, false)
                                    }
                                )
                            }
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.header.apply {
            // The header back button is hidden, so leaving this screen goes only through the
            // system back callback below.
            backButton.isVisible = false
            titleView.text = STLnwi.STLnwv(ByteArray(0), 904782751, 1063327858, false)
        }
        // Bound to viewLifecycleOwner so the callback is removed with the view. Back is never
        // passed on to pop the screen; it reports a user cancel to the shared login view model
        // instead.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            loginViewModel.setLoginResult(
                LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL)
            )
        }
        // Lets the layout read the view model directly, which is why onCollectUiState has nothing
        // to collect.
        binding.setViewModel(viewModel)
        // The click is logged before it is forwarded, so it is recorded even if the view model
        // then does nothing with it.
        binding.authButton.setOnClickListener {
            logClickEvent(
                STLnwi.STLnxg(-949177782, -1849238953, 788261076, 1969707560, byteArrayOf(), false)
            )
            viewModel.onLoginClick()
        }

        // Sends one analytics event with two fixed parameters each time the view is set up.
        SplunkLogger.instance.logEvent(
            name = STLnwi.STLnxd(1696672835, byteArrayOf(), 1095028685, -2023108669, -1243416306, false),
            params = hashMapOf(
                STLnwi.STLnwx(856212614, -991756008, byteArrayOf(), false) to
                    STLnwi.STLnwx(-1221452197, -1782398377, byteArrayOf(), false),
                STLnwi.STLnww(1550151749, byteArrayOf(), -739327104, false) to
                    STLnwi.STLnxe(-754916630, 1385109910, byteArrayOf(), -2121604973, -1219243255, false)
            )
        )
    }

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSauthBioLoginBinding = FragmentSauthBioLoginBinding::inflate

    override fun onCollectUiState() {}

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so readiness is checked again when the user
        // returns, for example after changing biometric settings. The result goes through the same
        // handler as the client's callback.
        BioAuthClient.resolveAuthResult(requireContext(), 2)
            .let { handleSAuthBioState(it) }
    }

    override fun onCollectUiEvent() {
        // Each collector is tied to the view lifecycle, so events arriving while the view is gone
        // are not handled here.
        loginViewModel.shinhanCertStatusResult.bindFlow(viewLifecycleOwner) {
            viewModel.onShinhanCertStatusResultChanged(it)
        }
        viewModel.loginResultEvent.bindFlow(viewLifecycleOwner) {
            // Only Success is passed upward; any other result event is ignored by this fragment.
            if (it is SAuthBioLoginResultEvent.Success) {
                loginViewModel.setLoginResult(it.result)
            }
        }
        viewModel.uiEvent.bindFlow(viewLifecycleOwner) {
            when (it) {
                SAuthBioLoginUiEvent.AuthBio -> {
                    // Opens the biometric prompt, and its result comes back through the client's
                    // first callback into viewModel.onBioAuthResult.
                    sAuthBioClient.authenticate()
                }
                SAuthBioLoginUiEvent.OtherLoginMethod -> {
                    OtherLoginTypeBottomSheetDialogFragment.show(childFragmentManager)
                }
                is SAuthBioLoginUiEvent.ShowAutoAuthGuide -> {
                    // The dialog's outcome goes straight to the callback the view model put in the
                    // event, so the view model decides what follows.
                    AutoLoginGuideDialogFragment.show(
                        childFragmentManager,
                        onResult = it.onResult
                    )
                }
                is SAuthBioLoginUiEvent.Recover ->
                    confirmRecover(it)
                is SAuthBioLoginUiEvent.ShowGoReRegisterFailDialog -> {
                    // Both the message and the result callback come from the event, and the dialog
                    // offers only a confirm button.
                    AlertDialogFragment.show(
                        childFragmentManager,
                        message = it.message,
                        positiveLabel = R.string.confirm_label.ofStrings(),
                        onResult = it.onResult
                    )
                }

                SAuthBioLoginUiEvent.ShowBioDataChangedErrorDialog -> {
                    showBioDataChangedErrorDialog()
                }
                SAuthBioLoginUiEvent.ShowBioBioTooManyAttemptsLockedErrorDialog -> {
                    showBioTooManyAttemptsLockedErrorDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Maps biometric availability to an action. Ready starts the view model's flow, and changed
     * fingerprint data is passed on for the view model to decide. Missing enrollment is shown to
     * the user without involving the view model, and any other state is ignored.
     */
    internal fun handleSAuthBioState(state: SAuthBioState) {
        when (state) {
            SAuthBioState.Ready -> {
                viewModel.start()
            }
            SAuthBioState.FingerprintDataChanged -> {
                viewModel.onBioDataChanged()
            }
            SAuthBioState.NotEnrolled -> {
                // Only informs the user; the view model is never started in this case, so login
                // stays idle until a later onStart reports Ready.
                showBioNotEnrolledDialog()
            }
            else -> Unit
        }
    }

    private fun showBioDataChangedErrorDialog() {
        AlertDialogFragment.show(
            childFragmentManager,
            message = R.string.login_sauth_bio_data_changed_error_desc.ofStrings(),
            positiveLabel = R.string.yes_label.ofStrings(),
            negativeLabel = R.string.no_label.ofStrings()
        ) { result ->
            when (result) {
                AlertDialogResult.POSITIVE -> {
                    // Agreeing leads to biometric re-registration; declining or dismissing leaves
                    // the screen as it was.
                    viewModel.onRegisterBioClick()
                }
                else -> Unit
            }
        }
    }

    private fun showBioNotEnrolledDialog() {
        AlertDialogFragment.show(
            childFragmentManager,
            message = R.string.login_sauth_bio_not_enrolled_error_desc.ofStrings(),
            positiveLabel = R.string.confirm_label.ofStrings()
        ) {}
    }

    private fun showBioTooManyAttemptsLockedErrorDialog() {
        AlertDialogFragment.show(
            childFragmentManager,
            message = R.string.login_sauth_bio_too_many_attempts_locked_error_desc.ofStrings(),
            positiveLabel = R.string.confirm_label.ofStrings()
        ) {}
    }

    /**
     * Shown after a successful PIN re-registration. Once the user dismisses it, the shared login
     * view model is asked to refresh the login.
     */
    private fun showLoginMethodReset() {
        AlertDialogFragment.show(
            childFragmentManager,
            message = R.string.recover_shinhan_cert_success.ofStrings(),
            positiveLabel = R.string.ok_label.ofStrings()
        ) {
            loginViewModel.refreshLogin()
        }
    }

}
