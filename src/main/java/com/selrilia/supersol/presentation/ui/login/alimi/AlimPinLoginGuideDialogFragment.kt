/*
 * Shows a bottom-sheet guide that the user can close only through its buttons. The companion's
 * show() stores the sign-up callback in a static field before it creates the fragment. onInitView
 * pins the sheet open and wires three buttons. Each button logs a click and then calls
 * dismissAndCheckDoNotShow, which saves the "do not show" choice if the checkbox is ticked.
 * onDestroy clears the callback only when no state was saved, so an instance recreated after a
 * configuration change can still reach it.
 */
package com.selrilia.supersol.presentation.ui.login.alimi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.domain.usecase.DoNotShowAlimiPinLoginGuideUntilUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.selrilia.supersol.presentation.databinding.FragmentAlimiPinLoginGuideDialogBinding
import unnamed.NLoggerClickData
import com.selrilia.supersol.common.nlogger.NLoggerUtil
import unnamed.STLnwi
import unnamed.TextFactory
import unnamed.increaseTouchArea

@AndroidEntryPoint
class AlimPinLoginGuideDialogFragment : Hilt_AlimPinLoginGuideDialogFragment<FragmentAlimiPinLoginGuideDialogBinding>() {

    @Inject
    lateinit var doNotShowAlimiPinLoginGuideUntilUseCase: DoNotShowAlimiPinLoginGuideUntilUseCase

    override fun getBindingInflater(): (LayoutInflater) -> FragmentAlimiPinLoginGuideDialogBinding = FragmentAlimiPinLoginGuideDialogBinding::inflate

    override fun getBaseViewModels(): Array<BaseViewModel?> {
        // This screen has no view models, so the base class gets an empty array.
        return arrayOfNulls(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is called in onCreate, before the dialog is built, so the frameless transparent
        // theme applies to it.
        setStyle(
            STYLE_NO_FRAME,
            R.style.AppTransparentBottomSheetDialogTheme
        )
    }

    override fun onInitView(
        behavior: BottomSheetBehavior<FrameLayout>,
        savedInstanceState: Bundle?
    ) {
        // Expanded, with collapse skipped and hiding disabled, the sheet cannot be dragged to a
        // smaller or hidden state.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setSkipCollapsed(true)
        behavior.setHideable(false)
        // This also blocks the back button and outside taps, so only the buttons below dismiss the
        // sheet.
        setCancelable(false)

        with(binding.header) {
            // The header's own close button is hidden, and binding.closeButton takes its place.
            closeButton.visibility = View.GONE
            setTitleUiText(
                TextFactory.ofStrings(R.string.login_simple_pwd_guide_title)
            )
        }

        binding.closeButton.setOnClickListener {
            NLoggerUtil.clickEvent(
                NLoggerClickData(
                    STLnwi.STLnww(-1089935596, byteArrayOf(), 535711106, false),
                    STLnwi.STLnwz(312565137, byteArrayOf(), 908658439, 126145014, false),
                    STLnwi.STLnxd(1079163809, byteArrayOf(), -1708412159, 1365691733, 118689458, false)
                )
            )
            dismissAndCheckDoNotShow()
        }

        binding.negativeButton.apply {
            increaseTouchArea(16)
            setOnClickListener {
                NLoggerUtil.clickEvent(
                    NLoggerClickData(
                        STLnwi.STLnxd(-91987657, byteArrayOf(), 115581996, 1257225057, 2039226398, false),
                        STLnwi.STLnwz(312565137, byteArrayOf(), 908658439, 126145014, false),
                        binding.negativeButton.text.toString()
                    )
                )
                dismissAndCheckDoNotShow()
            }
        }

        binding.positiveButton.apply {
            setOnClickListener {
                NLoggerUtil.clickEvent(
                    NLoggerClickData(
                        STLnwi.STLnwv(byteArrayOf(), 173714427, -869816658, false),
                        STLnwi.STLnwz(312565137, byteArrayOf(), 908658439, 126145014, false),
                        binding.positiveButton.text.toString()
                    )
                )
                // The callback runs before the dismiss. It is null-safe because the static field
                // may have been cleared in onDestroy.
                signUpClickListener?.invoke()
                dismissAndCheckDoNotShow()
            }
        }

        binding.tvDoNotShow.setOnClickListener {
            // Tapping the label toggles the checkbox, just as tapping the box itself does.
            binding.checkBox.isChecked = binding.checkBox.isChecked.not()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // A saved state means the fragment is being recreated, so the callback is kept for the new
        // instance. Otherwise it is dropped so the static field does not hold the caller's lambda.
        if (isStateSaved.not()) {
            signUpClickListener = null
        }
    }

    // Stores the "do not show again" choice when the box is checked, then closes the sheet.
    private fun dismissAndCheckDoNotShow() {
        if (binding.checkBox.isChecked) {
            lifecycleScope.launch {
                // The choice is saved only when the box is ticked. The save runs in the fragment's
                // lifecycle scope, and the dismiss below does not wait for it.
                doNotShowAlimiPinLoginGuideUntilUseCase()
            }
        }
        dismiss()
    }

    companion object {
        /**
         * This is static, so it is shared by every instance, and each call to show() replaces the
         * previous callback.
         */
        private var signUpClickListener: (() -> Unit)? = null

        fun show(
            manager: FragmentManager,
            onSignUpClick: () -> Unit
        ) {
            signUpClickListener = onSignUpClick
            // The fragment is shown with a null tag, so nothing here stops a second copy from
            // being added.
            AlimPinLoginGuideDialogFragment().show(
                manager,
                null
            )
        }
    }
}
