/*
 * Wraps a preferences DataStore, obtained from dataStore(context), with typed get, set and remove
 * helpers keyed by plain strings. Every write goes through setValue, which runs one edit
 * transaction. Reads build a Flow in getValueFlow that maps the store's data to one key's value,
 * and the suspend getters take its first emission. The Enc variants pass strings through a lazily
 * built CryptoManager and keep the raw string whenever that call throws.
 */
package com.selrilia.data.local

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import unnamed.dataStore

class DataStoreManager(private val context: Context) {
    /**
     * Built only on the first setEncString or getEncString call, so plain reads and writes never
     * create it.
     */
    private val dataCrypto by lazy {
        CryptoManager("super_sol_v1")
    }
    suspend fun setInt(key: String, value: Int) = setValue(intPreferencesKey(key), value)
    suspend fun setLong(key: String, value: Long) = setValue(longPreferencesKey(key), value)
    suspend fun setBoolean(key: String, value: Boolean) = setValue(booleanPreferencesKey(key), value)
    suspend fun setString(key: String, value: String) = setValue(stringPreferencesKey(key), value)
    /**
     * If encrypt throws, the plain value is stored under the key unchanged.
     */
    suspend fun setEncString(key: String, value: String) {
        setValue(
            stringPreferencesKey(key), runCatching { dataCrypto.encrypt(value) }.getOrDefault(value)
        )
    }

    fun getIntFlow(key: String): Flow<Int?> = getValueFlow(intPreferencesKey(key))
    fun getLongFlow(key: String): Flow<Long?> = getValueFlow(longPreferencesKey(key))
    fun getBooleanFlow(key: String): Flow<Boolean?> = getValueFlow(booleanPreferencesKey(key))
    fun getStringFlow(key: String): Flow<String?> = getValueFlow(stringPreferencesKey(key))
    suspend fun getEncString(key: String): String? {
        // A missing key maps to null, so this returns null without calling decrypt.
        val raw = getValueFlow(stringPreferencesKey(key)).firstOrNull() ?: return null
        // Falling back to raw lets values stored in plain form, by setString or by the encrypt
        // fallback, read back as they are.
        return runCatching { dataCrypto.decrypt(raw) }.getOrDefault(raw)
    }


    // 필요한 시점에만 값을 가져오는 suspend 함수
    suspend fun getInt(key: String): Int? {
        // IOExceptions are already turned into empty preferences upstream, and other exceptions
        // are caught here, so null means either a missing key or a failed read.
        return try {
            getIntFlow(key).first()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getLong(key: String): Long? {
        return try {
            getLongFlow(key).first()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getBoolean(key: String): Boolean? {
        return try {
            getBooleanFlow(key).first()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getString(key: String): String? {
        return try {
            getStringFlow(key).first()
        } catch (e: Exception) {
            null
        }
    }


    suspend fun removeString(key: String): Boolean = removeValue(stringPreferencesKey(key))

    // 모든 키-값을 비워야 할 때
    suspend fun clearAll() {
        // Removes every key in one transaction, encrypted entries included.
        dataStore(context).edit { it.clear() }
    }

    private suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        dataStore(context).edit { it[key] = value }
    }

    private fun <T> getValueFlow(key: Preferences.Key<T>): Flow<T?> {
        // catch sits before map, so an IOException emits empty preferences and the key reads as
        // null instead of ending the flow; other exceptions are rethrown.
        return dataStore(context).data.catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences -> preferences[key] }
    }

    /**
     * Returns true even when the key was absent; it returns false only when edit throws.
     */
    private suspend fun <T> removeValue(key: Preferences.Key<T>): Boolean =
        runCatching { dataStore(context).edit { if (it.contains(key)) it.remove(key) } }.isSuccess
}
