/*
 * Writes configuration details to the Timber debug log in a fixed order. It first sends a decoded
 * message to Timber.Forest through MethodTracer. It then logs the server type, the app's current
 * process name and one more decoded message.
 */
package com.selrilia.supersol

import timber.log.Timber

import unnamed.MethodTracer
import unnamed.ProcessNameHelper
import unnamed.ServerSettings
import unnamed.StringDecoder

fun printConfigLog(app: SuperSolApp) {
    // Timber.Forest 대상 간접 호출
    MethodTracer.dispatch(
        Timber.Forest,
        MethodTracer.TIMBER_LOG,
        arrayOf<Any?>(
            StringDecoder.decode(byteArrayOf(), 10034343, -1983851925, -1345472254, 1878612649, false),
            arrayOfNulls<Any>(0)
        )
    )
    Timber.d("ServerType : ${ServerSettings.serverType}")
    Timber.d("ProcessName: ${ProcessNameHelper.currentProcessName(app)}")
    Timber.d(StringDecoder.decode(-288006053, 2079485793, byteArrayOf(), false))
}
