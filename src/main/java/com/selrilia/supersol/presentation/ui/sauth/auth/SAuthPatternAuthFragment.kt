/*
 * Shows a full-screen dialog where the user draws a pattern to authenticate, and reports the
 * outcome to whoever opened it. Pattern input from SAuthPatternClient goes to
 * SAuthPatternAuthViewModel, and the view model's result events decide whether the dialog closes
 * with a result or first opens a PIN or biometric registration dialog. The caller's callback is
 * kept in a companion field by show, invoked once through callback(), then cleared before the
 * dialog is dismissed. show must run before the dialog is created, and onInitView reads the
 * arguments, initializes the pattern client and only then starts the view model.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.SAuthPatternUiType
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterFragment
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterFragment
import timber.log.Timber
import unnamed.SplunkLogger
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClient
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClientState
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthUiEvent
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterResult
import com.selrilia.supersol.presentation.model.SAuthBioArgs
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import com.selrilia.supersol.presentation.databinding.FragmentSauthPatternAuthBinding
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import unnamed.StringDecoder
import unnamed.TalkBackUtil
import unnamed.TextFactory
import unnamed.collectFlow

class SAuthPatternAuthFragment : BaseDialogFragment<FragmentSauthPatternAuthBinding>() {

    companion object {

        private val screenTag = StringDecoder.decode(byteArrayOf(), -1654090412, 1225891980, false)
        private val argsKey = StringDecoder.decode(-1507900936, byteArrayOf(), 855249357, 1709547933, -973044897, false)

        /**
         * A single static slot shared by every instance, so a second show replaces the callback of
         * an earlier dialog that has not finished.
         */
        @JvmStatic
        private var resultCallback: ((SAuthPatternAuthResult) -> Unit)? = null

        fun newInstance(args: SAuthPatternArgs? = null): SAuthPatternAuthFragment {
            return SAuthPatternAuthFragment().apply {
                arguments = bundleOf(
                    StringDecoder.decode(-636499510, 1732668573, 744318141, -1237697716, byteArrayOf(), false) to args
                )
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            args: SAuthPatternArgs,
            callback: (SAuthPatternAuthResult) -> Unit
        ) {
            // Stored before the dialog is shown so it is already in place when the first result
            // arrives.
            resultCallback = callback
            newInstance(args).show(fragmentManager, StringDecoder.decode(-101705618, -1631552567, byteArrayOf(), false))
        }
    }

    /**
     * Clearing the callback before dismiss makes delivery one-shot: dismiss fires the dismiss
     * listener, which calls callback(Cancel) again, but resultCallback is null by then, so the
     * caller does not also receive a Cancel.
     */
    private fun callback(event: SAuthPatternAuthResult) {
        resultCallback?.invoke(event)
        resultCallback = null
        dismiss()
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSauthPatternAuthBinding = FragmentSauthPatternAuthBinding::inflate

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    /**
     * Created through SAuthPatternAuthViewModelFactory on first access, which happens here or in
     * getBaseViewModels.
     */
    private val viewModel by viewModels<SAuthPatternAuthViewModel> { SAuthPatternAuthViewModelFactory }

    private val endpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * Must be assigned before any auth result is handled, because handleAuthResult reads
     * authProcess from it; onInitView sets it before calling viewModel.start.
     */
    private lateinit var type: SAuthPatternArgs
    /**
     * Lazy because binding.sAuthPattern only exists after the view is inflated; the first access
     * is sAuthPatternClient.initialize() in onInitView.
     */
    private val sAuthPatternClient by lazy {
        SAuthPatternClient(binding.sAuthPattern) {
           handleInput(it)
        }
    }


    private fun handleInput(state : SAuthPatternClientState) {
        Timber.d("handleInput $state")

        // Complete passes the drawn pattern and its length-error flag to the view model, and
        // Progress passes only the number of checked points so far; FatalError and every other
        // state are ignored.
        when (state) {
            is SAuthPatternClientState.Complete -> {
                // 패턴 완료 처리
                viewModel.performInput(state.pattern, state.isLengthError)
            }

            is SAuthPatternClientState.Progress -> {
                // 패턴 진행 중 처리
                val checkedCount = state.length
                viewModel.setInputChanged(checkedCount)
            }

            is SAuthPatternClientState.FatalError -> {
            }

            else -> {
                // EmptyState, StartedState는 이 화면에서는 별도 처리 없음
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is destroyed. Any back press, including the header button and the
        // alert's OK, ends as a Cancel result.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = this@SAuthPatternAuthFragment,
            onBackPressed = {
                Timber.d(StringDecoder.decode(byteArrayOf(), 551636736, -571649646, 985946006, 575348736, false))
                callback(SAuthPatternAuthResult.Cancel)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_SuperSol_FullDialog)
    }

    private fun speakErrorMessage(displayMessage: String) {
        // An empty resolved message is not announced, so TalkBack does not speak blank text.
        if (displayMessage.isNotEmpty()) {
            TalkBackUtil.speak(requireContext(), displayMessage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists by onCreateView, so any other kind of dismissal also reports
        // Cancel, unless a result has already been delivered and the callback cleared.
        dialog?.setOnDismissListener {
            callback(SAuthPatternAuthResult.Cancel)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInitView(savedInstanceState: Bundle?) {

        // Falls back to default SAuthPatternArgs when no parcelable is found under argsKey.
        type = arguments?.getParcelable<SAuthPatternArgs>(argsKey) ?: SAuthPatternArgs()
        Timber.d("SAuthPatternAuthFragment onInitView, type = $type")

        // Header
        binding.header.apply {
            // The back button is visible only for the Auth UI type; with other types the system
            // back press is the only way out.
            backButton.isVisible = type.uiType == SAuthPatternUiType.Auth
            backButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            titleView.text = StringDecoder.decode(-1820836571, -162738623, 446340748, byteArrayOf(), -2055700612, false)
        }

        binding.viewModel = viewModel

        sAuthPatternClient.initialize()

        viewModel.start(endpoint, type)

        // 화면 표시 로그
        SplunkLogger.log(
            StringDecoder.decode(byteArrayOf(), 1677731595, -2145981154, -1288642129, false),
            hashMapOf(
                StringDecoder.decode(-1860638724, -42861997, byteArrayOf(), -853893934, -1655485200, false) to screenTag,
                StringDecoder.decode(1066123492, -941972890, 544691359, 283363179, byteArrayOf(), false) to
                    StringDecoder.decode(608209243, byteArrayOf(), 677304395, -252455858, false)
            )
        )
    }



    override fun onCollectUiEvent() {
        // Auth results are collected on the view lifecycle, while UI events use the fragment's own
        // lifecycle.
        viewModel.authResultEvent.collectFlow(viewLifecycleOwner) { recoverEvent ->
            handleAuthResult(recoverEvent)
        }

        viewModel.uiEvent.collectFlow(this) { uiEvent ->
            handleUiEvent(uiEvent)
        }
    }

    /**
     * PatternAuthSuccess and Failure close the dialog only when authProcess.next is FINISH, and
     * otherwise do nothing here. SignSuccess always closes it, and Cancel is ignored. Success with
     * a null authProcess is also ignored.
     */
    private suspend fun handleAuthResult(recoverEvent: SAuthPatternAuthResult) {
        when (recoverEvent) {
            is SAuthPatternAuthResult.PatternAuthSuccess -> {
                if(type.authProcess?.next == NextAfterAuth.FINISH) {
                    callback(recoverEvent)
                }
            }

            is SAuthPatternAuthResult.Success -> {

                // Example: when next is REGISTER_PIN, the PIN registration dialog opens as a child
                // with the result's simpleToken and authProcess. This dialog stays open until
                // handleChoice reports that registration's outcome.
                type.authProcess?.let {
                    if(it.next == NextAfterAuth.FINISH) {
                        callback(recoverEvent)
                    } else if (it.next == NextAfterAuth.REGISTER_PIN) {

                        val registerPinArgs = SAuthPinArgs(
                            simple = recoverEvent.result.simpleToken,
                            authProcess = recoverEvent.result.authProcess
                        )

                        SAuthPinRegisterFragment.show(childFragmentManager, registerPinArgs) { status ->
                            handleChoice(status, recoverEvent)
                        }
                    } else if(it.next == NextAfterAuth.REGISTER_BIO) {
                        // Refers to the registration fragment's companion, whose show opens the
                        // biometric registration dialog.
                        val regBioProc = SAuthBioRegisterFragment

                        val registerBioArgs = SAuthBioArgs(
                            simple = recoverEvent.result.simpleToken,
                            authProcess = recoverEvent.result.authProcess
                        )

                        regBioProc.show(childFragmentManager, registerBioArgs, ) { status ->
                            handleChoice(status, recoverEvent)
                        }
                    }
                }

            }


            is SAuthPatternAuthResult.Failure -> {
                if(type.authProcess?.next == NextAfterAuth.FINISH) {
                    callback(recoverEvent)
                }
            }

            is SAuthPatternAuthResult.SignSuccess -> {
                callback(recoverEvent)
            }

            SAuthPatternAuthResult.Cancel -> {
            }
        }
    }

    // 재등록 화면 결과: Idle이면 원래 인증 결과, 그 외에는 취소로 전달
    private fun handleChoice(result: SAuthRegisterResult, recoverEvent: SAuthPatternAuthResult) {
        // Only a successful registration forwards the original Success, with its token, to the
        // caller. Cancel and Failure both become Cancel, so the failure details are not passed on.
        val event = when(result) {
            SAuthRegisterResult.Success -> {
                recoverEvent
            }
            SAuthRegisterResult.Cancel -> {
                SAuthPatternAuthResult.Cancel
            }
            is SAuthRegisterResult.Failure -> {
                SAuthPatternAuthResult.Cancel
            }
        }
        // Closes this dialog as well, so the caller gets exactly one result for the whole
        // authentication and registration flow.
        callback(event)
    }

    private suspend fun handleUiEvent(event : SAuthPatternAuthUiEvent) {
        when(event){
            is SAuthPatternAuthUiEvent.Failure -> {

            }
            is SAuthPatternAuthUiEvent.ResetPattern -> {
                // isDelayReset picks the client's delayed reset instead of clearing the pattern
                // immediately.
                if(event.isDelayReset) {
                    this@SAuthPatternAuthFragment.sAuthPatternClient.delayReset()

                } else {
                    this@SAuthPatternAuthFragment.sAuthPatternClient.reset()

                }
            }
            is SAuthPatternAuthUiEvent.HidePattern -> {
                // Switches whether the drawn path is shown while the user enters the pattern.
                this@SAuthPatternAuthFragment.sAuthPatternClient.setHidePattern(event.isHide)

            }
            is SAuthPatternAuthUiEvent.PatternDisable -> {
                // Shows the view model's message with a single OK button. Pressing OK goes through
                // the back dispatcher, which reports Cancel and dismisses this dialog.
                AlertDialogFragment.show(
                    childFragmentManager,
                    null,
                    event.msg,
                    false,
                    TextFactory.ofStrings(R.string.ok_label),
                ){
                    requireActivity().onBackPressedDispatcher.onBackPressed()

                }
            }
            is SAuthPatternAuthUiEvent.Success -> {

            }

        }
    }


    override fun onCollectUiState() {
        // Each error message is resolved to a string with the current context and then announced
        // for accessibility through speakErrorMessage.
        viewModel.errorMessage.collectFlow(this) { message ->
            val context = requireContext()
            val displayMessage = TextFactory.resolveString(message, context)
            speakErrorMessage(displayMessage)
        }
    }


}
