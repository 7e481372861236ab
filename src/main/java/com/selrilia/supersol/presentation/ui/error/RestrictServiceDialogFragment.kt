/*
 * Shows a bottom sheet that tells the user about a restricted service, and logs the user out from
 * either of its buttons. Callers open it through the companion show(), which puts a UiText into
 * the fragment arguments. onInitView reads that UiText back and puts it on the content text view.
 * Each button sends a click log event and then calls sessionViewModel.requestLogout. Only when the
 * logout callback runs does the sheet navigate back and dismiss itself.
 */
package com.selrilia.supersol.presentation.ui.error

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment.ButtonItem
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment.LayoutItem
import com.selrilia.supersol.presentation.ui.session.SessionViewModel
import unnamed.ContentAlertBottomSheetBinding
import com.selrilia.supersol.presentation.base.navigator.Navigator
import unnamed.NLoggerClickData
import com.selrilia.supersol.common.nlogger.NLoggerUtil
import unnamed.ResourceStrings
import com.selrilia.supersol.presentation.model.UiText
import unnamed.SessionViewModelFactories
import unnamed.StringDecoder
import unnamed.applyLabel

class RestrictServiceDialogFragment : ContentBottomSheetDialogFragment<ContentAlertBottomSheetBinding>() {

    /**
     * Lazy because requireActivity throws while the fragment is detached, so it must not run
     * during construction.
     */
    private val navigator by lazy { Navigator(requireActivity()) }
    /**
     * Scoped to this fragment, and built by the shared factory on first access.
     */
    private val sessionViewModel by viewModels<SessionViewModel> { SessionViewModelFactories.factory }

    /**
     * Hands sessionViewModel to the base class, which receives the view models it manages through
     * this method.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> {
        return arrayOf<BaseViewModel>(sessionViewModel)
    }

    override fun getContentLayoutId(): Int = R.layout.content_alert_bottom_sheet

    /**
     * Both buttons run the same sequence: log the click, then request logout. They differ only in
     * their label and in the logged fields.
     */
    override fun createLayoutItem(): LayoutItem = LayoutItem(
        title = ResourceStrings.ofStrings(R.string.alert_title_restrict_service),
        positiveButton = ButtonItem(ResourceStrings.ofStrings(R.string.close_label)) {
            NLoggerUtil.clickEvent(
                NLoggerClickData(
                    StringDecoder.decodeTwoKeysThenBytes(-1063603417, 1508195122, byteArrayOf(), false),
                    StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -278577597, 793820346, false),
                    StringDecoder.decodeThreeKeysBytesKey(-309975533, 1458352890, -1832710392, byteArrayOf(), -133831062, false),
                )
            )
            // navigator.back and dismiss run inside the logout callback, so the sheet stays open
            // until requestLogout invokes it.
            sessionViewModel.requestLogout {
                navigator.back()
                dismiss()
            }
        },
        negativeButton = ButtonItem(ResourceStrings.ofStrings(R.string.ok_label)) {
            NLoggerUtil.clickEvent(
                NLoggerClickData(
                    StringDecoder.decodeThreeKeysThenBytes(-773340526, -1827385195, 636820929, byteArrayOf(), false),
                    StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -1834393353, 2059717371, -1708885544, false),
                    getString(R.string.ok_label),
                )
            )
            sessionViewModel.requestLogout {
                navigator.back()
                dismiss()
            }
        },
        cancelable = false,
    )

    override fun onInitView(behavior: BottomSheetBehavior<FrameLayout>, savedInstanceState: Bundle?) {
        super.onInitView(behavior, savedInstanceState)
        // Throws IllegalStateException if the arguments are missing or hold no UiText under
        // argKey, so the fragment must be created with that argument, as show() does.
        checkNotNull(
            arguments?.getParcelable<UiText>(argKey)
        ) {
            StringDecoder.decodeThreeKeysBytesKey(1399832126, -253481725, -1207510065, byteArrayOf(), 1557993473, false)
        }.also { serviceInfo ->

            contentBinding.textView.applyLabel(serviceInfo)

        }
    }

    companion object {

        /**
         * JvmField exposes the value as a static field to Java callers.
         */
        @JvmField
        val tag: String = StringDecoder.decodeTwoKeysBytesTwoKeys(
            -1382387052, -729674641, byteArrayOf(), -552158912, -1254599905, false
        )

        @JvmField
        val argKey: String = StringDecoder.decodeTwoKeysBytesKey(
            420931622, 2141306456, byteArrayOf(), 1666005174, false
        )

        /**
         * If findFragmentByTag returns an existing fragment, the elvis operator skips run and
         * nothing new is created. The lookup and the show call use the same decoder call and
         * arguments for their tag.
         */
        fun show(fragmentManager: FragmentManager, serviceInfo: UiText) {
            // Do nothing when this dialog is already shown
            fragmentManager.findFragmentByTag(
                StringDecoder.decodeTwoKeysThenBytes(1134237489, -169269695, byteArrayOf(), false)
            ) ?: run {
                // The UiText goes into the arguments bundle rather than a constructor, so the
                // fragment has it when onInitView runs.
                RestrictServiceDialogFragment().apply {
                    arguments = bundleOf(
                        StringDecoder.decodeThreeKeysBytesKey(
                            95268355, -1184566987, 1766008217, byteArrayOf(), -1028374885, false
                        ) to serviceInfo
                    )
                }.show(
                    fragmentManager,
                    StringDecoder.decodeTwoKeysThenBytes(1134237489, -169269695, byteArrayOf(), false)
                )
            }
        }
    }
}
