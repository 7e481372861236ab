/*
 * A bottom sheet for a system error that has no view models and cannot be cancelled, and whose
 * single close button ends the app's task via finishAffinity. Tapping the header, body, footer or
 * button area launches a different package, each named by a string from StringDecoder. The
 * FragmentManager.show extension in the companion adds the sheet only when no fragment with its
 * tag is already present.
 */
package com.selrilia.supersol.presentation.ui.common.bottomsheet

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import unnamed.CallDispatcher4
import unnamed.FragmentSystemErrorBottomSheetBinding
import unnamed.LogTracer
import unnamed.StringDecoder
import unnamed.asResourceText
import unnamed.asText
import unnamed.launchPackage

class SystemErrorBottomSheetFragment : ContentBottomSheetDialogFragment<FragmentSystemErrorBottomSheetBinding>() {
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf<BaseViewModel>()

    override fun getContentLayoutId(): Int = R.layout.fragment_system_error_bottom_sheet

    /**
     * The close button calls finishAffinity, which finishes this activity and every activity below
     * it in the task that shares its affinity.
     */
    override fun createLayoutItem(): LayoutItem {
        return LayoutItem(
            title = StringDecoder.decodeDataFirstLong(byteArrayOf(), -1970903743, 1949467493, -630058850, -1527701312, false).asText(),
            positiveButton = ButtonItem(
                text = R.string.close_label.asResourceText(),
                onClick = { requireActivity().finishAffinity() }
            ),
            cancelable = false,
        )
    }

    override fun onInitView(
        bottomSheet: BottomSheetBehavior<FrameLayout>,
        savedInstanceState: Bundle?
    ) {
        // The base setup runs before the four listeners are attached, and each listener passes its
        // own decoded package name to onClickIcon.
        super.onInitView(bottomSheet, savedInstanceState)

        contentBinding.headerLayout.setOnClickListener { onClickIcon(StringDecoder.decodeDataFirst(byteArrayOf(), 569124840, 374936487, 465491171, false)) }
        contentBinding.bodyLayout.setOnClickListener { onClickIcon(StringDecoder.decodeDataSecondLong(-1437868739, byteArrayOf(), 1187240886, -407635729, 1317093336, false)) }
        contentBinding.footerLayout.setOnClickListener { onClickIcon(StringDecoder.decodeDataThird(-782991670, 1367682239, byteArrayOf(), -2129366089, false)) }
        contentBinding.buttonLayout.setOnClickListener { onClickIcon(StringDecoder.decodeDataSecond(829569851, byteArrayOf(), 1672967621, 1579647819, false)) }
    }

    /**
     * Runs in a fixed order: the CallDispatcher4 dispatch with the activity, then launchPackage,
     * then the LogTracer dispatch. requireActivity throws if the fragment is detached.
     */
    private fun onClickIcon(packageName: String) {
        val activity = requireActivity()
        CallDispatcher4.dispatch(null, CallDispatcher4.STATIC_ACTIVITY_CALL, arrayOf<Any?>(activity))
        activity.launchPackage(packageName)
        LogTracer.dispatch(activity, LogTracer.ACTIVITY_INSTANCE_CALL, arrayOf<Any>())
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeDataThird(768654125, 1591217604, byteArrayOf(), 40250833, false)

        /**
         * The lookup and the show use identical decoder arguments, so a repeated call finds the
         * attached sheet and does nothing.
         */
        fun FragmentManager.show() {
            // Only one instance of the sheet is shown at a time
            if (findFragmentByTag(StringDecoder.decodeDataFourth(385701834, -1769783405, 1525449259, byteArrayOf(), false)) == null) {
                SystemErrorBottomSheetFragment().show(this, StringDecoder.decodeDataFourth(385701834, -1769783405, 1525449259, byteArrayOf(), false))
            }
        }
    }

}
