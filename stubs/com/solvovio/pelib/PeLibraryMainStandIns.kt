// Stand-in for two members of the PhishingEyes library (com.solvovio.pelib) that the app's PhishingEyesManager calls
// and the library version in the tree does not hold: setValue (a value handed to the library) and
// reportOverlayDetection (an overlay detection reported to the library's server). The server is not in the tree:
// nothing is sent; both go to the library's log.
package com.solvovio.pelib

import com.solvovio.pelib.common.MyLog

fun PeLibraryMain.setValue(value: String) {
    MyLog.i("setValue: $value")
}

fun PeLibraryMain.reportOverlayDetection(json: String) {
    MyLog.i("reportOverlayDetection: $json")
}
