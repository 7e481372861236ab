/*
 * Wraps a decorated barcode view for a hosting activity. The activity forwards onResume, onPause
 * and permission results here. Scan results, camera errors and permission denials go back through
 * the registered listener. Each decoded result pauses the view, so scanning halts until the camera
 * is resumed. A camera error blocks all later resumes, and the camera permission is requested at
 * most once per instance.
 */
package com.selrilia.supersol.presentation.ui.pcpayment

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.client.android.InactivityTimer
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class PcPaymentScannerManager(
    private val activity: Activity,
    private val barcodeView: DecoratedBarcodeView,
) {
    private var scannerListener: ScannerListener? = null
    /**
     * Set by the state listener and never cleared, so after one camera error onResume neither
     * opens the camera nor starts the inactivity timer.
     */
    private var cameraError: Boolean = false
    private var askedPermission: Boolean = false
    /**
     * Compared in onRequestPermissionsResult so that results of other requests made by the
     * activity are ignored.
     */
    private val cameraPermissionReqCode: Int = 250

    // Closes the screen once the scanner has been idle for too long
    private val inactivityTimer: InactivityTimer =
        InactivityTimer(activity) {
            activity.finish()
        }

    init {
        barcodeView.barcodeView.addStateListener(object : CameraPreview.StateListener {

            override fun cameraError(error: Exception) {
                cameraError = true
                scannerListener?.cameraError(error = error)
            }

            override fun previewSized() {}

            override fun previewStarted() {}

            override fun previewStopped() {}

            override fun cameraClosed() {}
        })

        // The view is paused before the listener is told, so no further codes are decoded while
        // the result is handled.
        barcodeView.decodeContinuous { result ->
            barcodeView.pause()
            // A null result becomes an empty string, so the listener always receives non-null
            // text.
            scannerListener?.barcodeResult(text = result?.text ?: "")
        }
    }

    fun setScannerListener(scannerListener: ScannerListener) {
        this.scannerListener = scannerListener
    }

    interface ScannerListener {
        fun barcodeResult(text: String)
        fun cameraError(error: Exception)
        fun permissionDenied()
    }

    fun onResume() {
        if (cameraError) return
        openCameraWithPermission()
        inactivityTimer.start()
    }

    private fun openCameraWithPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume()
        } else {
            // The flag is never reset, so if the user denies, later resumes leave the camera
            // closed without asking again.
            if (askedPermission.not()) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), cameraPermissionReqCode)
                askedPermission = true
            }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == cameraPermissionReqCode) {
            // An empty grantResults array, as for an interrupted request, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeView.resume()
            } else {
                scannerListener?.permissionDenied()
            }
        }
    }

    fun onPause() {
        inactivityTimer.cancel()
        barcodeView.pauseAndWait()
    }
}
