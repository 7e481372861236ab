/*
 * Exposes one app-wide Preferences DataStore whose file name is decoded at runtime by
 * StringDecoder.decodeW.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferencesDataStore delegate keeps one DataStore instance per process for this name.
 */
private val Context.appDataStore: DataStore<Preferences>
        by preferencesDataStore(name = StringDecoder.decodeW(-811064982, byteArrayOf(), 151721213, false))

fun dataStore(context: Context): DataStore<Preferences> = context.appDataStore
