/*
 * Maps a phone-state broadcast's EXTRA_STATE string onto one of three
 * PhoneCallStateChangedCallback methods. Until setCallback is called, and again after
 * removeCallback clears it, onReceive logs and returns without reading the intent. Unknown states
 * and a missing extras bundle are reported through SHPCommonUtil instead of reaching the callback.
 */
package com.selrilia.shared_platform.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil

/**
 * 통화 전화 여부 리스너
 */
public class PhoneCallStateReceiver : BroadcastReceiver() {

    var context_: Context? = null

    private var telephonyManager: TelephonyManager? = null

    var callStateCallback: PhoneCallStateChangedCallback? = null

    var isRegisterTelephonyCallback: Boolean = false

    fun setContext(context: Context) {
        this.context_ = context
    }

    fun setCallback(callback: PhoneCallStateChangedCallback) {
        this.callStateCallback = callback
    }

    fun removeCallback() {

        try {

            SHSPLog.d("", "PhoneCallStateReceiver listener.unregister(context)")

            this.callStateCallback = null

        } catch (e: Exception) {
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        SHSPLog.d("", "PhoneCallStateReceiver called")

        // Checked first, so after removeCallback no state is read or reported.
        if (this.callStateCallback == null) {
            SHSPLog.d("", "PhoneCallStateReceiver called return")
            return
        }

        val bundle = intent.extras
        if(bundle != null) {
            val state = bundle.getString(TelephonyManager.EXTRA_STATE)

            // Matches on string equality; a null state, when the bundle lacks EXTRA_STATE, falls
            // to else.
            when (state) {
                TelephonyManager.EXTRA_STATE_IDLE -> {
                    this.callStateCallback?.onChangedCallStateIdle()
                }

                TelephonyManager.EXTRA_STATE_RINGING -> {
                    this.callStateCallback?.onChangedCallStateRinging()
                }

                TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                    this.callStateCallback?.onChangedCallStateOffHook()
                }

                else -> {
                    // Reads EXTRA_STATE again for the message, so the report shows the unexpected
                    // value or null.
                    SHPCommonUtil.setSplunkMintInCallPhoneState("PhoneCallStateReceiver onReceive 예외, EXTRA_STATE : ${bundle.getString(TelephonyManager.EXTRA_STATE)} ")
                }
            }
        } else {
            SHPCommonUtil.setSplunkMintInCallPhoneState("PhoneCallStateReceiver onReceive, extra is null ")
        }
    }
}
