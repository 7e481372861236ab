/*
 * Stores the push count through a lazily created DataStoreManager under a fixed key, reporting 0
 * when nothing has been saved.
 */
package com.selrilia.data.local

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SPlusLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val dataStore by lazy { DataStoreManager(context) }

    suspend fun getPushCount(): Int {
        return dataStore.getInt("storage.pushCount") ?: 0
    }

    suspend fun setPushCount(count: Int) {
        dataStore.setInt("storage.pushCount", count)
    }

}
