package com.selrilia.data.system

import android.app.KeyguardManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class KeyguardDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Whether the device is locked by a PIN, pattern, password or SIM lock.
     */
    fun isDeviceSecure(): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isDeviceSecure
    }
}
