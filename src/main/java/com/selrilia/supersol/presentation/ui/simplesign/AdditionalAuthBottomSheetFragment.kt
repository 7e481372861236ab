/*
 * Shows a bottom sheet that offers additional authentication. The positive button tells the view
 * model to process it, opens a decoded route through SHSPNavigator and dismisses the sheet. The
 * negative button records "later" and then runs the close path, and the close button runs only the
 * close path. The close path navigates to a string read from the fragment arguments if one is
 * present, then dismisses. show builds those arguments from a JSON object and does nothing if a
 * sheet with the same tag is already in the fragment manager.
 */
package com.selrilia.supersol.presentation.ui.simplesign

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.supersol.presentation.base.navigator.Navigator
import unnamed.StringDecoder
import unnamed.getTextValue

class AdditionalAuthBottomSheetFragment : ContentBottomSheetDialogFragment<ViewDataBinding>() {
    /**
     * Handed to the base class through getBaseViewModels.
     */
    private val viewModel: AdditionalAuthViewModel by viewModels { AdditionalAuthViewModelFactory }
    /**
     * Lazy because requireActivity throws until the fragment is attached, so the Navigator is only
     * created on the first close.
     */
    private val navigator by lazy { 
        Navigator(requireActivity())
    }

    override fun getBaseViewModels(): Array<BaseViewModel> {
        return arrayOf(viewModel)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.content_additional_auth_bottom_sheet
    }

    override fun createLayoutItem(): LayoutItem {
        return LayoutItem(
            title = R.string.add_auth_title.getTextValue(),
            positiveButton = ButtonItem(R.string.add_auth_process.getTextValue()) {
                viewModel.processAdditionalAuth()
                // The route is decoded on each click and opened with two empty JSON objects and a
                // null final argument.
                val route = StringDecoder.decode(byteArrayOf(), 1326527105, -54865897, false)

                SHSPNavigator.instance().open(
                    requireActivity(),
                    route,
                    SHSPNavigator.Style.DEFAULT,
                    JSONObject(),
                    JSONObject(),
                    null
                )
                
                dismiss()
            },
            negativeButton = ButtonItem(R.string.add_auth_later.getTextValue()) {
                viewModel.processLater()
                // The view model hears "later" before the sheet navigates and dismisses.
                closeProcess()
            },
            closeButton = ButtonItem(R.string.close_label.getTextValue()) {
                closeProcess()
            }
        )
    }

    override fun onCollectUiState() {
    }

    override fun onCollectUiEvent() {
    }

    override fun onInitView(behavior: BottomSheetBehavior<FrameLayout>, savedInstanceState: Bundle?) {
        super.onInitView(behavior, savedInstanceState)
        val activityName = requireActivity().javaClass.simpleName
        Timber.d(activityName)
    }

    private fun closeProcess() {
        // Null arguments or a missing key give null here, which skips navigation.
        val closeProtocol = arguments?.getString(StringDecoder.decode(368108169, byteArrayOf(), -651343150, false))
        // An empty string also skips navigation, but the sheet is still dismissed below.
        if (closeProtocol?.isNotEmpty() == true) {
            navigator.navigate(closeProtocol)
        }
        dismiss()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(1729224230, 31417781, -918975096, byteArrayOf(), false)

        fun show(fm: FragmentManager, data: JSONObject) {
            // The same decoded tag is used for this lookup and for the show call below, so a
            // second call while the sheet is open does nothing.
            if (fm.findFragmentByTag(
                    StringDecoder.decode(byteArrayOf(), 1850356564, 465549353, 796143834, -2029906747, false)
                ) == null
            ) {
                val dialog = AdditionalAuthBottomSheetFragment().apply {
                    arguments = jsonToBundle(data)
                }
                dialog.showAllowingStateLoss(
                    fm,
                    StringDecoder.decode(byteArrayOf(), 1850356564, 465549353, 796143834, -2029906747, false)
                )
            }
        }

        /** The sheet's arguments: each value of the caller's JSON under its key, as text. */
        private fun jsonToBundle(data: JSONObject): Bundle = Bundle().apply {
            // optString turns non-string values into text, so a value of 5 is stored as "5" and
            // getString can still read it.
            data.keys().forEach { key -> putString(key, data.optString(key)) }
        }
    }
}
