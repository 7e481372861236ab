package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.model.SecurityMediaInputModel
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel
import unnamed.FragmentOtpDialogBinding
import unnamed.LanteNiaClientFragmentArgs
import unnamed.applyLabel
import unnamed.bind
import com.selrilia.supersol.presentation.model.LanteNiaInputResult

/**
 * The OTP (security medium) dialog: six digits on the secure keypad, checked by
 * [SecurityMediaViewModel.verifyOtp]. Its answer is a bundle: "otpResult" 0 (success, with "encPassword"),
 * 1 (cancel) or 2 (error count exceeded), as the S+ bridge reads it.
 */
class OtpDialogFragment : BaseDialogFragment<FragmentOtpDialogBinding>() {

    companion object {
        private val ARG_MODEL = OtpDialogFragment::class.java.name
        private const val RESULT_SUCCESS = 0
        private const val RESULT_CANCEL = 1
        private const val RESULT_EXCEED_ERROR_COUNT = 2
        private const val PIN_LENGTH = 6

        private var resultCallback: ((Bundle) -> Unit)? = null

        fun FragmentManager.show(model: SecurityMediaInputModel.SecurityMediaOtpModel, callback: (Bundle) -> Unit) {
            resultCallback = callback
            val arguments = bundleOf(ARG_MODEL to model)
            val found = findFragmentByTag(ARG_MODEL) as? OtpDialogFragment
            if (found != null) {
                found.requireArguments().putParcelable(ARG_MODEL, model)
                found.model = model
            } else {
                OtpDialogFragment().apply { this.arguments = arguments }.show(this, ARG_MODEL)
            }
        }
    }

    private val viewModel by viewModels<SecurityMediaViewModel>(factoryProducer = ViewModelFactoryProducer)
    private lateinit var model: SecurityMediaInputModel.SecurityMediaOtpModel

    override fun isSecureScreen(): Boolean = true

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    override fun getBindingInflater(): (LayoutInflater) -> FragmentOtpDialogBinding = FragmentOtpDialogBinding::inflateView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_SuperSol_FullDialog)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        model = requireArguments().getParcelable(ARG_MODEL) ?: return
        binding.includedHeader.setOnCloseClick { sendResultWithDismiss(RESULT_CANCEL) }
        LanteNiaClientFragment.attachTo(
            fragmentManager = childFragmentManager,
            containerId = binding.fragmentContainer.id,
            args = LanteNiaClientFragmentArgs(LanteNiaInputType.NUM, PIN_LENGTH, PIN_LENGTH, LanteNiaEncryptType.SE2E),
            onResult = ::handleInput,
        )
    }

    private fun handleInput(result: LanteNiaInputResult) {
        when (result) {
            is LanteNiaInputResult.InputChanged -> {
                viewModel.onInputChanged(result.inputLength)
                binding.includedKeypad.setInputLength(result.inputLength)
            }
            is LanteNiaInputResult.Done -> viewModel.verifyOtp(model.serviceCode, result.encryptedData, model.nextServiceCode)
            is LanteNiaInputResult.FatalError -> showLanteNiaFatalErrorDialog(childFragmentManager, result) { viewModel.otpFatalError() }
            is LanteNiaInputResult.Cancel -> sendResultWithDismiss(RESULT_CANCEL)
            else -> Unit
        }
    }

    override fun onCollectUiEvent() {
        viewModel.otpFatalError.bind(viewLifecycleOwner) { sendResultWithDismiss(RESULT_CANCEL) }
        viewModel.uiEvent.bind(viewLifecycleOwner) { sendResultWithDismiss(RESULT_CANCEL) }
    }

    override fun onCollectUiState() {
        viewModel.verifySecurityMediaUiState.bind(viewLifecycleOwner) { state ->
            when {
                state.isSuccessful -> sendResultWithDismiss(RESULT_SUCCESS, state.encData)
                state.isExceedErrorCount -> sendResultWithDismiss(RESULT_EXCEED_ERROR_COUNT)
                else -> {
                    val errorMessage = state.errorMessage
                    binding.errorText.visibility = if (errorMessage != null) View.VISIBLE else View.GONE
                    if (errorMessage != null) binding.errorText.applyLabel(errorMessage)
                    binding.includedKeypad.setInputLength(0)
                    LanteNiaClientFragment.find(childFragmentManager)?.resetInput()
                }
            }
        }
    }

    private fun sendResultWithDismiss(otpResult: Int, encPassword: String? = null) {
        resultCallback?.invoke(bundleOf("otpResult" to otpResult, "encPassword" to encPassword))
        resultCallback = null
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResultWithDismiss(RESULT_CANCEL)
    }
}
