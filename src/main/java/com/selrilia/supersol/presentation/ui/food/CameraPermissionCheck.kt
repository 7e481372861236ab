/*
 * Checks, each time it is invoked, whether the activity already holds the given permission and
 * passes that answer to the callback.
 */
package com.selrilia.supersol.presentation.ui.food

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

class CameraPermissionCheck(private val activity: FoodWebViewActivity, private val permission: String, private val callback: (Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        checkCameraPermission()
    }

    private fun checkCameraPermission() {
        // Any result other than PERMISSION_GRANTED yields false.
        val hasCameraPermission = ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        callback(hasCameraPermission)
    }
}
