/*
 * A function object that labels a detection result by its appName, the same way
 * RemoteAppNameSelector does.
 */
package com.selrilia.supersol

import com.solvovio.pelib.model.DetectionResult

object VirusAppNameSelector : (DetectionResult) -> CharSequence {
    override fun invoke(result: DetectionResult): CharSequence {
        return result.appName
    }

}
