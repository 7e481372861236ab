/*
 * Contract for starting and stopping call-state monitoring, given a Context and a
 * TelephonyManager.
 */
package com.selrilia.shared_platform.broadcastreceiver

import android.content.Context
import android.telephony.TelephonyManager

interface PhoneCallStateListener {

    fun register(context: Context, telephonyManager: TelephonyManager)

    fun unregister(context: Context)

}
