/*
 * Wraps the onStateChanged lambda in a PhoneStateListener subscribed to call-state events. The
 * listener field records whether one is attached: register sets it and unregister clears it, so
 * extra calls of either are ignored.
 */
package com.selrilia.shared_platform.broadcastreceiver

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import com.selrilia.shared_platform.core.component.SHSPLog

class PhoneCallStateListenerApi1 (
    private val onStateChanged: (state: Int) -> Unit
) : PhoneCallStateListener {

    private var listener: PhoneStateListener? = null

    override fun register(context: Context, telephonyManager: TelephonyManager) {

        if (this.listener != null)
            return

        val listener = object : PhoneStateListener() {

            override fun onCallStateChanged(state: Int, phoneNumber: String?) {

                SHSPLog.d("", "PhoneCallStateListenerApi1 onStateChanged")

                // state is one of the TelephonyManager CALL_STATE_* ints; phoneNumber is dropped
                // here.
                onStateChanged(state)
            }
        }
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)

        SHSPLog.d("", "PhoneCallStateListenerApi1 register")

        this.listener = listener
    }

    override fun unregister(context: Context) {

        if (this.listener == null)
            return

        // Looks up TelephonyManager from the context rather than keeping the one passed to
        // register.
        val telephonyManager = context.getSystemService(TelephonyManager::class.java)
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)

        SHSPLog.d("", "PhoneCallStateListenerApi1 unregister")

        listener = null
    }
}
