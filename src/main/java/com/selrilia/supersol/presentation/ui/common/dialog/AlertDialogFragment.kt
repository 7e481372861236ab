/*
 * Shows a one- or two-button alert built from parcelable arguments and reports the user's choice
 * through a callback kept in a companion map, not in the fragment. The static show registers the
 * callback under a newly generated tag and displays the fragment with that tag. Later, each button
 * click or cancellation looks up the callback by the fragment's tag and invokes it.
 */
package com.selrilia.supersol.presentation.ui.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber
import unnamed.AlertDialogArgs
import unnamed.AlertDialogBinding
import unnamed.StringDecoder
import unnamed.TextFactory
import unnamed.TextLabel
import unnamed.applyLabel

/**
 * 공통 알림/확인 다이얼로그.
 */
class AlertDialogFragment : BaseDialogFragment<AlertDialogBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> AlertDialogBinding = AlertDialogBinding::inflate

    override fun getBaseViewModels(): Array<BaseViewModel?> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.Theme_SuperSol_AlertDialog,
        )
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val args = arguments?.getParcelable<AlertDialogArgs>(ARG_KEY)

        // Without arguments the dialog logs and dismisses itself at once, so no result is sent.
        if (args == null) {
            Timber.d(
                StringDecoder.decodeFourKeys(-922375249, -1912519579, byteArrayOf(), 151198243, -441439460, false)
            )
            dismiss()
            return
        }

        val title = args.title
        // The title view is shown only for a non-null title that TextFactory does not report as
        // blank; otherwise it keeps its layout visibility.
        if (title != null) {
            val context = requireContext()
            if (!TextFactory.isBlank(title, context)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.applyLabel(title)
            }
        }
        binding.messageText.applyLabel(args.message)

        val negativeLabel = args.negativeButtonText
        // A null negative label leaves the cancel button at its layout visibility with no
        // listener, giving a single-button dialog.
        if (negativeLabel != null) {
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.applyLabel(negativeLabel)
            binding.cancelButton.setOnClickListener {
                sendResult(AlertDialogResult.NEGATIVE)
                dismiss()
            }
        }

        binding.confirmButton.applyLabel(args.positiveButtonText)
        binding.confirmButton.setOnClickListener {
            sendResult(AlertDialogResult.POSITIVE)
            dismiss()
        }

        // When false, back presses and outside touches do not cancel the dialog, so the CANCEL
        // result cannot occur.
        isCancelable = args.cancelable
    }

    /**
     * Called for back presses or outside touches but not for button clicks, which use dismiss, so
     * each path reports one result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResult(AlertDialogResult.CANCEL)
    }

    /**
     * The fragment's tag is the key set by show; if no callback is stored under it, the call is
     * skipped.
     */
    private fun sendResult(result: AlertDialogResult) {
        pendingResults[tag]?.invoke(result)
    }

    companion object {
        @JvmField
        val ARG_KEY: String = StringDecoder.decodeTwoKeys(1203646991, byteArrayOf(), 254547941, false)

        @JvmField
        val requestCounter = AtomicInteger()

        /**
         * Keys are held weakly, so an entry can disappear once its tag string is no longer
         * strongly reachable elsewhere.
         */
        @JvmField
        val pendingResults = WeakHashMap<String, (AlertDialogResult) -> Unit>()

        fun show(
            manager: FragmentManager,
            title: TextLabel? = null,
            message: TextLabel,
            cancelable: Boolean = true,
            positiveLabel: TextLabel = TextFactory.ofStrings(R.string.confirm_label),
            negativeLabel: TextLabel? = null,
            onResult: ((AlertDialogResult) -> Unit),
        ) {
            val tag = generateTag()
            pendingResults[tag] = onResult
            val fragment = AlertDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(
                    StringDecoder.decodeThreeKeys(-74995478, 2020311061, 1524640054, byteArrayOf(), false),
                    AlertDialogArgs(
                        title = title,
                        message = message,
                        positiveButtonText = positiveLabel,
                        negativeButtonText = negativeLabel,
                        cancelable = cancelable,
                    )
                )
            }
            fragment.showAllowingStateLoss(manager, tag)
        }

        /**
         * The counter starts at 0 and is incremented before use, giving tags such as
         * AlertDialogFragment-1 and then AlertDialogFragment-2, distinct within the process.
         */
        private fun generateTag(): String {
            return "${AlertDialogFragment::class.simpleName}-${requestCounter.incrementAndGet()}"
        }
    }
}
