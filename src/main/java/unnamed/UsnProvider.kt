/*
 * Singleton that runs DSInitUtil.init once, when the object is first accessed, and then reads USN
 * strings through UniSE2E. A failure in either step is printed rather than passed on to the
 * caller.
 */
package unnamed

import android.content.Context

import com.telrenor.android.setoe.UniSE2E
import com.telrenor.lib.core.util.DSInitUtil

import timber.log.Timber

object UsnProvider {

    /**
     * An init failure is not remembered, and fetchUsn still runs afterwards.
     */
    init {
        runCatching {
            DSInitUtil.init()
        }.exceptionOrNull()?.printStackTrace()
    }

    fun fetchUsn(url: String, context: Context): String {
        val result = runCatching {
            val usn = UniSE2E(url, context).getUsn(10)
            Timber.d("" + usn)
            usn
        }
        result.exceptionOrNull()?.printStackTrace()
        // Falls back to a fixed value when the USN could not be obtained
        return result.getOrDefault(
            STLnwi.STLnxd(-274718063, byteArrayOf(), 2132544834, -1470202477, 1206484832, false)
        )
    }
}
