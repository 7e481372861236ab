/*
 * Drives a pattern-login screen. Input from the pattern client goes through handleInput to this
 * screen's own view model. That view model answers with UI events and error messages, which this
 * fragment turns into pattern resets, dialogs and spoken messages. A successful login result, and
 * a cancel on back press, are passed to the activity-scoped LoginViewModel. The ResetPattern and
 * HidePattern branches use the lateinit patternPresenter, which is assigned only in onInitView, so
 * they depend on events arriving after that has run.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selrilia.domain.model.LanteNiaEndpoint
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
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClient
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClientState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import com.selrilia.supersol.presentation.databinding.FragmentSauthPatternLoginBinding
import unnamed.JsonHelper
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthResult as RecoverEvent
import unnamed.ResourceStrings
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import unnamed.SplunkLogger
import unnamed.StringDecoder
import unnamed.speakMessage
import unnamed.collectEachLifecycle

@AndroidEntryPoint
class SAuthPatternLoginFragment : Hilt_SAuthPatternLoginFragment<FragmentSauthPatternLoginBinding>() {
    /**
     * Assigned only in onInitView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var patternPresenter: SAuthPatternClient

    /**
     * Scoped to the activity, so setLoginResult and refreshLogin reach a view model shared beyond
     * this fragment, unlike the fragment-scoped viewModel below.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val viewModel: SAuthPatternLoginViewModel by viewModels()

    /**
     * Fixed value, passed once to viewModel.start during view setup.
     */
    private val keypadEndpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * Only the fragment's own view model is handed to the base class; loginViewModel is not.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSauthPatternLoginBinding = FragmentSauthPatternLoginBinding::inflate

    override fun onCollectUiEvent() {
        // Collected against the view lifecycle, and only Success is forwarded; every other result
        // event is dropped here.
        viewModel.loginResultEvent.collectEachLifecycle(viewLifecycleOwner) { result ->
            if (result is SAuthPatternLoginResultEvent.Success) {
                loginViewModel.setLoginResult(result.result)
            }
        }

        // Bound to the fragment's lifecycle (this) rather than viewLifecycleOwner, unlike the
        // collector above.
        viewModel.uiEvent.collectEachLifecycle(this) { event: SAuthPatternLoginUiEvent ->
            when (event) {
                is SAuthPatternLoginUiEvent.ResetPattern -> {
                    if (event.isDelayReset) {
                        // delayReset is launched in the view's lifecycle scope, so a pending
                        // delayed reset is cancelled if the view is destroyed first.
                        viewLifecycleOwner.lifecycleScope.launch { patternPresenter.delayReset() }
                    } else {
                        patternPresenter.reset()
                    }
                }
                is SAuthPatternLoginUiEvent.ShowAutoAuthGuide -> {
                    AutoLoginGuideDialogFragment.show(childFragmentManager, event.onResult)
                }
                is SAuthPatternLoginUiEvent.Recover -> {
                    confirmRecover(event)
                }
                SAuthPatternLoginUiEvent.OtherLoginMethod -> {
                    OtherLoginTypeBottomSheetDialogFragment.show(childFragmentManager)
                }
                is SAuthPatternLoginUiEvent.ShowGoReRegisterFailDialog -> {
                    AlertDialogFragment.show(
                        childFragmentManager,
                        message = event.message,
                        positiveLabel = ResourceStrings.ofStrings(R.string.confirm_label),
                        onResult = event.onResult
                    )
                }
                is SAuthPatternLoginUiEvent.HidePattern -> {
                    patternPresenter.setHidePattern(event.isHide)
                }
            }
        }
    }

    /**
     * isRegisterPin picks the path. When true, PIN authentication runs as a RE_REGISTER process
     * followed by pattern registration. When false, a yes/no dialog is shown and a yes answer
     * navigates away with JSON parameters.
     */
    private fun confirmRecover(event: SAuthPatternLoginUiEvent.Recover) {
        if (event.isRegisterPin) {
            SAuthPinAuthFragment.show(
                childFragmentManager,
                args = SAuthPinArgs(
                    authProcess = AuthProcess(
                        from = AuthFrom.RE_REGISTER,
                        next = NextAfterAuth.REGISTER_PATTEN
                    )
                ),
                callback = {
                    when (it) {
                        is RecoverEvent.Success -> {
                            // On PIN success the confirmation dialog is shown first, then the
                            // shared login is refreshed; any non-Success result does nothing.
                            showLoginMethodReset()
                            loginViewModel.refreshLogin()
                        }
                        else -> {}
                    }
                }
            )
        } else {
            AlertDialogFragment.show(
                childFragmentManager,
                message = ResourceStrings.ofStrings(R.string.recover_shinhan_cert_confirm_msg),
                cancelable = true,
                positiveLabel = ResourceStrings.ofStrings(R.string.yes_label),
                negativeLabel = ResourceStrings.ofStrings(R.string.no_label),
                onResult = { result ->
                    if (result == AlertDialogResult.POSITIVE) {
                        // Runs only for a POSITIVE result; NEGATIVE or a cancelled dialog leaves
                        // the screen as it is.
                        navigateToSPlus(
                            menuId = StringDecoder.decode(568031728, -938744529, byteArrayOf(), 1999208296, false),
                            params = JSONObject().apply {
                                // Carries the event's reductionSignLoginContent under a key
                                // decoded at run time.
                                JsonHelper.put(
                                    this,
                                    StringDecoder.decode(1852999090, 1084753945, 401045386, byteArrayOf(), -963239314, false),
                                    event.reductionSignLoginContent
                                )
                                // autoLoginEnabled selects which of two decoded values is sent for
                                // this key.
                                JsonHelper.put(
                                    this,
                                    StringDecoder.decode(1905172725, byteArrayOf(), -493759326, 115537667, false),
                                    if (event.autoLoginEnabled) StringDecoder.decode(-1299414282, byteArrayOf(), 1425562787, 97632982, 2003877376, false)
                                    else StringDecoder.decode(byteArrayOf(-55), 1647868657, -53738321, false)
                                )
                            }
                        )
                    }
                }
            )
        }
    }

    /**
     * Not cancelable, and its result is ignored, so dismissing it has no further effect.
     */
    private fun showLoginMethodReset() {
        AlertDialogFragment.show(
            childFragmentManager,
            message = ResourceStrings.ofStrings(R.string.recover_shinhan_cert_success),
            cancelable = false,
            positiveLabel = ResourceStrings.ofStrings(R.string.ok_label),
            onResult = {}
        )
    }

    override fun onCollectUiState() {
        // Each error value is resolved to text with the fragment's context before being spoken.
        viewModel.errorMessage.collectEachLifecycle(this) { errorMessage ->
            speakErrorMessage(ResourceStrings.resolveString(errorMessage, requireContext()))
        }
    }

    private fun speakErrorMessage(displayMessage: String) {
        // Empty text is skipped, so an error that resolves to nothing produces no speech.
        if (displayMessage.isNotEmpty()) {
            speakMessage(requireContext(), displayMessage)
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.apply {
            // The header back button is hidden, so leaving the screen goes only through the system
            // back callback below.
            header.backButton.visibility = View.GONE

            header.titleView.text = StringDecoder.decode(-1961340836, byteArrayOf(), 2102990623, false)

            // The callback replaces the default back behaviour while the view lives; each press
            // reports a USER_CANCEL result instead of popping the fragment.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                loginViewModel.setLoginResult(LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL))
            }

            setViewModel(this@SAuthPatternLoginFragment.viewModel)

            // Every state the pattern view reports is routed to handleInput.
            patternPresenter = SAuthPatternClient(
                binding.sAuthPattern,
                onResult = ::handleInput
            )
            patternPresenter.initialize()

            // Started only after the pattern client is built and initialized, so events it
            // triggers can use patternPresenter.
            this@SAuthPatternLoginFragment.viewModel.start(keypadEndpoint)

            // Logs one event with two key/value pairs each time the view is set up.
            SplunkLogger.logEvent(
                StringDecoder.decode(1903442187, 2004697716, byteArrayOf(), 1354132928, -796426898, false),
                hashMapOf(
                    StringDecoder.decode(1298641292, byteArrayOf(), -1322199593, 1383249610, 21095194, false) to
                        StringDecoder.decode(1271175681, -1674997729, byteArrayOf(), false),
                    StringDecoder.decode(-1749661392, 1719960599, byteArrayOf(), false) to
                        StringDecoder.decode(-267192107, -348746766, -1915581629, byteArrayOf(), 455280316, false)
                )
            )
        }
    }

    /**
     * Completion passes the pattern and its length-error flag on for login. Progress reports the
     * current length. FatalError passes both messages on as an initialization failure.
     */
    internal fun handleInput(state: SAuthPatternClientState) {
        Timber.d("handleInput $state")
        when (state) {
            is SAuthPatternClientState.Complete -> {
                viewModel.performLogin(state.pattern, state.isLengthError)
            }
            is SAuthPatternClientState.Progress -> {
                viewModel.setInputChanged(state.length)
            }
            is SAuthPatternClientState.FatalError -> {
                viewModel.onInitPatternFailed(state.errorMsg, state.debugMsg)
            }
            // Cleared and Started need no action on this screen.
            SAuthPatternClientState.Cleared -> {

            }
            SAuthPatternClientState.Started -> {

            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment is created with no bundle.
         */
        fun newInstance() = SAuthPatternLoginFragment()
    }
}
