/*
 * Collects a seven-digit payment code, either by scanning a barcode or by tapping an on-screen
 * keypad, then returns it to the caller as an OK result and closes. The activity owns a
 * PcPaymentScannerManager, forwards resume, pause and permission results to it, and reacts to its
 * listener callbacks. A valid scan completes the activity, while an invalid one shows an alert
 * whose button resumes scanning. Camera or permission problems show dialogs that can expand the
 * bottom sheet. Keypad taps build inputPaymentCode one character at a time, redraw the digit
 * boxes, and complete once seven characters exist.
 */
package com.selrilia.shared_platform.presentation.payment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.databinding.ActivityPcPaymentBinding
import com.selrilia.shared_platform.presentation.base.BaseActivity

class PcPaymentActivity(override val layoutResourceId: Int = R.layout.activity_pc_payment): BaseActivity<ActivityPcPaymentBinding>() {

    companion object {
        /**
         * Extra key under which complete stores the code; PcPaymentContract reads the same key.
         */
        const val OUTPUT_PAYMENT_CODE = "output.PAYMENT_CODE"
        /**
         * Serves both as the exact length a scanned code must have and as the count of keypad
         * characters that triggers completion.
         */
        const val MAX_PAYMENT_CODE_LENGTH = 7
    }

    /**
     * Created in initialize, so it can be used only after initView has run; the lifecycle
     * overrides below call it directly.
     */
    private lateinit var scannerManager: PcPaymentScannerManager

    /**
     * Holds the characters typed on the keypad so far; it never grows past MAX_PAYMENT_CODE_LENGTH
     * because onClickNumKeypad stops accepting input at that length.
     */
    private var inputPaymentCode: String = ""

    override fun onResume() {
        super.onResume()
        // Reopens the camera on each return to the foreground, unless the manager has recorded a
        // camera error.
        scannerManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        scannerManager.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The manager checks for its own request code, so results for other requests pass through
        // unchanged.
        scannerManager.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Lets content draw under a transparent status bar; the SDK check picks the API-30 call
        // or, on older versions, the older layout flags.
        window?.statusBarColor = Color.TRANSPARENT
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
        } else {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        // The listener removes itself first, so the margin is set only once, after the first
        // layout, pushing the top container below the status bar.
        viewDataBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object :OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                viewDataBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val param = viewDataBinding.llTopContainer.layoutParams as MarginLayoutParams
                param.topMargin = getStatusBarHeight()
            }
        })
        initialize()
    }

    private fun initialize() {
        // Passes in the scanner view from the layout; the manager registers its decode and state
        // callbacks in its constructor.
        scannerManager = PcPaymentScannerManager(this@PcPaymentActivity, viewDataBinding.dbvScanner)
        initListener()
    }

    private fun initListener() {
        viewDataBinding.ibClose.setOnClickListener {
            finish()
        }

        scannerManager.setScannerListener(object :PcPaymentScannerManager.ScannerListener{
            override fun barcodeResult(text: String) {
                SHSPLog.i(this::class.java.simpleName, "barcode result text -> ${text}")
                if(checkValidatePaymentCode(text)) {
                    complete(text)
                } else {
                    showAlertDialog(
                        getString(R.string.qr_result_fail_msg),
                        { _ , _ ->
                            scannerManager.onResume()
                        }
                    )
                }
            }

            override fun cameraError(error: Exception) {
                SHSPLog.e(this::class.java.simpleName, error.message)
                // Shows a single-button dialog whose button expands the bottom sheet, so the code
                // can be entered another way.
                SHSPActionAlert().show(
                    this@PcPaymentActivity,
                    getString(R.string.qr_dlg_error_camera_title),
                    getString(R.string.qr_dlg_error_camera_msg),
                    null,
                    null,
                    getString(R.string.qr_dlg_error_camera_btn_txt),
                    { _, _ ->
                        BottomSheetBehavior.from(viewDataBinding.llBottomSheetContainer).state = BottomSheetBehavior.STATE_EXPANDED
                    },
                    false
                )
            }

            override fun permissionDenied() {
                // The negative button expands the bottom sheet; the positive button opens this
                // app's system settings page, where the camera permission can be granted.
                SHSPActionAlert().show(
                    this@PcPaymentActivity,
                    null,
                    getString(R.string.qr_dlg_permission_msg),
                    getString(R.string.qr_dlg_permission_btn_txt_nega),
                    { _ , _ ->
                        BottomSheetBehavior.from(viewDataBinding.llBottomSheetContainer).state = BottomSheetBehavior.STATE_EXPANDED
                    },
                    getString(R.string.qr_dlg_permission_btn_txt_pos),
                    { _ , _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + this@PcPaymentActivity.packageName)
                        startActivity(intent)
                    },
                    false
                )
            }

        })
        BottomSheetBehavior.from(viewDataBinding.llBottomSheetContainer).addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Interpolates between the peek height and the full height. For example, with a
                // peek of 200, a sheet of 800 and a slideOffset of 0.5, the result is 200 + 600 ×
                // 0.5 = 500 pixels, passed to the viewfinder.
                val minHeight = BottomSheetBehavior.from(viewDataBinding.llBottomSheetContainer).peekHeight
                val yHeight = minHeight + (bottomSheet.height - minHeight) * slideOffset
                val finder = viewDataBinding.dbvScanner.viewFinder as CustomViewFinder
                finder.setBottomSheetHeight(yHeight.toInt())
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) { }
        })

    }

    private fun getStatusBarHeight():Int {
        var result = 0
        // Looks up the platform's status bar dimension by name; when none exists the id is 0, so
        // the method returns 0 and no top margin is added.
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        if(resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun checkValidatePaymentCode(code:String):Boolean {
        // Accepts only codes of exactly seven characters that Int parsing accepts: "0012345"
        // passes, "12345" fails on length, and "12a4567" fails in toInt.
        return if (code.isEmpty() || code.length != MAX_PAYMENT_CODE_LENGTH) {
            false
        } else {
            try {
                code.toInt()
                true
            } catch (e:Exception) {
                SHSPLog.e(this::class.java.simpleName, e.message)
                false
            }
        }
    }

    private fun updateInputPaymentCodeUI() {
        // First resets every box to a hidden empty digit with its cursor shown, so boxes emptied
        // by a delete are cleared.
        viewDataBinding.pcPaymentInput.llInputContainer.children.forEach {
            val box = it as ViewGroup
            val text = box.getChildAt(0) as TextView
            text.text = ""
            text.visibility = View.INVISIBLE
            val cursor = box.getChildAt(1)
            cursor.visibility = View.VISIBLE
        }
        // Then fills the first n boxes with the typed characters. Each box must be a ViewGroup
        // with a TextView at index 0 and a cursor view at index 1, and the container needs at
        // least as many boxes as there are typed characters.
        for(i in 0 until inputPaymentCode.length) {
            val box = viewDataBinding.pcPaymentInput.llInputContainer.getChildAt(i) as ViewGroup
            val text = box.getChildAt(0) as TextView
            text.text = "${inputPaymentCode[i]}"
            text.visibility = View.VISIBLE
            val cursor = box.getChildAt(1)
            cursor.visibility = View.INVISIBLE
        }
    }

    private fun complete(paymentCode:String) {
        // The result intent carries the code under OUTPUT_PAYMENT_CODE, together with RESULT_OK.
        val intent = Intent()
        intent.putExtra(OUTPUT_PAYMENT_CODE, paymentCode)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Each key's tag is the character it appends, except the tag "delete", which removes the last
     * character.
     */
    fun onClickNumKeypad(view:View) {
        // Once seven characters exist, no further key is handled, including delete.
        if(inputPaymentCode.length >= MAX_PAYMENT_CODE_LENGTH) return
        // A delete on an empty code changes nothing, and the else-if condition keeps the "delete"
        // tag from being appended.
        if(inputPaymentCode.isNotEmpty() && view.tag == "delete") {
            inputPaymentCode = inputPaymentCode.substring(0 , inputPaymentCode.length -1)
        } else if(view.tag != "delete") {
            inputPaymentCode = "${inputPaymentCode}${view.tag}"
        }
        updateInputPaymentCodeUI()
        // For example, with "123456" typed, a key tagged "7" gives "1234567"; the boxes show all
        // seven digits and the activity completes with that code.
        if(inputPaymentCode.length == MAX_PAYMENT_CODE_LENGTH) {
            complete(inputPaymentCode)
        }
    }

    override fun setCollector() {

    }
}
