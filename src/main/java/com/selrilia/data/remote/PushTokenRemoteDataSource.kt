/*
 * Fetches the Firebase messaging token by suspending on its Task with await. On any Exception it
 * reports the failure to SplunkMint and Timber, then returns null.
 */
package com.selrilia.data.remote

import com.google.firebase.messaging.FirebaseMessaging
import com.selrilia.supersol.common.splunk.SplunkMint

import javax.inject.Inject

import kotlinx.coroutines.tasks.await

import timber.log.Timber

class PushTokenRemoteDataSource @Inject constructor() {
    suspend fun getPushToken(): String? = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (ex: Exception) {
        // The reported message falls back to fixed text when ex.message is null, and ex.toString()
        // adds the exception type.
        SplunkMint.errorEvent(
            "getPushToken",
            "",
            ex.message ?: "failed to get push token with 'NO ERROR MESSAGE'.",
            ex.toString()
        )
        Timber.e(ex, "Failed to get firebase messaging token.")
        // Null signals that no token was obtained, so callers must handle a missing token.
        null
    }
}
