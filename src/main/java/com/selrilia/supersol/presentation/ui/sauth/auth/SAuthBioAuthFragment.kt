/*
 * Runs biometric authentication or registration in a full-screen dialog and reports one
 * SAuthBioAuthResult to a callback the caller supplies. show stores that callback in companion
 * state and shows a new instance; onInitView then reads the arguments, picks the biometric type
 * and builds SAuthBioClient. Both the client's state updates and the check in onStart go through
 * handleSAuthBioState, whose Ready case starts the view model. The view model's events either
 * drive the client and error dialogs or carry results back out. Back press, dialog dismissal and
 * forwarded results all end in callback, which invokes the stored callback and dismisses.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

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
import com.selrilia.supersol.presentation.model.SAuthBioUiType
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import timber.log.Timber
import com.selrilia.supersol.presentation.model.SAuthBioArgs
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthResult
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioLoginUiEvent
import unnamed.BioAuthClient
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioClient
import com.selrilia.supersol.presentation.databinding.FragmentSauthBioAuthBinding
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import unnamed.SplunkLogger
import unnamed.StringDecoder
import unnamed.collectErrorDialog
import unnamed.toTextValue

class SAuthBioAuthFragment : BaseDialogFragment<FragmentSauthBioAuthBinding>() {

    /**
     * Scoped to this fragment and built by SAuthBioAuthViewModelFactory.
     */
    private val viewModel: SAuthBioAuthViewModel by viewModels {
        SAuthBioAuthViewModelFactory
    }
    /**
     * Assigned in onInitView; the AuthBio event handler calls it, and reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bioAuthHelper: SAuthBioClient
    /**
     * Also assigned in onInitView and read again in onStart and in every result branch.
     */
    private lateinit var request: SAuthBioArgs

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so it is removed with the fragment.
        // While active it replaces default back handling and reports Cancel.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            Timber.d(StringDecoder.decode(1716344114, 957296314, 48500649, byteArrayOf(), -274226505, false))
            callback(SAuthBioAuthResult.Cancel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_SuperSol_FullDialog
        )
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSauthBioAuthBinding = FragmentSauthBioAuthBinding::inflate

    override fun onInitView(savedInstanceState: Bundle?) {
        // A missing bundle or missing parcel both fall back to a default SAuthBioArgs.
        request = arguments?.let {
            it.getParcelable<SAuthBioArgs>(ARG_KEY)
        } ?: SAuthBioArgs()

        Timber.d("SAuthBioAuthFragment onInitView, type = ${request}")
        binding.header.backButton.run {
            // The back button is visible only for the Auth type. The system back still reaches the
            // onAttach callback either way.
            isVisible =
                request.uiType == SAuthBioUiType.Auth
            setOnClickListener {
                // Goes through the dispatcher so the header button and system back share one
                // Cancel path.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        binding.descriptionText.text =
            StringDecoder.decode(byteArrayOf(), 1462473540, 9854175, -1188775923, false)

        binding.setViewModel(viewModel)

        // Auth maps to SAUTH_BIO_AUTH_V2, and every other uiType maps to SAUTH_BIO_REG.
        val bioType = if (request.uiType
            == SAuthBioUiType.Auth) {
            SAuthBioClient.BioAuthType.SAUTH_BIO_AUTH_V2
        } else {
            SAuthBioClient.BioAuthType.SAUTH_BIO_REG
        }
        // Biometric results go straight to the view model, while state changes share
        // handleSAuthBioState with onStart.
        bioAuthHelper = SAuthBioClient(
            this,
            bioType,
            viewModel::onBioAuthResult,
        ) { state ->
            this.handleSAuthBioState(state)
        }

        // Analytics parameters, logged once each time onInitView runs.
        val events = hashMapOf(
            StringDecoder.decode(939563022, byteArrayOf(), -753504960, false) to SCREEN_NAME,
            StringDecoder.decode(1429033235, 2029403258, byteArrayOf(), 1760243995, false) to
                StringDecoder.decode(-1539585977, 1918437853, -1763200296, byteArrayOf(), false)
        )
        SplunkLogger.instance.logEvent(
            name = StringDecoder.decode(1218860299, 1359222459, -295000475, 510908875, byteArrayOf(), false),
            params = events,
        )
    }

    /**
     * Runs on every start, so a Ready check result calls viewModel.start again with the same
     * request each time the fragment returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        // Check mode: 2 when authenticating, 1 otherwise
        val checkResult =
            BioAuthClient.resolveAuthResult(requireContext(), if (request.uiType == SAuthBioUiType.Auth) {
                2
            } else {
                1
            })
        handleSAuthBioState(checkResult)
    }

    override fun onCollectUiState() {
    }

    override fun onCollectUiEvent() {
        // Success, BioAuthSuccess and Failure are forwarded only when request.authProcess?.next is
        // FINISH. A null authProcess makes that comparison false, so those results are dropped and
        // the dialog stays open. SignSuccess is always forwarded, and Cancel is ignored.
        viewModel.authResultEvent.collectErrorDialog(viewLifecycleOwner) { it ->
            when (it) {
                is SAuthBioAuthResult.Success -> {
                    if (request.authProcess?.next == NextAfterAuth.FINISH) {
                        callback(it)
                    }
                }
                is SAuthBioAuthResult.BioAuthSuccess -> {
                    if (request.authProcess?.next == NextAfterAuth.FINISH) {
                        callback(it)
                    }
                }
                is SAuthBioAuthResult.SignSuccess -> {
                    callback(it)
                }
                is SAuthBioAuthResult.Failure -> {
                    if (request.authProcess?.next == NextAfterAuth.FINISH) {
                        // Forwards a new Failure that carries the same error.
                        callback(SAuthBioAuthResult.Failure(it.error))
                    }
                }
                SAuthBioAuthResult.Cancel -> {
                }
            }
        }

        // AuthBio starts the biometric prompt through the client, two events open error dialogs,
        // and any other event is ignored.
        viewModel.uiEvent.collectErrorDialog(viewLifecycleOwner) {
            when (it) {
                SAuthBioLoginUiEvent.AuthBio -> {
                    bioAuthHelper.authenticate()
                }
                SAuthBioLoginUiEvent.ShowBioBioTooManyAttemptsLockedErrorDialog -> {
                    showBioTooManyAttemptsLockedErrorDialog()
                }
                SAuthBioLoginUiEvent.ShowBioDataChangedErrorDialog -> {
                    showBioDataChangedErrorDialog()
                }
                else -> Unit
            }
        }
    }

    /**
     * Shared by the client's state listener and the onStart check. States other than these three
     * are ignored.
     */
    private fun handleSAuthBioState(state: SAuthBioState) {
        when (state) {
            SAuthBioState.Ready -> {
                viewModel.start(request)
            }

            SAuthBioState.FingerprintDataChanged -> {
                viewModel.onBioDataChanged()
            }

            SAuthBioState.NotEnrolled -> {
                showBioNotEnrolledDialog()
            }

            else -> Unit
        }
    }

    /**
     * Opened from the view model's data-changed event, on the child fragment manager so it sits
     * above this dialog without replacing it.
     */
    private fun showBioDataChangedErrorDialog() {
        AlertDialogFragment.show(
            manager = childFragmentManager,
            message = R.string.login_sauth_bio_data_changed_error_desc.toTextValue(),
            positiveLabel = R.string.yes_label.toTextValue(),
            negativeLabel = R.string.no_label.toTextValue(),
        ) { dialogResult ->
            // No action is taken for any result
            when (dialogResult) {
                AlertDialogResult.POSITIVE -> {}
                AlertDialogResult.NEGATIVE -> {}
                AlertDialogResult.CANCEL -> {}
            }
        }
    }

    /**
     * Shown directly from the NotEnrolled state without involving the view model; confirming
     * leaves this screen as it is.
     */
    private fun showBioNotEnrolledDialog() {
        AlertDialogFragment.show(
            manager = childFragmentManager,
            message = R.string.login_sauth_bio_not_enrolled_error_desc.toTextValue(),
            positiveLabel = R.string.confirm_label.toTextValue(),
        ) {
        }
    }

    /**
     * Opened by the view model's locked event; the empty handler leaves the flow where it is.
     */
    private fun showBioTooManyAttemptsLockedErrorDialog() {
        AlertDialogFragment.show(
            manager = childFragmentManager,
            message = R.string.login_sauth_bio_too_many_attempts_locked_error_desc.toTextValue(),
            positiveLabel = R.string.confirm_label.toTextValue(),
        ) {
        }
    }

    /**
     * Hands the view model to BaseDialogFragment.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any dismissal of the dialog reports Cancel through callback.
        dialog?.setOnDismissListener {
            callback(SAuthBioAuthResult.Cancel)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Clears pendingCallback before dismiss, so the dismiss listener's Cancel finds null. For
     * example, a SignSuccess reaches the caller, then the follow-up Cancel reaches no one, so each
     * show delivers at most one result.
     */
    private fun callback(result: SAuthBioAuthResult) {
        pendingCallback?.let {
            it(result)
        }
        pendingCallback = null
        dismiss()
    }

    companion object {
        @JvmField
        val SCREEN_NAME: String = StringDecoder.decode(-434382048, -1401474891, 171097107, byteArrayOf(), false)

        @JvmField
        val ARG_KEY: String = StringDecoder.decode(1639334947, 1518888556, 46788479, byteArrayOf(), false)

        /**
         * Companion state, shared by all instances: a second show overwrites the first callback.
         * It is not in the arguments bundle, so it is null after the process is recreated.
         */
        private var pendingCallback: ((SAuthBioAuthResult) -> Unit)? = null
        fun show(
            fragmentManager: FragmentManager,
            request: SAuthBioArgs,
            callback: (SAuthBioAuthResult) -> Unit
        ) {
            // The callback is stored before show is called, so it is already in place when the
            // dialog starts.
            newInstance(request).also {
                pendingCallback = callback
            }.show(fragmentManager, StringDecoder.decode(byteArrayOf(), 382164578, 1271211442, -399149485, false))
        }

        /**
         * A null request is allowed; onInitView then falls back to a default SAuthBioArgs.
         */
        fun newInstance(request: SAuthBioArgs? = null) = SAuthBioAuthFragment().apply {
            arguments = bundleOf(
                StringDecoder.decode(1003331274, byteArrayOf(), 1230595932, -1038085072, false) to request
            )
        }
    }
}
