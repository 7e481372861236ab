/*
 * Reads, writes and removes one string entry in a PreferenceStore built from the application
 * context; all three methods pass the same STLnwi.STLnxb key expression, so they act on that
 * single entry.
 */
package unnamed

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PreferencesRepository @Inject constructor(
    @ApplicationContext
    private val context: Context
) {
    /**
     * The store is built on first access, not when the repository is injected.
     */
    private val dataStore by lazy { PreferenceStore(context) }

    suspend fun readString() = dataStore.getString(
        STLnwi.STLnxb(-1695296364, -1689926987, -1195391917, byteArrayOf(), false)
    )

    suspend fun writeString(value: String) {
        dataStore.putString(
            STLnwi.STLnxb(-1695296364, -1689926987, -1195391917, byteArrayOf(), false),
            value
        )
    }

    suspend fun clear() {
        dataStore.remove(
            STLnwi.STLnxb(-1695296364, -1689926987, -1195391917, byteArrayOf(), false)
        )
    }
}
