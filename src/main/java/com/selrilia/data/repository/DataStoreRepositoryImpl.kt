/*
 * Adapts a DataStoreManager, built from the injected application context, to the
 * DataStoreRepository interface and forwards every call to it. Int and Boolean reads, both
 * one-shot and as flows, turn a null from the manager into 0 or false. String reads keep null so
 * callers can tell that a key is absent. Writes, removal, the encrypted string pair and clearAll
 * are forwarded unchanged.
 */
package com.selrilia.data.repository

import android.content.Context
import com.selrilia.data.local.DataStoreManager
import com.selrilia.domain.repository.DataStoreRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : DataStoreRepository {
    /**
     * Created here from the application context rather than injected, so each repository instance
     * holds its own manager.
     */
    private val dataStoreManager = DataStoreManager(context)

    override fun getIntFlow(key: String): Flow<Int> {
       // The default is applied to each emitted value, so a flow over a missing key emits 0 and
       // still emits any value stored later.
       return dataStoreManager.getIntFlow(key).map { it ?: 0 }
    }

    override fun getBooleanFlow(key: String): Flow<Boolean> {
        return dataStoreManager.getBooleanFlow(key).map { it ?: false }
    }

    /**
     * Unlike the Int and Boolean flows, no default is applied here, so a missing key emits null.
     */
    override fun getStringFlow(key: String): Flow<String?> {
        return dataStoreManager.getStringFlow(key)
    }

    override suspend fun getInt(key: String): Int {
        return dataStoreManager.getInt(key) ?: 0
    }

    override suspend fun getBoolean(key: String): Boolean {
        return dataStoreManager.getBoolean(key) ?: false
    }

    override suspend fun getString(key: String): String? {
        return dataStoreManager.getString(key)
    }

    override suspend fun removeString(key: String): Boolean {
        return dataStoreManager.removeString(key)
    }

    override suspend fun setInt(key: String, value: Int) {
        dataStoreManager.setInt(key, value)
    }

    override suspend fun setBoolean(key: String, value: Boolean){
        dataStoreManager.setBoolean(key, value)
    }

    override suspend fun setString(key: String, value: String){
        dataStoreManager.setString(key, value)
    }

    override suspend fun setEncString(key: String, value: String) {
        dataStoreManager.setEncString(key, value)
    }

    override suspend fun getEncString(key: String): String? {
        return dataStoreManager.getEncString(key)
    }

    override suspend fun clearAll() {
        dataStoreManager.clearAll()
    }
}
