/*
 * Runs a DecoratedBarcodeView in continuous decoding mode, requests the camera permission, and
 * keeps an inactivity timer. It reports scans, camera errors and permission denial through
 * ScannerListener. The owner must forward onResume, onPause and onRequestPermissionsResult. Each
 * decoded barcode pauses the camera, so the owner has to call onResume again to keep scanning.
 */
package com.selrilia.shared_platform.presentation.payment

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.InactivityTimer
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class PcPaymentScannerManager(private val activity: Activity,private val barcodeView: DecoratedBarcodeView) {

    private var scannerListener: ScannerListener? = null

    /**
     * Set when the camera reports an error; after that, onResume does nothing, so the camera is
     * not reopened.
     */
    private var cameraError:Boolean = false
    /**
     * Limits the permission prompt to once per manager instance, so a later resume after a denial
     * does not ask again.
     */
    private var askedPermission = false
    /**
     * The request code that onRequestPermissionsResult compares against.
     */
    private val cameraPermissionReqCode = 250
    private val inactivityTimer: InactivityTimer

    init {
        barcodeView.barcodeView.addStateListener(object : CameraPreview.StateListener {
            override fun cameraError(error: Exception) {
                cameraError = true
                scannerListener?.cameraError(error)
            }

            override fun previewSized() {}
            override fun previewStarted() {}
            override fun previewStopped() {}
            override fun cameraClosed() {}
        })

        barcodeView.decodeContinuous(object :BarcodeCallback{
            override fun barcodeResult(result: BarcodeResult?) {
                // Pausing before forwarding means only one result is delivered per resume.
                barcodeView.pause()
                scannerListener?.barcodeResult(result?.text ?: "")
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) { }
        })
        // Finishes the activity when the timer fires; the timer runs only between onResume and
        // onPause.
        inactivityTimer = InactivityTimer(activity) { activity.finish() }
    }

    fun setScannerListener(scannerListener: ScannerListener) {
        this.scannerListener = scannerListener
    }

    fun onResume() {
        if (cameraError) return
        openCameraWithPermission()
        inactivityTimer.start()
    }

    private fun openCameraWithPermission() {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume()
        } else {
            if (!askedPermission) {
                ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.CAMERA), cameraPermissionReqCode)
                askedPermission = true
            }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == cameraPermissionReqCode) {
            // An empty grantResults array counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeView.resume()
            } else {
                scannerListener?.permissionDenied()
            }
        }
    }


    fun onPause() {
        inactivityTimer.cancel()
        // Blocks until the camera has paused, before returning.
        barcodeView.pauseAndWait()
    }

    interface ScannerListener{
        fun barcodeResult(text:String)
        fun cameraError(error: Exception)
        fun permissionDenied()
    }
}
