/*
 * Shows a full-screen dialog where the user draws a pattern to register it. Drawn input goes from
 * SAuthPatternClient to handleInput, which passes finished patterns, progress and setup failures
 * to SAuthPatternRegisterViewModel. The view model's result events close the dialog on Success or
 * Cancel. Its UI events reset the pattern view, and its error messages are spoken through
 * Dispatcher. The caller's callback sits in the companion's onResultCallback, which show sets
 * before creating the fragment. Each path that reports a result invokes it and then sets it to
 * null, so later reports are no-ops until show is called again.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import timber.log.Timber
import unnamed.Dispatcher
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClient
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterUiEvent
import unnamed.ResourceStrings
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import unnamed.SAuthPatternRegisterFragmentBinding
import unnamed.SAuthViewModelFactories
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClientState
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterResult
import unnamed.StringDecoder
import unnamed.bind

/** 패턴 등록 DialogFragment */
class SAuthPatternRegisterFragment :
    BaseDialogFragment<SAuthPatternRegisterFragmentBinding>() {

    /** 전달 인자 */
    private lateinit var args: SAuthPatternArgs

    /**
     * The viewModels delegate resolves on first access, so this function can return the property
     * even though the property is declared further down.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    /** 바인딩 초기화자 반환 (DataBinding) */
    override fun getBindingInflater():
    (LayoutInflater) -> SAuthPatternRegisterFragmentBinding =
        SAuthPatternRegisterFragmentBinding::inflate

    /** 뷰모델 위임 */
    private val viewModel by viewModels<SAuthPatternRegisterViewModel> {
        // The view model is scoped to this fragment, so it outlives configuration changes but is
        // cleared when the fragment is destroyed.
        SAuthViewModelFactories.patternRegisterFactory
    }

    /** LanteNia Endpoint */
    private val endpoint = LanteNiaEndpoint.SUPER_SOL

    /** 페이지 초기화*/
    override fun onInitView(savedInstanceState: Bundle?) {
        //arguments
        args = arguments?.getParcelable<SAuthPatternArgs>(BUNDLE_ARGS) ?: SAuthPatternArgs()
        // If the arguments are missing or hold nothing under BUNDLE_ARGS, args is a
        // default-constructed SAuthPatternArgs, so start always gets a non-null value.
        Timber.d("SAuthPatternAuthFragment onInitView, type = $args")

        //toolbar
        binding.patternHelper.apply {
            backButton.visibility = View.VISIBLE
            backButton.setOnClickListener {
                // Routing through the activity's dispatcher reaches the callback registered in
                // onAttach, so the toolbar button asks for confirmation instead of closing at
                // once.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            titleView.text = StringDecoder.decode(527843335, 1540305153, byteArrayOf(), false)
        }

        //view model
        binding.viewModel = viewModel

        //setup keypad
        sAuthPatternClient.initialize()

        //start with registration
        viewModel.start(
            theEndpoint = endpoint,
            args = args,
        )
    }

    //================================================================================
    // Result Fetching
    //================================================================================

    /** 결과 수집 */
    override fun onCollectUiEvent() {
        // Register result event
        viewModel.registerResultEvent
            .bind(
                lifeOwner = viewLifecycleOwner,
            ) { status ->
                val handled = when (status) {
                    // Only Success and Cancel close the dialog; any other result leaves it open so
                    // the user can draw again.
                    SAuthRegisterResult.Success -> true

                    SAuthRegisterResult.Cancel -> true

                    else -> false
                }
                if (handled) {
                    // The callback is cleared before dismiss, so the dismiss listener's Cancel
                    // does nothing and the caller sees only this result.
                    onResultCallback?.invoke(status)
                    onResultCallback = null
                    this.dismiss()
                }
            }

        // UI Event
        viewModel.uiEvent
            .bind(this) { result ->
                when (result) {
                    is SAuthRegisterUiEvent.ResetInput -> {
                        // isDelay chooses between delayReset with 1000 ms and an immediate reset.
                        if (result.isDelay) {
                            sAuthPatternClient.delayReset(1000L)
                        } else {
                            sAuthPatternClient.reset()
                        }
                    }

                    // Biometric start needs no action on this screen.
                    SAuthRegisterUiEvent.startBio -> {
                        //do nothing
                    }
                }
            }
    }

    /** 오류 메시지 수집 */
    override fun onCollectUiState() {
        viewModel.errorMessage
            .bind(this) { message ->
                val context = requireContext()
                // The message is resolved against the current context; an empty result is skipped
                // by speakErrorMessage.
                speakErrorMessage(ResourceStrings.resolve(message, context))
            }
    }

    /** 컨텍스트 첨부 (super-call + BackPress callback) */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as owner, the callback is removed when the fragment is destroyed.
        // While the fragment is alive, back presses log and open the cancel confirmation instead
        // of leaving.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = this,
            enabled = true,
            onBackPressed = {
                Timber.e(StringDecoder.decode(byteArrayOf(), 1246254468, -25778129, 513922143, false))
                showCancelDialog()
            },
        )
    }

    /** DialogFragment Style */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL combined with the full-dialog theme makes the dialog fill the screen.
        setStyle(STYLE_NORMAL, R.style.Theme_SuperSol_FullDialog)
    }

    /** 콜백 + super-call */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // DialogFragment creates its dialog before onCreateView, so the listener can be attached
        // here. Any dismissal that happens before a result has been reported tells the caller
        // Cancel.
        dialog?.setOnDismissListener {
            onResultCallback?.invoke(SAuthRegisterResult.Cancel)
            onResultCallback = null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    //================================================================================
    // Private
    //================================================================================

    /** 종료 확인 Dialog */
    private fun showCancelDialog() {
        // The confirmation lives in the child FragmentManager, so it belongs to this dialog. Only
        // the positive button ends registration; the negative button or closing the alert keeps it
        // running.
        val lifeOwner = childFragmentManager
        AlertDialogFragment.show(
            manager = lifeOwner,
            message = ResourceStrings.ofText(
                StringDecoder.decode(-18946144, 1257319685, byteArrayOf(), 473768117, false)
            ),
            cancelable = true,
            positiveLabel = ResourceStrings.ofStrings(R.string.ok_label),
            negativeLabel = ResourceStrings.ofStrings(R.string.cancel_label),
            onResult = { rule ->
                if (rule == AlertDialogResult.POSITIVE) {
                    onResultCallback?.invoke(SAuthRegisterResult.Cancel)
                    onResultCallback = null
                    dismiss()
                }
            }
        )
    }

    /** 오류 메시지 안내 */
    private fun speakErrorMessage(displayMessage: String) {
        // Blank messages are dropped so nothing empty is sent to the speak action.
        if (displayMessage.isNotEmpty()) {
            Dispatcher.dispatch(
                null,
                Dispatcher.SPEAK_MESSAGE,
                arrayOf(requireContext(), displayMessage),
            )
        }
    }

    /** HandleInput */
    private fun handleInput(
        state: SAuthPatternClientState,
    ) {
        Timber.d("handleInput $state")

        // Complete passes the pattern and its length and simplicity flags on for checking.
        // Progress reports the current length, and FatalError reports a setup failure. Started and
        // Cleared are ignored.
        when (state) {
            is SAuthPatternClientState.Complete -> {
                viewModel.performInput(
                    uniqueValue = state.pattern,
                    tooShorts = state.isLengthError,
                    tooSimple = state.isSimplePattern,
                )
            }

            SAuthPatternClientState.Started -> {
                //do nothing
            }

            is SAuthPatternClientState.FatalError -> {
                viewModel.onInitPatternFailed(
                    message = state.debugMsg,
                )
            }

            is SAuthPatternClientState.Progress -> {
                viewModel.setInputChanged(
                    inputLength = state.length,
                )
            }

            SAuthPatternClientState.Cleared -> {
                //do nothing
            }
        }
    }

    /** 패턴 잠금 뷰 컨트롤러 */
    private val sAuthPatternClient by lazy {
        // Created lazily on first use in onInitView, when binding already holds the pattern view.
        // Every state change from the view goes to handleInput.
        SAuthPatternClient(
            patternView = binding.patternLockView,
            onResult = ::handleInput,
        )
    }

    companion object {
        @JvmField
        val TAG: String =
            StringDecoder.decode(byteArrayOf(), -194392710, -957007965, -1844668376, 1267430650, false)

        @JvmField
        val BUNDLE_ARGS: String =
            StringDecoder.decode(-1010779079, 2071228132, -1896052878, 429472055, byteArrayOf(), false)

        /** 등록 결과 콜백 */
        private var onResultCallback: ((SAuthRegisterResult) -> Unit)? = null

        /** 인스턴스 생성 */
        fun newInstance(args: SAuthPatternArgs? = null): SAuthPatternRegisterFragment {
            return SAuthPatternRegisterFragment()
                .apply {
                    // bundleOf accepts the nullable args, so newInstance() with no argument still
                    // builds a bundle.
                    this.arguments = bundleOf(
                        StringDecoder.decode(
                            byteArrayOf(), -166088491, -1811639431, 1302697327, 1342197609, false
                        ) to args
                    )
                }
        }

        fun show(
            manager: FragmentManager,
            args: SAuthPatternArgs,
            callback: (SAuthRegisterResult) -> Unit,
        ) {
            // The callback is stored before the fragment exists. A second show replaces a callback
            // that has not fired yet.
            onResultCallback = callback
            newInstance(args)
                .show(manager, StringDecoder.decode(-379410454, byteArrayOf(), -730489956, 655124105, false))
        }
    }
}
