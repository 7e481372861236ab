/*
 * Key-value store contract with suspending typed getters and setters, an encrypted string pair,
 * and Flow readers that emit a key's values.
 */
package com.selrilia.domain.repository

import kotlinx.coroutines.flow.Flow

interface DataStoreRepository {
    suspend fun clearAll()

    suspend fun setString(key: String, value: String)
    suspend fun getString(key: String): String?

    suspend fun removeString(key: String): Boolean

    suspend fun setInt(key: String, value: Int)
    /**
     * Unlike getString, getInt returns a non-null Int, so a missing key gives callers no null to
     * test.
     */
    suspend fun getInt(key: String): Int

    suspend fun setBoolean(key: String, value: Boolean)
    suspend fun getBoolean(key: String): Boolean

    suspend fun setEncString(key: String, value: String)
    suspend fun getEncString(key: String): String?

    fun getStringFlow(key: String): Flow<String?>

    fun getIntFlow(key: String): Flow<Int>

    fun getBooleanFlow(key: String): Flow<Boolean>
}
