/*
 * Reads and writes a stored push count through a lazily created PreferenceStore, using a key built
 * by the same call with the same arguments in both methods.
 */
package unnamed

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PushCountRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val _dataStore: PreferenceStore by lazy {
        PreferenceStore(context)
    }


    /**
     * Returns 0 when nothing is stored under the key.
     */
    suspend fun getPushCount(): Int {
        return _dataStore.getInt(
            STLnwi.STLnxf(-541325492, 1285877595, 1349689576, byteArrayOf(), -1118565333, false)
        ) ?: 0
    }

    suspend fun setPushCount(pushCount: Int) {
        _dataStore.putInt(
            STLnwi.STLnxf(-541325492, 1285877595, 1349689576, byteArrayOf(), -1118565333, false),
            pushCount
        )
    }
}
