package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.databinding.FragmentShinhanCertBioAuthBinding
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import com.selrilia.supersol.presentation.model.ShinhanCertAuthArgs
import com.selrilia.supersol.presentation.model.ShinhanCertAuthResult
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideDialogFragment
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioClient
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioResult
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import com.selrilia.supersol.presentation.ui.sauth.bio.toAlertMessage
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import timber.log.Timber
import unnamed.BioAuthClient
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus
import unnamed.TextFactory
import unnamed.collectFlow

/**
 * The certificate's biometric login or verification (by its [ShinhanCertAuthArgs]): the biometric
 * prompt gives the unique value that [ShinhanCertBioAuthViewModel] turns into the certificate's
 * simple token; the login itself completes through the global events. The caller gets a
 * [ShinhanCertAuthResult].
 */
class ShinhanCertBioAuthFragment : BaseDialogFragment<FragmentShinhanCertBioAuthBinding>() {

    companion object {
        private const val ARGS_KEY = ""

        private var onResultCallback: ((ShinhanCertAuthResult) -> Unit)? = null

        fun show(
            manager: FragmentManager,
            authArgs: ShinhanCertAuthArgs,
            function: (ShinhanCertAuthResult) -> Unit
        ) {
            onResultCallback = function
            ShinhanCertBioAuthFragment().apply {
                arguments = bundleOf(ARGS_KEY to authArgs)
            }.showAllowingStateLoss(manager, ShinhanCertBioAuthFragment::class.java.simpleName)
        }
    }

    private val args: ShinhanCertAuthArgs by lazy {
        requireNotNull(arguments?.getParcelable<ShinhanCertAuthArgs>(ARGS_KEY))
    }

    private val viewModel: ShinhanCertBioAuthViewModel by viewModels { ShinhanCertAuthViewModelFactory }

    private val bioClient by lazy {
        SAuthBioClient(this, SAuthBioClient.BioAuthType.SHINHAN_BIO_AUTH, ::handleBioResult, ::handleBioState)
    }

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    override fun getBindingInflater(): (LayoutInflater) -> FragmentShinhanCertBioAuthBinding =
        FragmentShinhanCertBioAuthBinding::inflate

    override fun isSecureScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_SuperSol_FullDialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResultWithDismiss(ShinhanCertAuthResult.Cancel())
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.header.backButton.setOnClickListener {
            sendResultWithDismiss(ShinhanCertAuthResult.Cancel())
        }
        binding.setViewModel(viewModel)
    }

    override fun onStart() {
        super.onStart()
        handleBioState(BioAuthClient.resolveAuthResult(requireContext(), SAuthBioClient.BioAuthType.SHINHAN_BIO_AUTH.authMode))
    }

    override fun onCollectUiState() {}

    override fun onCollectUiEvent() {
        viewModel.uiEvent.collectFlow(this) { event ->
            Timber.d("received uiEvent $event")
            when (event) {
                is ShinhanCertBioAuthUiEvent.Success -> sendResult(
                    ShinhanCertAuthResult.Success(event.simpleToken, viewModel.autoLoginChecked.value)
                )
                is ShinhanCertBioAuthUiEvent.Failure -> showFatalErrorDialog(event.displayMessage, event.devMessage)
                ShinhanCertBioAuthUiEvent.AuthBio -> bioClient.authenticate()
                ShinhanCertBioAuthUiEvent.NotRegistered -> sendResultWithDismiss(ShinhanCertAuthResult.NotRegistered)
                ShinhanCertBioAuthUiEvent.Recover -> confirmRecover()
                ShinhanCertBioAuthUiEvent.OtherLoginMethod,
                ShinhanCertBioAuthUiEvent.Cancel -> sendResultWithDismiss(ShinhanCertAuthResult.Cancel())
                ShinhanCertBioAuthUiEvent.Done -> sendResultWithDismiss(ShinhanCertAuthResult.Done)
                is ShinhanCertBioAuthUiEvent.ShowAutoAuthGuide ->
                    AutoLoginGuideDialogFragment.show(childFragmentManager, event.onResult)
            }
        }
        ShinhanCertGlobalEventBus.shinhanCertGlobalEvents.collectFlow(viewLifecycleOwner) {
            Timber.d("received globalEvent $it")
            hideLoading()
            when (it) {
                is ShinhanCertGlobalEvent.CompleteLogin -> if (args.actionType == ShinhanCertAuthActionType.LOGIN) {
                    viewModel.handleCompleteLogin(it)
                }
                is ShinhanCertGlobalEvent.Error -> viewModel.handleError(it)
                ShinhanCertGlobalEvent.AuthVerificationDone -> if (args.actionType == ShinhanCertAuthActionType.VERIFICATION) {
                    viewModel.onAuthVerificationDone()
                }
                else -> Unit
            }
        }
    }

    private fun handleBioState(state: SAuthBioState) {
        when (state) {
            SAuthBioState.Ready -> viewModel.start(args.actionType)
            SAuthBioState.FingerprintDataChanged -> sendResultWithDismiss(ShinhanCertAuthResult.BioChangedStatus)
            else -> {
                val message = state.toAlertMessage() ?: return
                AlertDialogFragment.show(
                    childFragmentManager,
                    message = message,
                    cancelable = false,
                    positiveLabel = TextFactory.ofStrings(R.string.ok_label),
                    onResult = { sendResultWithDismiss(ShinhanCertAuthResult.Cancel()) }
                )
            }
        }
    }

    private fun handleBioResult(result: SAuthBioResult) {
        Timber.d("handleBioResult $result")
        when (result) {
            is SAuthBioResult.Success -> viewModel.performAuth(result.uniqueValue)
            is SAuthBioResult.TooManyAttempts -> AlertDialogFragment.show(
                childFragmentManager,
                message = TextFactory.ofStrings(R.string.login_sauth_bio_too_many_attempts_locked_error_desc),
                positiveLabel = TextFactory.ofStrings(R.string.ok_label),
                onResult = {}
            )
            SAuthBioResult.AuthFail -> Unit
        }
    }

    private fun confirmRecover() {
        AlertDialogFragment.show(
            childFragmentManager,
            message = TextFactory.ofStrings(R.string.recover_shinhan_cert_confirm_msg),
            positiveLabel = TextFactory.ofStrings(R.string.yes_label),
            negativeLabel = TextFactory.ofStrings(R.string.no_label),
            onResult = {
                if (it == AlertDialogResult.POSITIVE) {
                    sendResultWithDismiss(ShinhanCertAuthResult.NotRegistered)
                }
            }
        )
    }

    private fun showFatalErrorDialog(message: UiText, devMessage: String) {
        AlertDialogFragment.show(
            childFragmentManager,
            message = message,
            cancelable = false,
            positiveLabel = TextFactory.ofStrings(R.string.ok_label),
            onResult = { sendResultWithDismiss(ShinhanCertAuthResult.Cancel(devMessage)) }
        )
    }

    private fun sendResult(result: ShinhanCertAuthResult) {
        onResultCallback?.invoke(result)
    }

    private fun sendResultWithDismiss(result: ShinhanCertAuthResult) {
        onResultCallback?.invoke(result)
        onResultCallback = null
        dismissAllowingStateLoss()
    }
}
