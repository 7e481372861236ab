/*
 * Shows a bottom-sheet alert and reports which button the user picked or whether the sheet was
 * cancelled. Builder collects the texts, flags and click lambdas, then takes a fresh request key
 * from the shared counter and stores a listener under that key in the companion map. Only after
 * that does it show the fragment. The fragment builds its layout from the parcelable args in its
 * arguments bundle, and on a click or cancel it finds the listener by request key and passes it an
 * AlertDialogResult. The lambdas live only in that static map, never in the bundle.
 */
package com.selrilia.supersol.presentation.ui.common.bottomsheet

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AlertBottomSheetDialogArgs
import unnamed.ContentAlertBottomSheetBinding
import unnamed.ResourceStrings
import unnamed.STLnwi
import unnamed.TextValue
import unnamed.applyLabel

class AlertBottomSheetDialogFragment : ContentBottomSheetDialogFragment<ContentAlertBottomSheetBinding>() {

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_SINGLE = 1
        const val TYPE_DOUBLE = 2

        @JvmField
        val TAG = STLnwi.STLnwx(1606602775, -354647412, byteArrayOf(), false)

        @JvmField
        val REQUEST_KEY_ARG = STLnwi.STLnwy(byteArrayOf(), -1615947086, -1092428036, -439568689, false)

        /**
         * Shared by every Builder, and getAndIncrement gives each show call a distinct key within
         * the process: the first gets "req.0", the next "req.1".
         */
        @JvmField
        val requestCounter = AtomicInteger(0)

        // Result callbacks of the shown dialogs, keyed by request key
        @JvmField
        val resultListeners = WeakHashMap<String, (AlertDialogResult) -> Unit>()

        /**
         * Does nothing when no fragment has the tag or the tagged fragment is another type;
         * dismissing with state loss lets it run after onSaveInstanceState.
         */
        fun dismissByTag(fragmentManager: FragmentManager, tag: String) {
            (fragmentManager.findFragmentByTag(tag) as? AlertBottomSheetDialogFragment)?.dismissAllowingStateLoss()
        }

        /**
         * Args and request key go into the arguments bundle so they are restored with the
         * fragment; argsLazy and requestKeyLazy read them back.
         */
        fun newInstance(
            args: AlertBottomSheetDialogArgs,
            requestKey: String
        ): AlertBottomSheetDialogFragment = AlertBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                STLnwi.STLnxd(1273120402, byteArrayOf(), 863932648, 1537983917, 1146738076, false) to args,
                STLnwi.STLnwv(byteArrayOf(), 228830460, -301168225, false) to requestKey
            )
        }

        // 0: shown in the given activity, 1: shown in another activity, 2: not shown
        fun shownState(activity: Activity, fragmentManager: FragmentManager, tag: String): Int {
            // A fragment found but attached to a different activity, or to none (activity is
            // null), yields 1.
            return when (val fragment = fragmentManager.findFragmentByTag(tag)) {
                null -> 2
                else -> when (fragment.activity == activity) {
                    true -> 0
                    else -> 1
                }
            }
        }
    }

    /**
     * Lazy so the bundle is read on first use, after arguments are set; a missing entry throws
     * IllegalStateException from error().
     */
    private val argsLazy: Lazy<AlertBottomSheetDialogArgs> = lazy {
        arguments?.getParcelable<AlertBottomSheetDialogArgs>(
            STLnwi.STLnww(358621905, byteArrayOf(), -1414058920, false)
        ) ?: error(STLnwi.STLnxd(1617317123, byteArrayOf(), -906564709, 1528403284, -741630386, false))
    }

    private val requestKeyLazy: Lazy<String> = lazy {
        arguments?.getString(
            STLnwi.STLnxc(byteArrayOf(), -425630152, 599353574, -1829468638, 422143974, false)
        ) ?: error(STLnwi.STLnwy(byteArrayOf(), -832751945, -317955612, -1229646963, false))
    }

    private val args: AlertBottomSheetDialogArgs get() = argsLazy.value
    private val requestKey: String get() = requestKeyLazy.value

    override fun getBaseViewModels(): Array<BaseViewModel> = emptyArray()

    override fun getContentLayoutId(): Int = R.layout.content_alert_bottom_sheet

    /**
     * The close button exists only when cancelableOnCloseClick is set, and positive or negative
     * only when their text is non-null. Each click sends its result before dismiss(), and
     * dismiss() does not trigger onCancel, so one click reports one result.
     */
    override fun createLayoutItem(): LayoutItem = args.run {
        LayoutItem(
            title = title,
            closeButton = if (cancelableOnCloseClick) {
                ButtonItem(ResourceStrings.ofStrings(R.string.close_label) as TextValue) {
                    sendResult(AlertDialogResult.CANCEL)
                    dismiss()
                }
            } else null,
            positiveButton = positiveButtonText?.let { text ->
                ButtonItem(text) {
                    sendResult(AlertDialogResult.POSITIVE)
                    dismiss()
                }
            },
            negativeButton = negativeButtonText?.let { text ->
                ButtonItem(text) {
                    sendResult(AlertDialogResult.NEGATIVE)
                    dismiss()
                }
            },
            cancelable = cancelable,
        )
    }

    override fun onInitView(behavior: BottomSheetBehavior<FrameLayout>, savedInstanceState: Bundle?) {
        super.onInitView(behavior, savedInstanceState)
        // The message is applied after the base setup; without centerAligned the layout's own
        // gravity stays.
        contentBinding.textView.applyLabel(args.message)
        if (args.centerAligned) contentBinding.textView.gravity = Gravity.CENTER
    }

    private fun sendResult(result: AlertDialogResult) {
        // A no-op when nothing is registered under the key, for example for a fragment made with
        // newInstance directly or after the process restarts with an empty map.
        resultListeners[requestKey]?.invoke(result)
    }

    /**
     * Reached on back press or outside touch while the fragment is cancelable; reports CANCEL to
     * the registered listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResult(AlertDialogResult.CANCEL)
    }

    class Builder(private val fragmentManager: FragmentManager) {

        private var title: TextValue? = null
        private var message: TextValue? = null
        private var onPositiveClick: (() -> Unit)? = null
        private var onNegativeClick: (() -> Unit)? = null
        private var onCancel: (() -> Unit)? = null
        private var positiveButton: TextValue? = null
        private var negativeButton: TextValue? = null
        private var centerAligned: Boolean = false
        /**
         * Passed into the args and on to LayoutItem, whereas dismissible sets the fragment's own
         * isCancelable in show.
         */
        private var cancelable: Boolean = true
        private var dismissible: Boolean = true
        /**
         * When false, createLayoutItem builds no close button at all.
         */
        private var cancelableOnCloseClick: Boolean = true

        fun setTitle(title: TextValue) = apply { this.title = title }

        fun setMessage(message: TextValue) = apply { this.message = message }

        fun setPositiveButton(text: TextValue, onClick: () -> Unit) = apply {
            this.positiveButton = text
            this.onPositiveClick = onClick
        }

        fun setNegativeButton(text: TextValue, onClick: () -> Unit) = apply {
            this.negativeButton = text
            this.onNegativeClick = onClick
        }

        fun setCenterAligned(centerAligned: Boolean) = apply {
            this.centerAligned = centerAligned
        }

        fun setCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }

        // false: back press and a touch outside do not close the sheet.
        fun setDismissible(dismissible: Boolean) = apply {
            this.dismissible = dismissible
        }

        fun setCancelableOnCloseClick(cancelableOnCloseClick: Boolean) = apply {
            this.cancelableOnCloseClick = cancelableOnCloseClick
        }

        fun setOnCancelListener(onCancel: () -> Unit) = apply {
            this.onCancel = onCancel
        }

        /**
         * A missing title or message falls back to the same ResourceStrings text built from one
         * fixed STLnwi value.
         */
        private fun buildArgs(): AlertBottomSheetDialogArgs = AlertBottomSheetDialogArgs(
            title = title ?: ResourceStrings.ofText(
                STLnwi.STLnxg(-1917682347, -281369767, 1966744881, 1972940420, byteArrayOf(), false)
            ),
            message = message ?: ResourceStrings.ofText(
                STLnwi.STLnxg(-1917682347, -281369767, 1966744881, 1972940420, byteArrayOf(), false)
            ),
            positiveButtonText = positiveButton,
            negativeButtonText = negativeButton,
            centerAligned = centerAligned,
            cancelable = cancelable,
            cancelableOnCloseClick = cancelableOnCloseClick
        )

        private fun buildCallbacks(): Callbacks = Callbacks(
            onPositiveClick = onPositiveClick,
            onNegativeClick = onNegativeClick,
            onCancel = onCancel
        )

        private fun nextRequestKey(): String = "req." + requestCounter.getAndIncrement()

        /**
         * The listener is put in the map before showAllowingStateLoss, so any result the fragment
         * sends finds it. Without a tag the request key doubles as the fragment tag, e.g. "req.3",
         * which dismissByTag and shownState can then look up.
         */
        fun show(tag: String? = null): AlertBottomSheetDialogFragment {
            val requestKey = nextRequestKey()
            val callbacks = buildCallbacks()
            return AlertBottomSheetDialogFragment.newInstance(buildArgs(), requestKey).also { fragment ->
                resultListeners[requestKey] = { result ->
                    when (result) {
                        AlertDialogResult.POSITIVE -> callbacks.onPositiveClick
                        AlertDialogResult.NEGATIVE -> callbacks.onNegativeClick
                        AlertDialogResult.CANCEL -> callbacks.onCancel
                        else -> null
                    }?.invoke()
                }
                // Set after creation because isCancelable is fragment state, not part of the args.
                fragment.isCancelable = dismissible
                fragment.showAllowingStateLoss(fragmentManager, tag ?: requestKey)
            }
        }
    }

    /**
     * Built at show time, so setter calls made on the Builder afterwards do not change the lambdas
     * of a dialog already shown.
     */
    class Callbacks(
        val onPositiveClick: (() -> Unit)?,
        val onNegativeClick: (() -> Unit)?,
        val onCancel: (() -> Unit)?
    )
}
