/*
 * Holds one SharedPreferences file, opened from the application context only on first use, and
 * lets callers wipe all of it. The file name and the mode both come from StringDecoder when the
 * file is opened; the mode is 1 when the decoded number exceeds 1, otherwise 0.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppPreferences @Inject constructor(
    @param:ApplicationContext
    private val context: Context
) {
    private val prefsLazy = lazy {
        context.getSharedPreferences(
            StringDecoder.decodeF(1501874676, byteArrayOf(), -1454224264, 500329200, false),
            if (StringDecoder.decodeF(261902308, byteArrayOf(), -728653668, -757808087, false).toInt() > 1) 1 else 0
        )
    }

    private val prefs: SharedPreferences by prefsLazy

    fun clearPreferences() {
        // Removes every key; apply commits in memory at once and writes to disk asynchronously.
        prefs.edit().clear().apply()
    }

    companion object {
        @JvmField
        val STORAGE_TAG = StringDecoder.decodeI(byteArrayOf(), 612273974, 277010650, -1262669545, false)
    }
}
