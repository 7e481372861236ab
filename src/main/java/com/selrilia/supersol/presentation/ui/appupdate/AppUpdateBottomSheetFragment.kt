/*
 * Shows a bottom sheet that asks the user to update the app, filled from an AppUpdateArgs parcel
 * in the fragment arguments. The update button logs a click, then either passes the URL to the
 * activity-scoped IntroViewModel or opens it with an intent, falling back to the store page. The
 * later button logs a click and reports a click with isCancelable false. Both buttons dismiss the
 * sheet afterwards, and show() is the entry point that puts the args into the bundle before the
 * sheet is shown.
 */
package com.selrilia.supersol.presentation.ui.appupdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.intro.IntroViewModel
import com.selrilia.supersol.presentation.ui.appupdate.AppUpdateArgs
import com.selrilia.supersol.presentation.databinding.FragmentAppUpdateInfoBinding
import com.selrilia.supersol.common.nlogger.NLoggerUtil
import unnamed.NLoggerClickData
import unnamed.STLnwi
import unnamed.ofStrings

class AppUpdateBottomSheetFragment : ContentBottomSheetDialogFragment<FragmentAppUpdateInfoBinding>() {

    /**
     * The view model is scoped to the host activity, so the click reports reach the same
     * IntroViewModel instance that the activity uses.
     */
    private val viewModel by activityViewModels<IntroViewModel>()

    /**
     * The parcel is read on first access. If the arguments or the parcel are missing, this throws
     * IllegalStateException the first time onInitView or a button touches args.
     */
    private val args by lazy {
        val bundle = arguments
        bundle?.getParcelable<AppUpdateArgs>(
            STLnwi.STLnxe(-2143630627, 2108754360, byteArrayOf(), 1230209778, 1618116377, false)
        ) ?: throw IllegalStateException(
            STLnwi.STLnxa(768442692, 1312697433, byteArrayOf(), -736797005, false).toString()
        )
    }

    override fun getContentLayoutId() = R.layout.fragment_app_update_info

    override fun createLayoutItem(): LayoutItem {
        return LayoutItem(
            title = ofStrings(R.string.update_app_title_label),
            positiveButton = ButtonItem(ofStrings(R.string.update_app_now_label)) {
                NLoggerUtil.clickEvent(
                    NLoggerClickData(
                        STLnwi.STLnwv(byteArrayOf(), 1574027796, -1029113390, false),
                        STLnwi.STLnwv(byteArrayOf(), -1834071300, -1610535506, false),
                        getString(R.string.update_app_now_label)
                    )
                )
                // With the flag set, the update URL goes to the view model unchanged, even when it
                // is empty. Otherwise the sheet opens the URL itself.
                if (args.isFromIntroFlag) {
                    viewModel.onAppUpdateConfirmClick(
                        AppUpdateClickData(
                            isCancelable = true,
                            updateUrl = args.updateUrl
                        )
                    )
                } else {
                    // Fall back to the store page of this app when no update URL is given
                    goAppStore(args.updateUrl.ifEmpty {
                        "market://details?id=" + requireContext().applicationContext.packageName
                    })
                }
                // The sheet is dismissed after either branch, so only one click is handled per
                // sheet.
                dismiss()
            },
            negativeButton = ButtonItem(ofStrings(R.string.update_app_next_label)) {
                NLoggerUtil.clickEvent(
                    NLoggerClickData(
                        STLnwi.STLnxf(957883436, -1872538827, -2114121644, byteArrayOf(), -51325015, false),
                        STLnwi.STLnxg(908821658, 1249099177, -1961300151, 616550575, byteArrayOf(), false),
                        getString(R.string.update_app_next_label)
                    )
                )
                // Here no updateUrl is passed, so AppUpdateClickData keeps whatever default it
                // declares for that field.
                viewModel.onAppUpdateConfirmClick(
                    AppUpdateClickData(
                        isCancelable = false
                    )
                )
                dismiss()
            }
        )
    }

    /**
     * Starts an activity with the action from STLnwi and the parsed URL as data. startActivity
     * throws ActivityNotFoundException if no installed activity can handle the intent.
     */
    private fun goAppStore(url: String) {
        val intent = Intent(STLnwi.STLnxe(-941999600, 1323604285, byteArrayOf(), -165239170, 1380886022, false))
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onCollectUiState() {
        // Not implemented
    }

    override fun onCollectUiEvent() {
        // Not implemented
    }

    /**
     * This returns an empty array, which matches the empty collectors above.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> {
        return arrayOf()
    }

    override fun onInitView(behavior: BottomSheetBehavior<FrameLayout>, savedInstanceState: Bundle?) {
        super.onInitView(behavior, savedInstanceState)

        // If the message is empty, the message text set in the layout is kept.
        if (args.updateMessageText.isNotEmpty()) {
            contentBinding.messageText.text = args.updateMessageText
        }
    }

    companion object {
        /**
         * The method checks for an existing fragment under the same tag it shows with, so calling
         * it again while a sheet is showing does not stack a second sheet.
         */
        fun show(manager: FragmentManager, args: AppUpdateArgs) {
            val fragment = manager.findFragmentByTag(
                STLnwi.STLnxa(644390800, -882967627, byteArrayOf(), -1996753671, false)
            )
            if (fragment == null) {
                AppUpdateBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARGS, args)
                    }
                }.show(manager, STLnwi.STLnxa(644390800, -882967627, byteArrayOf(), -1996753671, false))
            }
        }

        @JvmField
        val NAME: String = STLnwi.STLnxd(771011600, byteArrayOf(), -2012887235, 64669170, 1953596279, false)

        /**
         * ARGS is the bundle key that show() uses to store the args parcel.
         */
        @JvmField
        val ARGS: String = STLnwi.STLnwv(byteArrayOf(), -2090026639, -1586338277, false)
    }
}
