package com.selrilia.supersol.presentation.ui.lantenia.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrilia.supersol.common.extension.getParcelableCompat
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.telrenor.android.lantenia.lib.LanteNiaClient
import com.telrenor.android.lantenia.lib.LanteNiaConst
import com.telrenor.lib.core.exception.DSKeyPadException
import kotlinx.coroutines.launch
import unnamed.AlphaKeyPad
import unnamed.ConfiguredKeyPad
import unnamed.FragmentLanteniaClientBinding
import unnamed.InputRule
import unnamed.KeyPadController
import unnamed.KeyPadListener
import unnamed.KeypadLayoutConfig
import unnamed.LanteNiaClientFragmentArgs
import unnamed.ViewModelFactories

/**
 * The secure keypad host. A screen attaches it into one of its containers with [attachTo]; it shows the LanteNia
 * keypad of its [LanteNiaClientFragmentArgs] (numbers or characters), has [LanteNiaClientViewModel] encrypt the
 * input as the args ask and hands every outcome to the screen as a [LanteNiaInputResult].
 */
class LanteNiaClientFragment : Fragment(), KeyPadListener {

    private val viewModel: LanteNiaClientViewModel by viewModels { ViewModelFactories.factory }

    private var binding: FragmentLanteniaClientBinding? = null
    private var onResult: ((LanteNiaInputResult) -> Unit)? = null
    private val keyPad = KeyPadController()
    private var client: LanteNiaClient? = null
    private lateinit var args: LanteNiaClientFragmentArgs
    private lateinit var inputRange: IntRange

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = requireNotNull(requireArguments().getParcelableCompat<LanteNiaClientFragmentArgs>(KEY_ARGS))
        inputRange = args.minInputLength..args.maxInputLength
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLanteniaClientBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.baseEvent.collect { handleEvent(it) } }
                launch { viewModel.inputLength.collect { onResult?.invoke(LanteNiaInputResult.InputChanged(it)) } }
            }
        }
        viewModel.start(args.endpoint, args.encryptType, args.isUniSE2E, requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        client = null
        binding = null
    }

    private fun handleEvent(event: BaseEvent) {
        when (event) {
            is BaseEvent.RawBytes -> showKeypad(event.kr1)
            is BaseEvent.ShowDialog -> onResult?.invoke(LanteNiaInputResult.FatalError(event.error.type, event.error.message))
            is BaseEvent.ShowInputFail -> {
                binding?.message?.text = event.error.message
                onResult?.invoke(LanteNiaInputResult.InputError(event.error.type, event.error.message))
            }
            is BaseEvent.Update -> onResult?.invoke(
                when (val result = event.result) {
                    is LanteNiaTransformResult.Single -> LanteNiaInputResult.Done(result.value, result.uniqueValue)
                    is LanteNiaTransformResult.MultipleForSPlus -> LanteNiaInputResult.DoneForSPlus(
                        dataForJointCert = result.certValue,
                        dataForSPlus2nd = result.lanteniaEnc,
                        dataForSPlusClient = result.splusEnc,
                        dummyData = result.uniqueValue,
                    )
                }
            )
            BaseEvent.RefreshInput -> {
                binding?.message?.text = null
                client?.refresh()
            }
            BaseEvent.Dismiss -> client?.confirm()
        }
    }

    /** Lays the keypad of the args' input type out in the view stub, on the key the server (or UniSE2E) gave. */
    private fun showKeypad(kr1: ByteArray) {
        val binding = binding ?: return
        val isNum = args.inputType == LanteNiaInputType.NUM
        val layoutId = if (isNum) R.layout.lantenia_num else R.layout.lantenia_char
        binding.viewStub.viewStub?.layoutResource = layoutId
        val root = (binding.viewStub.root ?: binding.viewStub.viewStub?.inflate()) as LinearLayout
        val config = KeypadLayoutConfig(root, layoutId, R.layout.layout_lantenia_button, R.layout.layout_lantenia_popup)
        // Auto return: the keypad library's default (LanteNiaConst.IS_AUTO_RETURN, "Default Value : true").
        val rule = InputRule(args.minInputLength, args.maxInputLength, args.isNumValidCheck, true)
        try {
            val keypad = if (isNum) {
                ConfiguredKeyPad(requireContext(), kr1, rule, config, this)
            } else {
                AlphaKeyPad(requireContext(), kr1, rule, config, this)
            }
            client = keypad
            keyPad.setClient(keypad)
            root.post { onResult?.invoke(LanteNiaInputResult.Shown(root.height)) }
        } catch (e: DSKeyPadException) {
            viewModel.onInputFail(e.code.orEmpty(), inputRange)
        }
    }

    override fun onSucc(result: String, saltedValue: String) {
        viewModel.onInputSuccess(keyPad.asResultMessage(result, saltedValue))
    }

    override fun onFail(action: Int, code: String, reset: Boolean) {
        viewModel.onInputFail(code, inputRange)
    }

    override fun onCancel(message: String) {
        onResult?.invoke(LanteNiaInputResult.Cancel)
    }

    override fun onInput(display: String, imageResId: Int) {
        viewModel.onInputChanged(client?.inputLength ?: 0)
    }

    /** Clears the input; with a range or an encryption, the next input takes those. */
    fun resetInput(range: IntRange? = null, encryptType: LanteNiaEncryptType? = null) {
        if (range != null) {
            inputRange = range
            LanteNiaConst.MIN_LENGTH = range.first
            LanteNiaConst.MAX_LENGTH = range.last
        }
        if (encryptType != null) viewModel.encryptType = encryptType
        viewModel.refreshInput()
    }

    /** Hands the input in as it stands (the screen's own confirm button). */
    fun confirmInput() {
        viewModel.confirmInput()
    }

    fun setNumValidCheckEnabled(enabled: Boolean) {
        keyPad.setNumValidCheck(enabled)
    }

    companion object {
        const val TAG = "LanteNiaClientFragment"
        private const val KEY_ARGS = "lantenia_client_args"

        fun find(fragmentManager: FragmentManager): LanteNiaClientFragment? =
            fragmentManager.findFragmentByTag(TAG) as? LanteNiaClientFragment

        /** Shows the keypad of [args] in [containerId]; [onResult] gets each of its outcomes. */
        fun attachTo(
            fragmentManager: FragmentManager,
            containerId: Int,
            args: LanteNiaClientFragmentArgs,
            onResult: (LanteNiaInputResult) -> Unit,
        ) {
            val fragment = LanteNiaClientFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_ARGS, args) }
                this.onResult = onResult
            }
            fragmentManager.beginTransaction().replace(containerId, fragment, TAG).commitNow()
        }
    }
}
