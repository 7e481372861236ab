/*
 * Reads, writes and removes a single string stored under the "alert.systemError" key, using a
 * DataStoreManager that is created from the application context on first use.
 */
package com.selrilia.data.local

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SystemErrorInfoDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val dataStore: DataStoreManager by lazy {
        DataStoreManager(context)
    }

    suspend fun getSystemErrorInfo() = dataStore.getString("alert.systemError")
    suspend fun setSystemErrorInfo(errorInfo: String) {
        dataStore.setString("alert.systemError", errorInfo)
    }
    suspend fun resetSystemErrorInfo() {
        dataStore.removeString("alert.systemError")
    }

}
