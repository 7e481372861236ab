/*
 * Shows a full-screen secure dialog that checks the user's drawn pattern and reports the outcome
 * as a ShinhanCertAuthResult through a callback kept in the companion object. Pattern input goes
 * from SAuthPatternClient into handleInput, which passes finished patterns and progress to the
 * view model. The view model replies on uiEvent, and onCollectUiEvent turns each event into a
 * result, an alert or a pattern reset. Events from ShinhanCertGlobalEventBus go back to the view
 * model only when they match the action type in the arguments. Callers use show so that the
 * callback and the arguments bundle are set before the dialog starts.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideDialogFragment
import timber.log.Timber
import com.selrilia.supersol.presentation.model.ShinhanCertAuthArgs
import unnamed.Dispatcher
import unnamed.FlowUtils
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus
import com.selrilia.supersol.presentation.model.ShinhanCertAuthResult
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClientState
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClient
import com.selrilia.supersol.presentation.databinding.FragmentShinhanCertPatternAuthBinding
import unnamed.StringDecoder
import unnamed.TextFactory
import unnamed.TextSpec
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthUiEvent

class ShinhanCertPatternAuthFragment : BaseDialogFragment<FragmentShinhanCertPatternAuthBinding>() {

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.STLnxf(-1737133372, 1357766835, 1286021893, byteArrayOf(), -1628283826, false)
        @JvmField
        val TAG = StringDecoder.STLnwz(1890492349, byteArrayOf(), -488280214, 758118022, false)

        /**
         * Held in the companion, so every instance shares it. A second call to show replaces the
         * callback of any dialog still open. sendResultWithDismiss sets it to null, so later
         * results from that instance reach no one.
         */
        @JvmField
        var onResultCallback: ((ShinhanCertAuthResult) -> Unit)? = null

        fun show(
            manager: FragmentManager,
            authArgs: ShinhanCertAuthArgs,
            function: (ShinhanCertAuthResult) -> Unit
        ) {
            Dispatcher.dispatch(
                Timber.Forest,
                Dispatcher.DEBUG_ID,
                arrayOf<Any?>(
                    StringDecoder.STLnxa(1562259255, 309307172, byteArrayOf(), 471004794, false),
                    arrayOf<Any?>(StringDecoder.STLnxg(-243980035, -1989575179, -1149581453, 371163163, byteArrayOf(), false))
                )
            )
            // Set before the fragment is created, so even a cancel right after the dialog appears
            // reaches this function.
            onResultCallback = function
            val fragment = ShinhanCertPatternAuthFragment()
            // The Bundle built from this pair becomes the fragment arguments, which args reads
            // back by key.
            val pairs = arrayOf(
                Dispatcher.dispatch(null, Dispatcher.PairFactoryTag, arrayOf<Any?>(StringDecoder.STLnxg(-1958297134, -2083860562, -207331189, 692529308, byteArrayOf(), false), authArgs)) as Pair<*, *>
            )
            fragment.setArguments(
                Dispatcher.dispatch(null, Dispatcher.BUNDLE_ID, arrayOf<Any?>(pairs)) as Bundle
            )
            fragment.showAllowingStateLoss(manager, StringDecoder.STLnxa(1562259255, 309307172, byteArrayOf(), 471004794, false))
        }
    }

    /**
     * Resolved on first access, in onInitView or a global event. If the arguments or the entry are
     * missing, that first access throws IllegalArgumentException.
     */
    private val args: ShinhanCertAuthArgs by lazy {
        arguments?.getParcelable<ShinhanCertAuthArgs>(StringDecoder.STLnxf(-916374320, 411244446, -1608623137, byteArrayOf(), 1720086498, false))
            ?: throw IllegalArgumentException(
                StringDecoder.STLnxc(byteArrayOf(), 1408098594, 78291622, 1432405112, -1642470202, false)
            )
    }

    private val viewModel: ShinhanCertPatternAuthViewModel by viewModels {
        ShinhanCertAuthViewModelFactory
    }

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    /**
     * Created on first access, which is the initialize call in onInitView, so binding.sAuthPattern
     * is read only once the view is set up.
     */
    private val sAuthPatternClient by lazy {
        SAuthPatternClient(
            binding.sAuthPattern,
            ::handleInput
        )
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentShinhanCertPatternAuthBinding = FragmentShinhanCertPatternAuthBinding::inflate

    /**
     * Back or outside-touch cancellation is reported as a plain Cancel, and the callback is then
     * cleared.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResultWithDismiss(ShinhanCertAuthResult.Cancel())
    }

    override fun isSecureScreen(): Boolean = true

    override fun onCollectUiEvent() {
        // Collected with the fragment as lifecycle owner. Success goes through sendResult without
        // dismissing, so the dialog and the callback stay alive, and a later Done or Cancel still
        // reaches the caller. autoLoginEnabled takes the checkbox value at the moment of success.
        FlowUtils.collectWithLifecycle(viewModel.uiEvent, this) { event ->
            Timber.d("received uiEvent $event")
            when (event) {
                is ShinhanCertPatternAuthUiEvent.Success -> sendResult(
                    ShinhanCertAuthResult.Success(
                        simpleToken = event.simpleToken,
                        autoLoginEnabled = viewModel.autoLoginChecked.value
                    )
                )

                is ShinhanCertPatternAuthUiEvent.Failure -> showPatternFatalErrorDialog(
                    event.displayMessage,
                    event.devMessage
                )

                is ShinhanCertPatternAuthUiEvent.ResetPattern -> if (event.isDelayReset) sAuthPatternClient.delayReset() else sAuthPatternClient.reset()

                // The result is sent only after the user confirms in confirmRecover.
                ShinhanCertPatternAuthUiEvent.Recover -> confirmRecover()

                ShinhanCertPatternAuthUiEvent.Done -> sendResultWithDismiss(ShinhanCertAuthResult.Done)
                ShinhanCertPatternAuthUiEvent.Cancel -> sendResultWithDismiss(ShinhanCertAuthResult.Cancel())
                // Reported as a Cancel that carries a message, which lets the caller tell it apart
                // from a plain Cancel with no message.
                ShinhanCertPatternAuthUiEvent.OtherLoginMethod -> sendResultWithDismiss(
                    ShinhanCertAuthResult.Cancel(
                        message = StringDecoder.STLnxd(1438149502, byteArrayOf(), -1082400704, -705669950, 245171579, false)
                    )
                )

                ShinhanCertPatternAuthUiEvent.Disabled -> showPatternDisabledDialog()

                is ShinhanCertPatternAuthUiEvent.ShowAutoAuthGuide -> AutoLoginGuideDialogFragment.show(
                    childFragmentManager,
                    event.onResult
                )

                else -> {}
            }
        }
        // Collected with viewLifecycleOwner, unlike uiEvent above. hideLoading runs for every
        // global event, including ones that are then ignored.
        FlowUtils.collectWithLifecycle(ShinhanCertGlobalEventBus.shinhanCertGlobalEvents, viewLifecycleOwner) {
            Timber.d("received globalEvent $it")
            hideLoading()
            when (it) {
                is ShinhanCertGlobalEvent.CompleteLogin -> {
                    // A login completion is handled only when this dialog was opened for LOGIN.
                    // Otherwise it is dropped, but loading is still hidden.
                    if (args.actionType == ShinhanCertAuthActionType.LOGIN) {
                        viewModel.handleCompleteLogin(completeLogin = it)
                    }
                }
                is ShinhanCertGlobalEvent.Error -> {
                    // Errors are forwarded whatever the action type is.
                    viewModel.handleError(it)
                }
                ShinhanCertGlobalEvent.AuthVerificationDone -> {
                    // Verification completion is handled only for the VERIFICATION action type.
                    if (args.actionType == ShinhanCertAuthActionType.VERIFICATION) {
                        viewModel.onAuthVerificationDone()
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onCollectUiState() {
        // Each error message is resolved to a string with the current context. An empty result is
        // skipped in speakErrorMessage.
        FlowUtils.collectWithLifecycle(viewModel.errorMessage, this) {
            val context = requireContext()
            speakErrorMessage(TextFactory.resolveString(it, context))
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.header.backButton.setOnClickListener {
            sendResultWithDismiss(ShinhanCertAuthResult.Cancel())
        }

        binding.viewModel = viewModel

        // The pattern client is set up before viewModel.start begins the flow for the action type.
        sAuthPatternClient.initialize()

        viewModel.start(args.actionType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(STYLE_NORMAL, com.selrilia.supersol.presentation.R.style.Theme_SuperSol_FullDialog)
    }

    /**
     * The view model decides what a Complete pattern means, including when isLengthError is set.
     * Progress passes only the current length. Started and Cleared need no action.
     */
    private fun handleInput(input: SAuthPatternClientState) {
        Timber.d("handleInput $input")
        when (input) {
            is SAuthPatternClientState.Complete -> viewModel.performAuth(input.pattern, input.isLengthError)
            is SAuthPatternClientState.Progress -> viewModel.setInputChanged(input.length)
            is SAuthPatternClientState.FatalError -> showPatternFatalErrorDialog(input.errorMsg, input.debugMsg)
            SAuthPatternClientState.Started -> Unit
            SAuthPatternClientState.Cleared -> Unit
        }
    }

    /**
     * Only a POSITIVE answer ends with NotRegistered. A negative answer or cancelling the alert
     * leaves the pattern dialog open.
     */
    private fun confirmRecover() {
        AlertDialogFragment.show(
            childFragmentManager,
            message = TextFactory.ofStrings(com.selrilia.supersol.presentation.R.string.recover_shinhan_cert_confirm_msg),
            cancelable = true,
            positiveLabel = TextFactory.ofStrings(com.selrilia.supersol.presentation.R.string.yes_label),
            negativeLabel = TextFactory.ofStrings(com.selrilia.supersol.presentation.R.string.no_label),
            onResult = {
                if (it == AlertDialogResult.POSITIVE) {
                    sendResultWithDismiss(ShinhanCertAuthResult.NotRegistered)
                }
            }
        )
    }

    private fun sendResult(result: ShinhanCertAuthResult) {
        onResultCallback?.invoke(result)
    }

    /**
     * The callback is invoked, then cleared, then the dialog is dismissed. If this runs a second
     * time, for example from onCancel after a back-button result, it invokes nothing.
     */
    private fun sendResultWithDismiss(result: ShinhanCertAuthResult) {
        onResultCallback?.invoke(result)
        onResultCallback = null
        dismiss()
    }

    private fun showPatternDisabledDialog() {
        // The alert cannot be cancelled, so the only way out is OK, which always ends with
        // NotRegistered.
        AlertDialogFragment.show(
            childFragmentManager,
            message = TextFactory.ofStrings(com.selrilia.supersol.presentation.R.string.login_sauth_pattern_disabled_error_desc),
            cancelable = false,
            positiveLabel = TextFactory.ofStrings(com.selrilia.supersol.presentation.R.string.ok_label),
            onResult = {
                sendResultWithDismiss(ShinhanCertAuthResult.NotRegistered)
            }
        )
    }

    private fun showPatternFatalErrorDialog(
        message: TextSpec,
        errorCode: String
    ) {
        // The alert cannot be cancelled. After OK, the error code becomes the message of the
        // Cancel result, so the caller receives it, not the text shown on screen.
        AlertDialogFragment.show(
            childFragmentManager,
            message = message,
            cancelable = false,
            positiveLabel = TextFactory.ofStrings(com.selrilia.supersol.presentation.R.string.ok_label),
            onResult = {
                sendResultWithDismiss(ShinhanCertAuthResult.Cancel(message = errorCode))
            }
        )
    }

    private fun speakErrorMessage(displayMessage: String) {
        // An empty string, such as a resolved message with no text, is never passed to the
        // dispatcher.
        if (displayMessage.length > 0) {
            Dispatcher.dispatch(null, Dispatcher.ToastTag, arrayOf<Any?>(requireContext(), displayMessage))
        }
    }
}
