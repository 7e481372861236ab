/*
 * A no-argument function object. When invoked, it asks the detection library to uninstall the app
 * of every detection result in its list, then has the app finish the given activity.
 */
package com.selrilia.supersol

import android.app.Activity

import com.solvovio.pelib.PeLibraryMain
import com.solvovio.pelib.model.DetectionResult

import unnamed.StringDecoder

class VirusAppDialogUninstall(private val list: List<DetectionResult>, private val app: SuperSolApp, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        uninstallAllAndFinish()
    }

    /**
     * PeLibrary에서 제공하는 해당앱 삭제 로직에 따라서 설치된 모든 바이러스 설치앱 삭제 & 앱 종료
     */
    private fun uninstallAllAndFinish() {
        Integer.parseInt(StringDecoder.decode(-1283745238, 1470282509, byteArrayOf(-17), 755323486, -864385917, false))
        // Each result's appId is passed to uninstallApp in list order; with an empty list, the
        // code goes straight to finishing the activity.
        list.forEach { detectionApp ->
            Integer.parseInt(StringDecoder.decode(-1283745238, 1470282509, byteArrayOf(-17), 755323486, -864385917, false))
            //앱 삭제
            PeLibraryMain.uninstallApp(detectionApp.appId)
        }
        app.appFinish(activity)
    }
}
