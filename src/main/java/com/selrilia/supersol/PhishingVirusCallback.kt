/*
 * A function object that passes the detection results and their text, together with the stored
 * activity, to the app's showVirusAppDialog.
 */
package com.selrilia.supersol

import android.app.Activity

import com.solvovio.pelib.model.DetectionResult

class PhishingVirusCallback(private val app: SuperSolApp, private val activity: Activity) : (List<DetectionResult>, String) -> Unit {
    override fun invoke(results: List<DetectionResult>, text: String) {
        app.showVirusAppDialog(activity, results, text)
    }
}
