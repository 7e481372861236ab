package com.selrilia.data.local.simpleauth

import android.content.Context
import com.selrilia.security.simpleauth.simpleauth_connector.SimpleAuth
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * The simple-auth (former Alimi app) client of this device.
 */
class SimpleAuthManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Removes every simple-auth credential (alias) this device registered.
     */
    fun unregisterClient() {
        try {
            SimpleAuth(context, context.packageName, false).clearAllAlias()
        } catch (e: Exception) {
            Timber.e(e, "Failed to unregister simple auth client.")
        }
    }
}
