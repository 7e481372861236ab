/*
 * Collects a 7-character payment code, either from a barcode read by PcPaymentScannerManager or
 * typed on a numeric keypad, then returns it as a result and finishes. Activity lifecycle and
 * permission callbacks are forwarded to the scanner manager, which reports back through a
 * ScannerListener. The manager is created in onCreate, so it must exist before onResume, onPause
 * or permission results reach it. The bottom sheet's slide position is passed to the scanner's
 * CustomViewFinder so its overlay follows the sheet.
 */
package com.selrilia.supersol.presentation.ui.pcpayment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.databinding.ActivityPcPaymentBinding
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PcPaymentActivity :
    Hilt_PcPaymentActivity<ActivityPcPaymentBinding>() {
    /**
     * Assigned in initialize from onCreate; any lifecycle forwarding before that would throw.
     */
    private lateinit var scannerManager: PcPaymentScannerManager

    override fun getBindingInflater(): (LayoutInflater) -> ActivityPcPaymentBinding {
        return ActivityPcPaymentBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        scannerManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        scannerManager.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        scannerManager.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * No view models are used, so the UI state and event collectors below are empty.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf()

    /**
     * The layout is drawn under the status bar, which is why the top container later gets a margin
     * equal to the status bar height.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the margin is applied only once, after the first
                // layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val topMarginLayoutParams = binding.llTopContainer.layoutParams as MarginLayoutParams
                topMarginLayoutParams.topMargin = getStatusBarHeight()
            }
        })
    }

    override fun onCollectUiState() {}

    override fun onCollectUiEvent() {}

    private fun initialize() {
        scannerManager = PcPaymentScannerManager(this, binding.dbvScanner)
        initListener()
    }

    private fun initListener() {
        binding.ibClose.setOnClickListener {
            finish()
        }
        scannerManager.setScannerListener(object : PcPaymentScannerManager.ScannerListener {
            override fun barcodeResult(text: String) {
                Timber.i("barcodeResult text => $text")
                // A valid code finishes the activity with the result; otherwise a non-cancelable
                // dialog appears, and only its positive button calls scannerManager.onResume
                // again.
                val isValidate = checkValidatePaymentCode(text)
                if (isValidate) {
                    complete(text)
                } else {
                    AlertDialogFragment.show(
                        manager = supportFragmentManager,
                        message = R.string.qr_result_fail_msg.asUiText(),
                        cancelable = false,
                        onResult = { result ->
                            if (result == AlertDialogResult.POSITIVE) {
                                scannerManager.onResume()
                            }
                        }
                    )
                }
            }

            override fun cameraError(error: Exception) {
                Timber.e(error.message)
                AlertDialogFragment.show(
                    manager = supportFragmentManager,
                    title = R.string.qr_dlg_error_camera_title.asUiText(),
                    message = R.string.qr_dlg_error_camera_msg.asUiText(),
                    cancelable = false,
                    positiveLabel = R.string.qr_dlg_error_camera_btn_txt.asUiText(),
                    onResult = { result ->
                        if (result == AlertDialogResult.POSITIVE) {
                            // After a camera error, the positive button expands the bottom sheet
                            // container.
                            BottomSheetBehavior.from(binding.llBottomSheetContainer).state =
                                BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                )
            }

            override fun permissionDenied() {
                AlertDialogFragment.show(
                    manager = supportFragmentManager,
                    message = R.string.qr_dlg_permission_msg.asUiText(),
                    cancelable = false,
                    positiveLabel = R.string.qr_dlg_permission_btn_txt_pos.asUiText(),
                    negativeLabel = R.string.qr_dlg_permission_btn_txt_nega.asUiText(),
                    onResult = { result ->
                        if (result == AlertDialogResult.POSITIVE) {
                            // The positive button opens this app's details page in system
                            // settings, where the permission can be granted; any other result
                            // expands the bottom sheet instead.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        } else {
                            BottomSheetBehavior.from(binding.llBottomSheetContainer).state =
                                BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                )
            }
        })

        BottomSheetBehavior.from(binding.llBottomSheetContainer).addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The height is interpolated between the peek height and the full sheet height.
                // With a peek of 200, a sheet height of 800 and a slideOffset of 0.5, it is 200 +
                // 600 × 0.5 = 500.
                val slideHeight = BottomSheetBehavior.from(binding.llBottomSheetContainer).peekHeight +
                    (bottomSheet.height - BottomSheetBehavior.from(binding.llBottomSheetContainer).peekHeight) * slideOffset
                (binding.dbvScanner.viewFinder as CustomViewFinder).bottomSheetHeight = slideHeight.toInt()
            }
        })
    }

    private fun getStatusBarHeight(): Int {
        // The platform dimen is looked up by name, and 0 is returned when it is not found.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    // A payment code is 7 characters that parse as an integer
    private fun checkValidatePaymentCode(text: String): Boolean {
        // For example, "1234567" parses and returns true, while "12a4567" throws, is logged and
        // returns false; any length other than 7 returns false at once.
        if (text.isNotEmpty() && text.length == 7) {
            return try {
                text.toInt()
                true
            } catch (e: Exception) {
                Timber.e(e.message)
                false
            }
        }
        return false
    }

    /***********************
     * 숫자 입력을 통한 결제번호 입력
     ***********************/
    private var inputPaymentCode: String = ""

    private fun updateInputPaymentCodeUI() {
        // Each slot in llInputContainer is a ViewGroup whose child 0 is the digit TextView and
        // child 1 is a placeholder. Every slot is first reset to show its placeholder.
        binding.pcPaymentInput.llInputContainer.children.forEach {
            (it as ViewGroup).getChildAt(0).apply {
                (this as TextView).text = ""
                this.visibility = View.INVISIBLE
            }
            it.getChildAt(1).visibility = View.VISIBLE
        }

        // Only the first inputPaymentCode.length slots then show their digit. For "123", slots 0
        // to 2 show digits and the rest show placeholders. The container needs at least that many
        // slots.
        for (i in 0 until inputPaymentCode.length) {
            (binding.pcPaymentInput.llInputContainer.getChildAt(i) as ViewGroup).getChildAt(0).apply {
                (this as TextView).text = inputPaymentCode[i].toString()
                this.visibility = View.VISIBLE
            }
            (binding.pcPaymentInput.llInputContainer.getChildAt(i) as ViewGroup).getChildAt(1).visibility = View.INVISIBLE
        }
    }

    private fun complete(paymentCode: String) {
        // The code is stored under OUTPUT_PAYMENT_CODE, which PcPaymentContract.parseResult reads
        // back.
        val intent = Intent()
        intent.putExtra(OUTPUT_PAYMENT_CODE, paymentCode)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * A view tagged "delete" removes the last character, and does nothing when the input is empty.
     * Any other tag is appended as text, so "123456" plus tag "7" reaches length 7 and completes
     * at once.
     */
    fun onNumKeypadClick(view: View) {
        // Once 7 characters are entered, even delete is ignored, although complete has already
        // been called at that point.
        if (inputPaymentCode.length >= 7) return

        if (inputPaymentCode.isNotEmpty() && view.tag == "delete") {
            inputPaymentCode = inputPaymentCode.substring(0, inputPaymentCode.length - 1)
        } else if (view.tag != "delete") {
            inputPaymentCode += view.tag
        }

        updateInputPaymentCodeUI()

        if (inputPaymentCode.length == 7) {
            complete(inputPaymentCode)
        }
    }

    companion object {
        /**
         * Extra key shared by complete and PcPaymentContract.
         */
        const val OUTPUT_PAYMENT_CODE = "output.PAYMENT_CODE"
    }
}
