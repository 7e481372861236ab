/*
 * Same contract as the API 1 variant but built on TelephonyCallback: register wraps onStateChanged
 * in a CallStateCallback and hands it to TelephonyManager, and unregister removes it. The callback
 * field tracks registration, so repeated register or unregister calls do nothing.
 */
package com.selrilia.shared_platform.broadcastreceiver

import android.content.Context
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

import com.selrilia.shared_platform.core.component.SHSPLog

class PhoneCallStateListenerApi31 (
    private val onStateChanged: (state: Int) -> Unit
) : PhoneCallStateListener {

    private var callback: TelephonyCallback? = null

    /**
     * Extends TelephonyCallback and implements CallStateListener, the pairing needed for
     * call-state events to arrive.
     */
    private class CallStateCallback(private val onStateChanged: (state: Int) -> Unit) : TelephonyCallback(), TelephonyCallback.CallStateListener {

        override fun onCallStateChanged(state: Int) {

            SHSPLog.d("", "PhoneCallStateListenerApi31 onStateChanged")

            onStateChanged(state)
        }
    }

    override fun register(context: Context, telephonyManager: TelephonyManager) {

        if (this.callback != null)
            return

        val callback = CallStateCallback(onStateChanged)
        // Using mainExecutor runs onStateChanged on the context's main thread.
        telephonyManager.registerTelephonyCallback(context.mainExecutor, callback)

        SHSPLog.d("", "PhoneCallStateListenerApi31 register")

        this.callback = callback
    }

    override fun unregister(context: Context) {

        if (this.callback == null)
            return

        val telephonyManager = context.getSystemService(TelephonyManager::class.java)
        telephonyManager.unregisterTelephonyCallback(callback!!)

        SHSPLog.d("", "PhoneCallStateListenerApi31 unregister")

        callback = null
    }

}
