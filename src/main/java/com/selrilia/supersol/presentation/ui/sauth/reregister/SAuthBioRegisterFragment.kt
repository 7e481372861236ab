/*
 * Shows a full-screen dialog that registers biometric sign-in and reports one outcome through a
 * callback stored in the companion object. show stores the callback and displays a new instance.
 * onInitView reads the arguments and builds an SAuthBioClient: its auth results go to the view
 * model, and its state changes come back to handleSAuthBioState. On every start, the device's
 * biometric state is checked. Ready starts the view model, and any other state shows a
 * not-enrolled alert. Each exit path invokes the callback and then nulls it, so a later dismissal
 * does not report a second time.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import timber.log.Timber
import unnamed.BioAuthClient
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioClient
import com.selrilia.supersol.presentation.databinding.FragmentSauthBioRegisterBinding
import com.selrilia.supersol.presentation.model.SAuthBioArgs
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterUiEvent
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterResult
import unnamed.StringDecoder
import unnamed.TextFactory
import unnamed.collectIn
import unnamed.SAuthViewModelFactories

class SAuthBioRegisterFragment : BaseDialogFragment<FragmentSauthBioRegisterBinding>() {
    /**
     * Scoped to this fragment and built by the shared factory. getBaseViewModels hands it to the
     * base class.
     */
    private val viewModel by viewModels<SAuthBioRegisterViewModel> { SAuthViewModelFactories.bioRegisterFactory }

    /**
     * Assigned in onInitView and read by handleSAuthBioState. If it is read before assignment,
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var type: SAuthBioArgs

    /**
     * Built in onInitView. startBio events call authenticate on it, so it must exist before the
     * view model emits them.
     */
    lateinit var bioAuthManager: SAuthBioClient

    companion object {
        val LOG_TAG = StringDecoder.decode(-385030246, -211561011, byteArrayOf(), 1086333521, -1820717311, false)
        val ARG_KEY = StringDecoder.decode(byteArrayOf(), -1519031860, 1284551640, false)

        /**
         * Lives in the companion object, so it outlives any single fragment instance. Calling show
         * again overwrites it.
         */
        private var resultCallback: ((SAuthRegisterResult) -> Unit)? = null

        /**
         * type may be null. onInitView falls back to a default SAuthBioArgs() when no parcelable
         * is read back.
         */
        fun newInstance(type: SAuthBioArgs? = null): SAuthBioRegisterFragment {
            return SAuthBioRegisterFragment().apply {
                arguments = bundleOf(
                    StringDecoder.decode(529695971, -555029638, -2067921723, 344164716, byteArrayOf(), false) to type
                )
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            type: SAuthBioArgs,
            function: (SAuthRegisterResult) -> Unit,
        ) {
            // Stored before the dialog is shown, so every result path that runs after show can
            // find it.
            resultCallback = function
            newInstance(type).show(
                fragmentManager,
                StringDecoder.decode(byteArrayOf(), 1334836779, -1630982695, -347968356, -1894531868, false)
            )
        }
    }

    override fun getBaseViewModels(): Array<BaseViewModel> {
        return arrayOf(viewModel)
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSauthBioRegisterBinding {
        return FragmentSauthBioRegisterBinding::inflate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as the lifecycle owner, so it is only active while the
        // fragment is started. Back presses open the cancel confirmation instead of closing the
        // dialog.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            Timber.e(StringDecoder.decode(byteArrayOf(), -674060908, 1003706530, false))
            showCancelDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than later.
        setStyle(STYLE_NORMAL, R.style.Theme_SuperSol_FullDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Any dismissal that happens before a result was reported counts as Success. After the
        // Cancel path nulls the callback and calls dismiss(), this listener finds null and reports
        // nothing.
        dialog?.setOnDismissListener {
            resultCallback?.invoke(SAuthRegisterResult.Success)
            resultCallback = null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Falls back to a default SAuthBioArgs when the arguments are missing or hold nothing
        // under ARG_KEY.
        type = arguments?.getParcelable<SAuthBioArgs>(ARG_KEY)
            ?: SAuthBioArgs()
        Timber.d("SAuthBioAuthFragment onInitView, type = $type")

        binding.header.apply {
            backButton.apply {
                isVisible = true
                setOnClickListener {
                    this@SAuthBioRegisterFragment.showCancelDialog()
                }
            }
            titleView.text = StringDecoder.decode(-1408619276, -61755570, byteArrayOf(), -405590602, 576970174, false)
        }

        binding.viewModel = viewModel

        // The first lambda forwards each auth result to the view model. The second routes each
        // biometric state through handleSAuthBioState, the same check that onStart uses.
        bioAuthManager = SAuthBioClient(
            this@SAuthBioRegisterFragment,
            SAuthBioClient.BioAuthType.SAUTH_BIO_REG,
            { viewModel.onBioAuthResult(it) },
            { handleSAuthBioState(it) }
        )
    }

    override fun onCollectUiState() { }

    override fun onCollectUiEvent() {
        with(viewModel) {
            // Tied to the view lifecycle, so collection stops when the view is destroyed.
            registerResultEvent.collectIn(viewLifecycleOwner) { status ->
                when (status) {
                    // Cancel and Success both report and close the dialog. Failure is ignored, so
                    // the dialog stays open.
                    SAuthRegisterResult.Cancel -> {
                        resultCallback?.invoke(status)
                        resultCallback = null
                        dismiss()
                    }

                    SAuthRegisterResult.Success -> {
                        resultCallback?.invoke(status)
                        resultCallback = null
                        dismiss()
                    }

                    is SAuthRegisterResult.Failure -> {}
                }
            }
            uiEvent.collectIn(viewLifecycleOwner) { resetAction ->
                when (resetAction) {
                    // Launches the biometric prompt. ResetInput does nothing here.
                    SAuthRegisterUiEvent.startBio -> { bioAuthManager.authenticate() }
                    is SAuthRegisterUiEvent.ResetInput -> { }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the state is re-checked after returning from another screen.
        // Each Ready result calls viewModel.start(type) again.
        handleSAuthBioState(BioAuthClient.resolveAuthResult(requireContext(), 1))
    }

    private fun handleSAuthBioState(event: SAuthBioState) {
        // Every state other than Ready is handled as biometrics not being enrolled.
        if (event == SAuthBioState.Ready) {
            viewModel.start(type)
        } else {
            showBioNotEnrolledDialog()
        }
    }

    private fun showBioNotEnrolledDialog() {
        AlertDialogFragment.show(
            manager = childFragmentManager,
            message = TextFactory.ofStrings(R.string.login_sauth_bio_not_enrolled_error_desc),
            cancelable = false,
            positiveLabel = TextFactory.ofStrings(R.string.confirm_label)
        ) {
            // The alert is not cancelable, so this confirm button is the only way out. It reports
            // Success and closes this dialog.
            resultCallback?.invoke(SAuthRegisterResult.Success)
            resultCallback = null
            dismiss()
        }
    }

    private fun showBioTooManyAttemptsLockedErrorDialog() {
        AlertDialogFragment.show(
            manager = childFragmentManager,
            message = TextFactory.ofStrings(R.string.login_sauth_bio_too_many_attempts_locked_error_desc),
            cancelable = false,
            positiveLabel = TextFactory.ofStrings(R.string.confirm_label)
        ) { }
    }

    private fun showCancelDialog() {
        AlertDialogFragment.show(
            manager = childFragmentManager,
            message = TextFactory.ofText(StringDecoder.decode(-64018207, 1061353699, byteArrayOf(), -1504493844, false)),
            cancelable = true,
            positiveLabel = TextFactory.ofStrings(R.string.ok_label),
            negativeLabel = TextFactory.ofStrings(R.string.cancel_label),
        ) {
            // Only the positive button closes the dialog. Because the alert is cancelable, the
            // negative button or a dismissal returns the user to registration with nothing
            // reported.
            if (it == AlertDialogResult.POSITIVE) {
                resultCallback?.invoke(SAuthRegisterResult.Success)
                resultCallback = null
                dismiss()
            }
        }
    }
}
