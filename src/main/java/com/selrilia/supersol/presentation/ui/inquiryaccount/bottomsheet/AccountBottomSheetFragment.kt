/*
 * Shows a bottom sheet dialog that lists accounts of one account type, drawn with Compose inside a
 * ComposeView. The companion show() dismisses any sheet already under the same tag, then opens a
 * new one with an AccountBottomSheetArgs in its arguments, which the fragment reads lazily. The
 * sheet's own view model gets a Start event with those args and the activity-scoped parent's
 * account list, minus one product code, both when the view is set up and each time the parent's
 * sharedCompleteOtherBankAccount emits. Events from the Compose screen go to the sheet's view
 * model or, for the parent, are forwarded and then close the sheet; on show, the dialog height is
 * set to 54% of the display.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment.ButtonItem
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment.LayoutItem
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountViewModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model.AccountBottomSheetStateContract
import com.selrilia.supersol.presentation.ui.inquiryaccount.compose.bottomsheet.AccountTabScreen
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountBottomSheetArgs
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ContentAccountBottomSheetBinding
import unnamed.STLnwi
import unnamed.TextFactory
import com.selrilia.supersol.presentation.model.UiText
import unnamed.collectOnFragment
import unnamed.dpToPx

@AndroidEntryPoint
class AccountBottomSheetFragment : Hilt_AccountBottomSheetFragment<ContentAccountBottomSheetBinding>() {

    private val viewModel: AccountBottomSheetViewModel by viewModels()
    /**
     * Scoped to the activity, so the sheet reads the same account list and sends events to the
     * same InquiryAccountViewModel instance as its host screen.
     */
    private val parentViewModel: InquiryAccountViewModel by activityViewModels()
    /**
     * Stays null when there are no arguments or no parcelable under this key; every use below
     * treats it as nullable.
     */
    private val accountBottomSheetArgs: AccountBottomSheetArgs? by lazy {
        arguments?.getParcelable(
            STLnwi.STLnwz(1355267907, byteArrayOf(), 156476239, -1084407480, false)
        )
    }

    override fun getContentLayoutId(): Int = R.layout.content_account_bottom_sheet

    override fun getBaseViewModels(): Array<BaseViewModel> {
        return arrayOf(viewModel)
    }

    override fun onCollectUiState() {
        super.onCollectUiState()
        // Re-sends Start with a freshly filtered list each time the parent emits, so the sheet
        // follows changes to accountAllList after it has opened.
        parentViewModel.sharedCompleteOtherBankAccount.collectOnFragment(viewLifecycleOwner) {
            val newList = parentViewModel.accountAllList.filter { account ->
                account.productCode != STLnwi.STLnwx(867029639, -321580356, byteArrayOf(), false)
            }
            viewModel.setEvent(
                AccountBottomSheetStateContract.Event.Start(
                    accountBottomSheetArgs, newList
                )
            )
        }
    }

    /**
     * Resizing is deferred to the show listener, since the Material sheet container is looked up
     * from the dialog only once it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).also { dialog ->
            dialog.setOnShowListener { arg0 ->
                setupRatio(arg0 as BottomSheetDialog)
            }
        }
    }

    override fun createLayoutItem(): LayoutItem {
        // Without args, the account type falls back to the string STLnwi.STLnxf returns here,
        // which then selects a title through the when below.
        val accType = accountBottomSheetArgs?.accType
            ?: STLnwi.STLnxf(-476447026, -1618059742, 628119686, byteArrayOf(), -1821010435, false)
        return LayoutItem(
            title = UiText.SimpleString(getAccountTypeTitle(accType)),
            closeButton = ButtonItem(TextFactory.ofStrings(R.string.close_label)) { dismissAllowingStateLoss() },
        )
    }

    /**
     * The title is two resource strings joined: a type label and the selected-account label. For
     * example, the FUND solType gives label_fund followed by label_selected_account. Any unmatched
     * value, including the fallback, uses label_checking.
     */
    private fun getAccountTypeTitle(accountType: String): String {
        return buildString {
            when (accountType) {
                AccountType.DEPOSIT_SAVING.solType -> {
                    append(getString(R.string.label_deposit_saving))
                }

                AccountType.FUND.solType -> {
                    append(getString(R.string.label_fund))
                }

                AccountType.TRUST.solType -> {
                    append(getString(R.string.label_trust))
                }

                AccountType.LOAN.solType -> {
                    append(getString(R.string.label_loan))
                }

                AccountType.FOREIGN_CURRENCY.solType -> {
                    append(getString(R.string.label_foreign_currency))
                }

                AccountType.GOLD_SILVER.solType -> {
                    append(getString(R.string.label_gold_silver))
                }

                AccountType.ISA.solType -> {
                    append(getString(R.string.label_isa))
                }

                AccountType.PENSION.solType -> {
                    append(getString(R.string.label_pension))
                }

                else -> {
                    append(getString(R.string.label_checking))
                }
            }
            append(getString(R.string.label_selected_account))
        }
    }

    private fun getWindowHeight(): Int {
        // Uses system-wide display metrics, not this window's, so the value is the full display
        // height in pixels.
        val displayMetrics = Resources.getSystem().displayMetrics
        return displayMetrics.heightPixels
    }

    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
        // If the design_bottom_sheet view is not found, the dialog keeps its default height.
        if (bottomSheet != null) {
            val layoutParams = bottomSheet.layoutParams
            // Multiplies before dividing, so integer math truncates only once. For example, a
            // height of 2401 px gives 2401 * 54 = 129654, then 129654 / 100 = 1296 px.
            val heightVal = getWindowHeight() * 54 / 100
            layoutParams.height = heightVal
            bottomSheet.layoutParams = layoutParams
        }
    }

    override fun onInitView(
        behavior: BottomSheetBehavior<FrameLayout>,
        savedInstanceState: Bundle?
    ) {
        // The header is restyled before super.onInitView runs: one-line title, margins cleared,
        // and 12 dp top and 6 dp bottom padding converted to pixels for this context.
        binding.header.titleText.maxLines = 1
        val layoutParams =
            binding.header.root.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.setMargins(0, 0, 0, 0)
        binding.header.root.setPadding(0, 12.dpToPx(requireContext()), 0, 6.dpToPx(requireContext()))
        binding.header.root.layoutParams = layoutParams

        super.onInitView(behavior, savedInstanceState)

        // The composition is disposed when the view tree's lifecycle is destroyed, which ties it
        // to the fragment's view and not the dialog.
        contentBinding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // onBottomEvent stays inside the sheet's own view model, while onEventSent hands
                // the event to the parent and then closes the sheet with state loss allowed.
                AccountTabScreen(
                    state = viewModel.viewState.value,
                    onBottomEvent = { viewModel.setEvent(it) },
                    onEventSent = {
                        parentViewModel.setEvent(it)
                        dismissAllowingStateLoss()
                    },
                )
            }
        }

        // Sends the first Start here so the list is filled without waiting for the parent's flow
        // to emit.
        val newList = parentViewModel.accountAllList.filter { account ->
            account.productCode != STLnwi.STLnxg(-1989578883, -1511583189, -344341532, -728443285, byteArrayOf(), false)
        }
        viewModel.setEvent(
            AccountBottomSheetStateContract.Event.Start(
                accountBottomSheetArgs, newList
            )
        )
    }

    companion object {
        @JvmField
        val TAG: String = STLnwi.STLnww(424740798, byteArrayOf(), 50815680, false)

        @JvmField
        val ARGU_ACCOUNT_BOTTOM_SHEET: String =
            STLnwi.STLnxf(-2044815178, 1111110495, 1867678547, byteArrayOf(), -495534176, false)

        /**
         * Keeps at most one copy of this sheet under the tag. The lookup and the show use the same
         * STLnwi.STLnxa call, so any earlier sheet found under it is dismissed before the new one
         * is added.
         */
        fun show(
            fragmentManager: FragmentManager,
            args: AccountBottomSheetArgs,
        ) {
            fragmentManager.findFragmentByTag(
                STLnwi.STLnxa(71222917, 1548828370, byteArrayOf(), -1913022821, false)
            )?.let {
                if (it is BottomSheetDialogFragment) {
                    it.dismiss()
                }
            }
            AccountBottomSheetFragment().apply {
                // The args are stored in the bundle under the key that STLnwi.STLnxb returns.
                arguments = bundleOf(
                    STLnwi.STLnxb(-84662077, 1721338354, -1170361203, byteArrayOf(), false) to args
                )
                show(
                    fragmentManager,
                    STLnwi.STLnxa(71222917, 1548828370, byteArrayOf(), -1913022821, false)
                )
            }
        }
    }
}
