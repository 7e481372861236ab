/*
 * Bottom sheet that shows the OTP guide: it hands the title, two buttons and the content layout to
 * its ContentBottomSheetDialogFragment base.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.fragment.app.FragmentManager

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment

import androidx.databinding.ViewDataBinding
import unnamed.TextFactory

/**
 * OTP 보안매체 안내 BottomSheet Dialog Fragment
 */
class OtpGuideBottomSheetDialogFragment: ContentBottomSheetDialogFragment<ViewDataBinding>() {

	/**
	 * Both buttons do the same thing: they dismiss the sheet and send no result back to the
	 * caller.
	 */
	override fun createLayoutItem(): LayoutItem {
		return LayoutItem(
			title = TextFactory.ofStrings(R.string.securitymedia_otp_guide_title),
			positiveButton = ButtonItem(TextFactory.ofStrings(R.string.close_label)) {
				dismiss()
			},
			negativeButton = ButtonItem(TextFactory.ofStrings(R.string.ok_label)) {
				dismiss()
			},
			cancelable = true
		)
	}

	/**
	 * No view models are attached to this sheet.
	 */
	override fun getBaseViewModels(): Array<BaseViewModel?> = emptyArray()

	override fun getContentLayoutId(): Int {
		return R.layout.fragment_otp_guide_bottom_sheet_dialog
	}

	companion object {

		val TAG: String = "OtpGuideBottomSheetDialogFragment"

		/**
		 * Each call adds a new instance under TAG, which callers can pass to findFragmentByTag to
		 * locate the shown sheet.
		 */
		fun show(manager: FragmentManager) {
			OtpGuideBottomSheetDialogFragment().show(manager, TAG)
		}
	}
}
