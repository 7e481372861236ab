/*
 * Shows a full-screen dialog where the user enters a six-digit numeric PIN on a keypad child
 * fragment, and passes the encrypted entry to SAuthPinRegisterViewModel for registration. Keypad
 * results go through handleInput into the view model. The view model's flows come back to set the
 * header title, reset the keypad, speak errors, or close the dialog. One static pendingCallback,
 * set by show, gets a Cancel or Success result and is then cleared, whether the dialog ends by
 * back press, dismissal or a view-model result.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import timber.log.Timber
import com.selrilia.supersol.presentation.databinding.FragmentSauthPinRegisterBinding
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterUiEvent
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import unnamed.SAuthViewModelFactories
import unnamed.LanteNiaClientFragmentArgs
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterResult
import unnamed.StringDecoder
import unnamed.TextFactory
import unnamed.collectFlow
import unnamed.resolveString
import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog

class SAuthPinRegisterFragment : BaseDialogFragment<FragmentSauthPinRegisterBinding>() {

    companion object {
        @JvmField
        val FRAGMENT_TAG = StringDecoder.STLnwy(
            byteArrayOf(),
            -241842313,
            366229937,
            1986113923,
            false
        )
        @JvmField
        val ARG_KEY = StringDecoder.STLnxa(
            243291093,
            1472492413,
            byteArrayOf(),
            -450179962,
            false
        )
        /**
         * Kept in the companion, so it outlives any one fragment instance and is shared by all of
         * them. Each exit path invokes it and then sets it to null, so the caller gets at most one
         * result per show call.
         */
        private var pendingCallback: ((SAuthRegisterResult) -> Unit)? = null

        fun newInstance(args: SAuthPinArgs? = null): SAuthPinRegisterFragment {
            return SAuthPinRegisterFragment().apply {
                arguments = bundleOf(
                    StringDecoder.STLnxb(1769437084, -794615183, -545314423, byteArrayOf(), false) to args
                )
            }
        }

        fun show(
            fragmentManager: FragmentManager, args: SAuthPinArgs,
            onResult: (SAuthRegisterResult) -> Unit
        ) {
            // Stored before the dialog is shown, so any exit path that runs later finds it.
            pendingCallback = onResult
            newInstance(args).show(
                fragmentManager,
                StringDecoder.STLnwy(byteArrayOf(), 1330902213, -927195287, -611791060, false),
            )
        }
    }

    private val viewModel: SAuthPinRegisterViewModel by viewModels {
        SAuthViewModelFactories.pinRegisterFactory
    }

    lateinit var args: SAuthPinArgs
    private val endpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * Returns null until the keypad has been attached to childFragmentManager, so callers use safe
     * calls.
     */
    private fun getLanteNiaControl(): LanteNiaClientFragment? {
        return LanteNiaClientFragment.find(childFragmentManager)
    }

    /**
     * Length changes and input errors update view-model state. A finished entry passes its unique
     * value and encrypted data on for submission. A fatal error opens a dialog whose callback
     * cancels the flow. Any other result type is ignored.
     */
    private fun handleInput(result: LanteNiaInputResult): Unit {
        when (result) {
            is LanteNiaInputResult.InputChanged -> {
                viewModel.setInputChanged(result.inputLength)
            }

            is LanteNiaInputResult.Done -> {
                viewModel.performInput(result.uniqueValue, result.encryptedData)
            }

            is LanteNiaInputResult.FatalError -> {
                showLanteNiaFatalErrorDialog(childFragmentManager, result) {
                    viewModel.performCancel()
                }
            }

            is LanteNiaInputResult.InputError -> {
                viewModel.setInputError(result)
            }

            else -> Unit
        }
    }

    private fun speakErrorMessage(displayMessage: String) {
        // An empty string skips speech, so clearing the error message announces nothing.
        if (displayMessage.isNotEmpty()) {
            TextFactory.speak(requireContext(), displayMessage)
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSauthPinRegisterBinding {
        return { i -> FragmentSauthPinRegisterBinding.inflate(i) }
    }

    override fun getBaseViewModels(): Array<BaseViewModel> {
        return arrayOf(viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the handler goes away with the
        // fragment. It reports Cancel before dismissing.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        pendingCallback?.invoke(SAuthRegisterResult.Cancel)
                        pendingCallback = null
                        dismiss()
                    }
                },
            )
    }

    override fun onCollectUiEvent() {
        // Cancel and Success end the dialog. Failure leaves it open and leaves the callback
        // pending.
        viewModel.registerResultEvent.collectFlow(viewLifecycleOwner) { result ->
            when (result) {
                SAuthRegisterResult.Cancel, SAuthRegisterResult.Success -> {
                    pendingCallback?.invoke(result)
                    pendingCallback = null
                    dismiss()
                }

                is SAuthRegisterResult.Failure -> {
                }
            }
        }

        // Collected against the fragment itself rather than viewLifecycleOwner, unlike the result
        // flow above.
        viewModel.uiEvent.collectFlow(this@SAuthPinRegisterFragment) { action ->
            when (action) {
                is SAuthRegisterUiEvent.ResetInput -> {
                    getLanteNiaControl()?.resetInput()
                }

                SAuthRegisterUiEvent.startBio -> {}
            }
        }
    }

    override fun onCollectUiState() {
        viewModel.commonMessage.collectFlow(this@SAuthPinRegisterFragment) { uiMessage ->
            binding.titleText.text = uiMessage.text.resolveString(
                requireContext()
            )
            binding.titleText.setTextColor(requireActivity().getColor(uiMessage.textColor))
        }

        viewModel.errorMessage.collectFlow(this@SAuthPinRegisterFragment) { message ->
            speakErrorMessage(message.resolveString(requireContext()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_SuperSol_FullDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        // Catches dismissals that skip the back handler. The other exit paths null the callback
        // first, so Cancel is sent here only when no result has been reported yet.
        dialog?.setOnDismissListener {
            pendingCallback?.invoke(SAuthRegisterResult.Cancel)
            pendingCallback = null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Falls back to a default SAuthPinArgs when there are no arguments or the key is absent.
        args = arguments?.getParcelable(ARG_KEY) ?: SAuthPinArgs()
        Timber.d("SAuthPinAuthFragment onInitView, type = $args")

        with(binding.header) {
            // The button is hidden but still wired to the activity's back dispatcher, which
            // reaches the handler registered in onAttach.
            backButton.isVisible = false
            backButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            titleView.text = StringDecoder.STLnxa(
                1184358885,
                -2006059659,
                byteArrayOf(),
                -770567851,
                false
            )
        }


        binding.setModel(viewModel)

        // Minimum and maximum length are both 6, which fixes the PIN at six digits. Input is
        // encrypted as SE2E for the same endpoint the view model is started with.
        LanteNiaClientFragment.attachTo(
            fragmentManager = childFragmentManager,
            containerId = binding.keypadContainer.id,
            args = LanteNiaClientFragmentArgs(
                inputType = LanteNiaInputType.NUM,
                minInputLength = 6,
                maxInputLength = 6,
                encryptType = LanteNiaEncryptType.SE2E,
                isNumValidCheck = true,
                endpoint = endpoint,
            ),
            onResult = { result ->
                handleInput(result)
            },
        )

        // Called after the binding model is set and the keypad is attached.
        viewModel.start(
            endpoint,
            args,
        )
    }
}
