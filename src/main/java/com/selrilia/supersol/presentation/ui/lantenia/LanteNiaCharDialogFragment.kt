/*
 * Shows a bottom-sheet character keypad dialog that hosts a LanteNiaClientFragment and relays what
 * the keypad reports back to whoever opened the dialog. The companion's show closes any instance
 * already present, then creates a new one with its arguments and registers a fragment-result
 * listener that passes each result to the caller's LanteNiaInputListener. Inside the dialog,
 * onInitView configures the sheet from the arguments and attaches the child keypad, whose results
 * go through handleInput. handleInput mirrors the typed length into a masked text field, forwards
 * results through sendInputResult, and dismisses on fatal errors, while a global Hide event also
 * closes the dialog.
 */
package com.selrilia.supersol.presentation.ui.lantenia

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.supersol.presentation.base.app.BaseBottomSheetFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEventBus
import com.selrilia.supersol.presentation.model.LanteNiaErrorMessage
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaInputListener
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharArgs
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaControl
import unnamed.LanteNiaClientFragmentArgs
import unnamed.LanteniaCharDialogBinding
import unnamed.StringDecoder
import unnamed.getWidthDp
import unnamed.collectIn

class LanteNiaCharDialogFragment :
    BaseBottomSheetFragment<LanteniaCharDialogBinding>(),
    LanteNiaControl {
    companion object {
        @JvmField
        val DIALOG_TAG = StringDecoder.decodeString(-1783769286, 977014268, -1188901855, byteArrayOf(), 1393963451, false)

        @JvmField
        val ARGS_BUNDLE_KEY = StringDecoder.decodeString(-1359917776, byteArrayOf(), 1078585085, -2134652694, false)

        @JvmField
        val RESULT_BUNDLE_KEY = StringDecoder.decodeString(byteArrayOf(), 544840227, 1282288022, -399759425, false)

        @JvmField
        val REQUEST_BUNDLE_KEY = StringDecoder.decodeString(byteArrayOf(), 18342474, -1102219422, 1464064414, false)

        /**
         * Because run is applied to the possibly null result of the safe call, its block runs
         * whether or not an earlier dialog was found. So a new dialog is always created, shown and
         * returned, after any existing one is dismissed.
         */
        fun show(
            manager: FragmentManager,
            keypadArgs: LanteNiaCharArgs,
            callback: LanteNiaInputListener,
            tag: String = StringDecoder.decodeString(byteArrayOf(), -312546888, 898429154, -494117147, -1403987311, false),
        ) = find(manager)?.dismissKeypad().run {
            val dialog = LanteNiaCharDialogFragment()
            dialog.arguments =
                bundleOf(StringDecoder.decodeString(-887876600, byteArrayOf(), 1342610458, 1891518994, false) to keypadArgs)

            dialog.show(manager, tag)

            // The listener reads the LanteNiaInputResult from the result bundle and passes it to
            // the callback only when it is present, so a bundle without one is ignored.
            dialog.setFragmentResultListener(
                StringDecoder.decodeString(-280012953, -497067690, 680852373, byteArrayOf(), 1427403546, false),
            ) { _, bundle ->
                @Suppress("DEPRECATION")
                val parcelable: LanteNiaInputResult? =
                    bundle.getParcelable(
                        StringDecoder.decodeString(byteArrayOf(), 1970210859, 1986488398, 161452995, -826125222, false),
                    )

                parcelable?.let {
                    callback.onResultState(it)
                }
            }

            dialog
        }

        /**
         * Looks up the dialog using the same decode call that show uses for its default tag. It
         * returns null when the fragment found is missing or of another type.
         */
        fun find(manager: FragmentManager): LanteNiaCharDialogFragment? {
            return manager.findFragmentByTag(
                StringDecoder.decodeString(byteArrayOf(), -312546888, 898429154, -494117147, -1403987311, false),
            ) as? LanteNiaCharDialogFragment
        }
    }

    override val isSecureScreen: Boolean = true
    /**
     * Resolved on first use from the fragment arguments. Missing arguments, or a missing
     * LanteNiaCharArgs entry, throw IllegalArgumentException instead of yielding null.
     */
    private val args by lazy {
        arguments?.let { arguments ->
            @Suppress("DEPRECATION")
            arguments.getParcelable<LanteNiaCharArgs>(
                StringDecoder.decodeString(-1128679033, byteArrayOf(), 686376005, 277086869, false),
            )
        } ?: throw IllegalArgumentException(
            StringDecoder.decodeString(byteArrayOf(), 1503424731, 416174887, 1264702151, false),
        )
    }

    override fun getBindingInflater(): (LayoutInflater) -> LanteniaCharDialogBinding = LanteniaCharDialogBinding::inflate

    override fun getBaseViewModels(): Array<BaseViewModel?> = emptyArray()

    /**
     * Back-press or outside-touch cancellation reports Cancel, so the caller sees a cancel even
     * when cancelKeypad was not called.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendInputResult(LanteNiaInputResult.Cancel)
    }

    /**
     * Every result leaves under REQUEST_BUNDLE_KEY with the state stored in RESULT_BUNDLE_KEY, and
     * this is the only place results are published.
     */
    private fun sendInputResult(state: LanteNiaInputResult) {
        setFragmentResult(
            REQUEST_BUNDLE_KEY,
            bundleOf(RESULT_BUNDLE_KEY to state),
        )
    }

    override fun onInitView(
        behavior: BottomSheetBehavior<FrameLayout>,
        savedInstanceState: Bundle?,
    ) {
        behavior.skipCollapsed = false

        // With the toolbar hidden, the soft keyboard is kept hidden when the window appears.
        if (!args.toolbarVisible) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        isCancelable = args.useCancelOnBackPressed
        dialog?.setCanceledOnTouchOutside(args.useCancelOnTouchOutside)

        binding.bottomLayout.isVisible = args.toolbarVisible
        binding.editText.setHint(args.inputHint)
        binding.imageView.setOnClickListener {
            cancelKeypad()
        }

        // The child keypad gets the CHAR input type and the length and encryption settings from
        // the dialog's arguments. Each result it produces is handled by handleInput.
        LanteNiaClientFragment.attachTo(
            fragmentManager = childFragmentManager,
            containerId = binding.fragmentContainer.id,
            args =
                LanteNiaClientFragmentArgs(
                    inputType = LanteNiaInputType.CHAR,
                    minInputLength = args.minInputLength,
                    maxInputLength = args.maxInputLength,
                    encryptType = args.encryptType,
                    isUniSE2E = args.isUniSE2E,
                ),
            onResult = ::handleInput,
        )
    }

    override fun onCollectUiState() {
    }

    /**
     * Collection is tied to viewLifecycleOwner, so Hide events only dismiss the dialog while its
     * view exists. Any other event type is ignored.
     */
    override fun onCollectUiEvent() {
        LanteNiaGlobalEventBus.lanteNiaGlobalEvents.collectIn(
            owner = viewLifecycleOwner,
            action = { uiEvent ->
                when (uiEvent) {
                    LanteNiaGlobalEvent.Hide -> {
                        dismissKeypad()
                    }

                    else -> {
                        // NO-OP
                    }
                }
            },
        )
    }

    /**
     * The error message itself is not used here: the error is logged and the child keypad's input
     * is reset.
     */
    override fun setPasswordError(message: LanteNiaErrorMessage) {
        Timber.d(StringDecoder.decodeString(-1838299274, byteArrayOf(), 118230311, false))
        getLanteNiaControl()?.resetInput()
    }

    override fun resetInput() {
        getLanteNiaControl()?.resetInput()
    }

    /**
     * Cancel is sent before dismissal so that the caller receives it while the dialog is still
     * attached.
     */
    override fun cancelKeypad() {
        sendInputResult(LanteNiaInputResult.Cancel)
        dismissKeypad()
    }

    private fun handleInput(event: LanteNiaInputResult) {
        Timber.d("handleInput ${event::class.java.simpleName}")

        when (event) {
            is LanteNiaInputResult.InputChanged -> {
                // The field shows one copy of the decoded mask string per entered character. For
                // example, an inputLength of 3 gives three copies. Only the length is forwarded,
                // never the characters.
                binding.editText.setText(StringDecoder.decodeString(763518926, 1707513858, byteArrayOf(), 1891959100, 1460864079, false).repeat(event.inputLength))
                sendInputResult(LanteNiaInputResult.InputChanged(event.inputLength))
            }

            is LanteNiaInputResult.Shown -> {
                // 레이아웃이 그려진 뒤 크기를 전달한다.
                binding.root.post {
                    // Posting delays the measurement until the root has been laid out, so the
                    // reported dp width is the real one rather than zero.
                    sendInputResult(LanteNiaInputResult.Shown(binding.root.getWidthDp()))
                }
            }

            is LanteNiaInputResult.Done -> {
                sendInputResult(event)
            }

            is LanteNiaInputResult.FatalError -> {
                // The error is forwarded first, and only then is the dialog closed.
                sendInputResult(event)
                dismissKeypad()
            }

            is LanteNiaInputResult.InputError -> {
                sendInputResult(event)
            }

            is LanteNiaInputResult.DoneForSPlus -> {
                sendInputResult(event)
            }

            else -> Unit
        }
    }

    /**
     * Dismissing with state loss allowed means a dismissal after the state has been saved does not
     * throw.
     */
    override fun dismissKeypad() = dismissAllowingStateLoss()

    /**
     * Returns null when no client fragment is attached to the child manager, which makes both
     * reset calls do nothing in that case.
     */
    private fun getLanteNiaControl(): LanteNiaClientFragment? {
        return LanteNiaClientFragment.find(childFragmentManager)
    }
}
