/*
 * Wraps a DataStore obtained from DataStoreHolder for the given context in typed put, get and
 * remove calls keyed by plain strings. Public methods build a typed key from the name and pass it
 * to private helpers that edit or read the store. Some strings pass through KeyStoreCipher on the
 * way in and out.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PreferenceStore(val context: Context) {

    /**
     * Created on first use, so a store that never touches encrypted strings never builds the
     * cipher.
     */
    private val dataCrypto by lazy { KeyStoreCipher() }

    private suspend fun<T> setValue(key: Preferences.Key<T>, value: T) {
        DataStoreHolder.getStore(context).edit { settings ->
            settings[key] = value
        }
    }

    private fun<T> getValueFlow(key: Preferences.Key<T>): Flow<T?> {
        return DataStoreHolder.getStore(context).data
            // a failed read is served as empty preferences
            .catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[key] }
    }

    /**
     * Reports the outcome as a Boolean instead of throwing; any failure in the edit yields false.
     */
    private suspend fun<T> removeValue(key: Preferences.Key<T>): Boolean {
        return runCatching {
            DataStoreHolder.getStore(context).edit { settings ->
                settings.remove(key)
            }
        }.isSuccess
    }

    suspend fun putInt(key: String, value: Int) = setValue(intPreferencesKey(key), value)

    suspend fun putLong(key: String, value: Long) = setValue(longPreferencesKey(key), value)

    suspend fun putBoolean(key: String, value: Boolean) = setValue(booleanPreferencesKey(key), value)

    suspend fun putString(key: String, value: String) = setValue(stringPreferencesKey(key), value)

    /**
     * Stores the encrypted text under an ordinary string key, so getStringFlow on the same name
     * returns the encrypted form.
     */
    suspend fun putEncString(key: String, value: String) = setValue(stringPreferencesKey(key), dataCrypto.encrypt(value))

    fun getIntFlow(key: String): Flow<Int?> = getValueFlow(intPreferencesKey(key))

    fun getLongFlow(key: String): Flow<Long?> = getValueFlow(longPreferencesKey(key))

    fun getBooleanFlow(key: String): Flow<Boolean?> = getValueFlow(booleanPreferencesKey(key))

    fun getStringFlow(key: String): Flow<String?> = getValueFlow(stringPreferencesKey(key))

    /**
     * If decryption throws, the stored text is returned as is, for example a value written with
     * putString.
     */
    suspend fun getEncString(key: String): String? = getValueFlow(stringPreferencesKey(key)).first()?.let { runCatching { dataCrypto.decrypt(it) }.getOrDefault(it) }

    /**
     * Each one-shot getter reads a single snapshot with first and turns any exception into null,
     * the same result as a missing key.
     */
    suspend fun getInt(key: String): Int? = try { getIntFlow(key).first() } catch (e: Exception) { null }

    suspend fun getLong(key: String): Long? = try { getLongFlow(key).first() } catch (e: Exception) { null }

    suspend fun getBoolean(key: String): Boolean? = try { getBooleanFlow(key).first() } catch (e: Exception) { null }

    suspend fun getString(key: String): String? = try { getStringFlow(key).first() } catch (e: Exception) { null }

    suspend fun remove(key: String): Boolean = removeValue(stringPreferencesKey(key))

    /**
     * Removes every key in the store, encrypted entries included.
     */
    suspend fun clearAll() {
        DataStoreHolder.getStore(context).edit { preferences -> preferences.clear() }
    }

}
