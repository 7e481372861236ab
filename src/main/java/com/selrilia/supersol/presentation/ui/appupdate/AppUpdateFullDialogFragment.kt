/*
 * Shows a full-screen update prompt that the user can only leave through its confirm button.
 * `show()` creates the fragment with the given AppUpdateArgs in its arguments bundle, and
 * `onInitView` reads them back through `DEFAULT_KEY`. The confirm click logs an event and then
 * either hands the URL to the activity-scoped IntroViewModel or opens the store link itself. After
 * either path the dialog dismisses.
 */
package com.selrilia.supersol.presentation.ui.appupdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.intro.IntroViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.selrilia.supersol.presentation.ui.appupdate.AppUpdateArgs
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import unnamed.AppUpdateInfoBinding
import unnamed.NLoggerClickData
import com.selrilia.supersol.common.nlogger.NLoggerUtil
import unnamed.STLnwi

@AndroidEntryPoint
class AppUpdateFullDialogFragment : BaseDialogFragment<AppUpdateInfoBinding>() {
    /**
     * Scoped to the host activity, so the intro screen's view model receives the confirm click.
     */
    private val viewModel: IntroViewModel by activityViewModels()

    /**
     * The dialog observes no state or events, so no view models are registered and both collectors
     * are empty.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf()

    override fun onCollectUiState() {}

    override fun onCollectUiEvent() {}

    override fun getBindingInflater(): (LayoutInflater) -> AppUpdateInfoBinding = AppUpdateInfoBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the frame and applies a full-screen theme.
        setStyle(STYLE_NO_FRAME, R.style.Theme_SuperSol_FullDialog)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Back presses and outside touches cannot close the dialog, so confirm is the only way
        // out.
        isCancelable = false

        // If the arguments or the parcelable are missing, error() throws an IllegalStateException
        // instead of showing an empty dialog.
        arguments?.getParcelable<AppUpdateArgs>(DEFAULT_KEY)?.let { args ->
            if (args.updateMessageText.isNotEmpty()) {
                binding.contentText.setText(args.updateMessageText)
            }

            binding.confirmButton.visibility = View.VISIBLE

            binding.confirmButton.setOnClickListener {
                NLoggerUtil.clickEvent(
                    NLoggerClickData(
                        pageId = STLnwi.STLnxb(758869715, -359547993, -1087077266, byteArrayOf(), false),
                        buttonId = STLnwi.STLnwz(536853728, byteArrayOf(), -1276268844, -788588474, false),
                        actionExp = binding.confirmButton.text.toString()
                    )
                )

                // In the intro flow the view model decides what to do with the URL, even an empty
                // one. Otherwise this fragment opens the store itself.
                if (args.isFromIntroFlag) {
                    viewModel.onAppUpdateConfirmClick(
                        AppUpdateClickData(true, args.updateUrl)
                    )
                } else {
                    // Without a store URL, open this app's own Play Store page
                    goAppStore(args.updateUrl.ifEmpty { "market://details?id=${requireContext().applicationContext.packageName}" })
                }

                // Runs after either branch, so the dialog closes once the click is handled.
                dismiss()
            }
        } ?: error(STLnwi.STLnwv(byteArrayOf(), -2107033968, 2105626426, false))
    }

    private fun goAppStore(marketUrl: String) {
        // The intent's data is the parsed URL. If no activity can handle it, startActivity throws
        // ActivityNotFoundException.
        val appStoreIntent = Intent(STLnwi.STLnww(959317172, byteArrayOf(), -1258526353, false))
        val maskUri = Uri.parse(marketUrl)
        appStoreIntent.data = maskUri
        startActivity(appStoreIntent)
    }

    companion object {
        @JvmField
        val DEFAULT_TAG: String = STLnwi.STLnwv(byteArrayOf(), 906606643, 800209313, false)

        @JvmField
        val DEFAULT_KEY: String = STLnwi.STLnxb(-269782051, -1513595315, 1801101381, byteArrayOf(), false)

        fun show(
            manager: FragmentManager,
            data: AppUpdateArgs,
            tag: String = STLnwi.STLnwx(-634207399, 62186144, byteArrayOf(), false)
        ) {
            val args = AppUpdateFullDialogFragment().apply {
                arguments = bundleOf(
                    STLnwi.STLnxg(-498398144, -550410070, 893837684, 339241479, byteArrayOf(), false) to data
                )
            }
            args.show(manager, tag)
        }
    }
}
