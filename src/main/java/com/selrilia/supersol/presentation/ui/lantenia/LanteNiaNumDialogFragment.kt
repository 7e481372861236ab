/*
 * Shows a numeric keypad as a bottom-sheet dialog and reports what the user enters to whoever
 * opened it. The companion's show() adds the dialog and registers a listener that forwards each
 * received LanteNiaInputResult. During onInitView the dialog configures itself from its parcelable
 * arguments and embeds a LanteNiaClientFragment. Each result from that child goes through
 * handleInput, which reshapes it and passes it to sendInputResult. sendInputResult posts it as a
 * fragment result on the parent fragment manager. The LanteNiaControl methods and the global Hide
 * event let outside code reset, cancel or dismiss the keypad.
 */
package com.selrilia.supersol.presentation.ui.lantenia

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.supersol.presentation.base.app.BaseBottomSheetFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEventBus
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.model.LanteNiaErrorMessage
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaInputListener
import unnamed.LanteNiaClientFragmentArgs
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaNumArgs
import unnamed.FragmentLanteniaNumDialogBinding
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaControl
import unnamed.STLnwi
import unnamed.collectIn
import unnamed.getWidthDp

/**
 * Implements LanteNiaControl by acting on itself or delegating to the embedded client fragment,
 * which it looks up again on every use.
 */
class LanteNiaNumDialogFragment :
    BaseBottomSheetFragment<FragmentLanteniaNumDialogBinding>(),
    LanteNiaControl {

    companion object {
        @JvmField
        val ARGS_KEY: String = STLnwi.STLnww(-944734214, byteArrayOf(), 1913576582, false)

        @JvmField
        val TAG: String = STLnwi.STLnxg(-759697540, -1536552005, -1833095910, -1221806850, byteArrayOf(), false)

        // Bundle key under which the input result is stored
        @JvmField
        val RESULT_KEY: String = STLnwi.STLnwy(byteArrayOf(), -907230710, -2047484809, 2104709562, false)

        // Request key of the fragment result sent to the parent fragment manager
        @JvmField
        val REQUEST_KEY: String = STLnwi.STLnwz(-1694150132, byteArrayOf(), 1533616192, 313017665, false)

        /**
         * The as? cast returns null both when nothing is registered under the default tag and when
         * the fragment there is of another type.
         */
        fun find(manager: FragmentManager): LanteNiaNumDialogFragment? =
            manager.findFragmentByTag(
                STLnwi.STLnwy(byteArrayOf(), 1095725456, 1939115243, 670613602, false),
            ) as? LanteNiaNumDialogFragment

        /**
         * Call from the owner of manager; the new dialog is always added under tag, and by default
         * that is the same tag find() searches.
         */
        fun show(
            manager: FragmentManager,
            args: LanteNiaNumArgs,
            listener: LanteNiaInputListener,
            tag: String = STLnwi.STLnwy(byteArrayOf(), 1095725456, 1939115243, 670613602, false),
        ): LanteNiaNumDialogFragment {
            // Any dialog already found under the default tag is dismissed before the new one is
            // added, so two keypads do not stack; one added under a custom tag is not found here.
            find(manager)?.dismissKeypad()
            return LanteNiaNumDialogFragment().apply {
                arguments = bundleOf(STLnwi.STLnww(-1173554399, byteArrayOf(), -384559357, false) to args)
                manager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(this, tag)
                    .commit()
                // The listener is tied to this dialog's lifecycle, and each bundle whose
                // parcelable is null or missing is dropped rather than passed on.
                setFragmentResultListener(
                    STLnwi.STLnwy(byteArrayOf(), -2052651307, 784886404, -873528161, false),
                ) { _, bundle ->
                    val receivedResult: LanteNiaInputResult? =
                        bundle.getParcelable(
                            STLnwi.STLnxf(-17005879, 724017504, -1597901006, byteArrayOf(), 842691741, false),
                        )
                    if (null != receivedResult) {
                        listener.onResultState(receivedResult)
                    }
                }
            }
        }
    }

    /**
     * Read lazily on first use, in onInitView; requireNotNull throws IllegalArgumentException if
     * the arguments lack the parcelable.
     */
    private val args: LanteNiaNumArgs by lazy {
        requireNotNull(
            arguments?.getParcelable<LanteNiaNumArgs>(
                STLnwi.STLnww(835786688, byteArrayOf(), 54715113, false),
            ),
        ) {
            STLnwi.STLnwv(byteArrayOf(), 451465549, -1660879944, false)
        }
    }

    /**
     * Resolved fresh on every access and null until the child added by attachTo is registered, so
     * the ?. calls below do nothing before then.
     */
    private val lanteNiaControl: LanteNiaClientFragment?
        get() = LanteNiaClientFragment.find(childFragmentManager)

    override val isSecureScreen: Boolean = true

    override fun getBindingInflater(): (LayoutInflater) -> FragmentLanteniaNumDialogBinding = FragmentLanteniaNumDialogBinding::inflate

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf()

    /**
     * Runs when the dialog is cancelled by back press or an outside touch, as far as the flags set
     * in onInitView allow, so the opener still learns the keypad closed without a value.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendInputResult(LanteNiaInputResult.Cancel)
    }

    override fun onCollectUiState() = Unit

    /**
     * Collection is bound to the view lifecycle, so a Hide event emitted while the view is gone
     * has no effect.
     */
    override fun onCollectUiEvent() {
        LanteNiaGlobalEventBus.lanteNiaGlobalEvents.collectIn(viewLifecycleOwner) { flowState ->
            if (flowState == LanteNiaGlobalEvent.Hide) {
                dismissKeypad()
            }
        }
    }

    override fun onInitView(
        behavior: BottomSheetBehavior<FrameLayout>,
        savedInstanceState: Bundle?,
    ) {
        // Leaves the collapsed state reachable, so dragging the sheet down collapses it instead of
        // jumping straight to hidden.
        behavior.skipCollapsed = false
        if (!args.toolbarVisible) {
            // Without the toolbar there is no field the user needs to type into, so the system
            // keyboard is kept hidden.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        isCancelable = args.useCancelOnBackPressed
        dialog?.setCanceledOnTouchOutside(args.useCancelOnTouchOutside)
        with(binding) {
            container.visibility = if (args.toolbarVisible) View.VISIBLE else View.GONE
            editText.hint = args.inputHint
            button.setOnClickListener {
                lanteNiaControl?.confirmInput()
            }
        }
        // The child is always created as NUM input with the length limits and encryption options
        // from args; every result it produces comes back through handleInput.
        LanteNiaClientFragment.attachTo(
            childFragmentManager,
            binding.fragmentContainer.id,
            LanteNiaClientFragmentArgs(
                LanteNiaInputType.NUM,
                args.minInputLength,
                args.maxInputLength,
                args.encryptType,
                isUniSE2E = args.isUniSE2E,
            ),
            ::handleInput,
        )
    }

    /**
     * Example: InputChanged with inputLength 4 fills editText with the mask string four times and
     * sends InputChanged(4). Done is rebuilt with only its encryptedData, DoneForSPlus is passed
     * on unchanged, and FatalError is forwarded before the dialog closes. Any other result type is
     * ignored.
     */
    private fun handleInput(input: LanteNiaInputResult) {
        Timber.d("handleInput $input")
        when (input) {
            is LanteNiaInputResult.InputChanged -> {
                // Show one mask character per typed digit
                binding.editText.setText(
                    STLnwi.STLnwv(byteArrayOf(), 325617419, 884495816, false).repeat(input.inputLength),
                )
                sendInputResult(LanteNiaInputResult.InputChanged(input.inputLength))
            }
            is LanteNiaInputResult.Done -> {
                sendInputResult(
                    LanteNiaInputResult.Done(
                        input.encryptedData,
                    ),
                )
            }
            is LanteNiaInputResult.DoneForSPlus -> {
                sendInputResult(input)
            }
            is LanteNiaInputResult.Shown -> {
                // Measure after layout so the content width is known
                binding.root.post {
                    sendInputResult(LanteNiaInputResult.Shown(binding.rootLayout.getWidthDp()))
                }
            }
            is LanteNiaInputResult.FatalError -> {
                sendInputResult(
                    LanteNiaInputResult.FatalError(
                        type = input.type,
                        message = input.message,
                    ),
                )
                dismissKeypad()
            }
            else -> Unit
        }
    }

    /**
     * setFragmentResult keeps only the latest bundle per request key until a listener receives it,
     * so an earlier undelivered result is replaced.
     */
    private fun sendInputResult(state: LanteNiaInputResult) {
        val bundle = bundleOf(
            RESULT_KEY to state,
        )
        with(parentFragmentManager) {
            setFragmentResult(REQUEST_KEY, bundle)
        }
    }

    /**
     * Allowing state loss lets this run after onSaveInstanceState, for example from a bus event or
     * a fatal error, without throwing.
     */
    override fun dismissKeypad() {
        dismissAllowingStateLoss()
    }

    /**
     * Only logs and clears the child's current input; the new attempt starts empty.
     */
    override fun setPasswordError(message: LanteNiaErrorMessage) {
        Timber.d(STLnwi.STLnxe(-432518769, 747879719, byteArrayOf(), -1544354197, -839806890, false))
        lanteNiaControl?.resetInput()
    }

    /**
     * Cancel is sent before the dismissal, while the fragment is still attached to its parent
     * manager.
     */
    override fun cancelKeypad() {
        sendInputResult(LanteNiaInputResult.Cancel)
        dismissKeypad()
    }

    /**
     * Does nothing if the child keypad has not been attached yet.
     */
    override fun resetInput() {
        lanteNiaControl?.resetInput()
    }
}
