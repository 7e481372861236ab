/*
 * Implements DataStoreRepository by passing every call unchanged to one PreferenceStore built from
 * the application context. Each key can be read once through a suspend getter returning a nullable
 * value, or watched through a Flow getter. Strings, ints and booleans each have their own methods,
 * and the Enc string pair uses separate PreferenceStore methods.
 */
package unnamed

import android.content.Context

import com.selrilia.domain.repository.DataStoreRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class DataStoreRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
) : DataStoreRepository {

    /**
     * Created once per repository instance from the application context, so the store is not tied
     * to a shorter-lived component.
     */
    private val preferenceStore = PreferenceStore(appContext)

    override suspend fun setString(key: String, value: String) {
        preferenceStore.putString(key, value)
    }

    override fun getStringFlow(key: String): Flow<String?> {
        return preferenceStore.getStringFlow(key)
    }

    override suspend fun getString(key: String): String? {
        return preferenceStore.getString(key)
    }

    override suspend fun removeString(key: String): Boolean {
        // The Boolean comes straight from PreferenceStore.remove; this class adds no meaning of
        // its own.
        return preferenceStore.remove(key)
    }

    override suspend fun setInt(key: String, value: Int) {
        preferenceStore.putInt(key, value)
    }

    override suspend fun getInt(key: String): Int? {
        return preferenceStore.getInt(key)
    }

    override fun getIntFlow(key: String): Flow<Int?> {
        return preferenceStore.getIntFlow(key)
    }

    override suspend fun setBoolean(key: String, value: Boolean) {
        preferenceStore.putBoolean(key, value)
    }

    override suspend fun getBoolean(key: String): Boolean? {
        return preferenceStore.getBoolean(key)
    }

    override fun getBooleanFlow(key: String): Flow<Boolean?> {
        return preferenceStore.getBooleanFlow(key)
    }

    override suspend fun setEncString(key: String, value: String) {
        preferenceStore.putEncString(key, value)
    }

    override suspend fun getEncString(key: String): String? {
        return preferenceStore.getEncString(key)
    }

    /**
     * Exactly which entries are cleared is decided by PreferenceStore.
     */
    override suspend fun clearAll() {
        preferenceStore.clearAll()
    }
}
