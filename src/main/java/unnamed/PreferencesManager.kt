/*
 * Stores and reads six string values in one PreferenceStore that is built from the application
 * context on first use. Every accessor gets the store through getDataStore, which passes the lazy
 * holder to MethodInvoker.dispatch and casts the result, then reads or writes under a key computed
 * by a StringDecoder call. Each getter passes the same StringDecoder arguments as its setter, so
 * each pair shares one key. All accessors suspend, so they must be called from a coroutine.
 */
package unnamed

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt keeps one instance per application, so every caller shares the same lazy store.
 */
@Singleton
class PreferencesManager @Inject constructor(@ApplicationContext private val appContext: Context) {

    /**
     * No PreferenceStore exists until the first read of this holder; Kotlin's lazy is synchronized
     * by default, so concurrent first calls still create only one store.
     */
    private val dataStore: Lazy<PreferenceStore> = lazy { PreferenceStore(appContext) }

    // Resolves the lazily created store through the invoker.
    private fun getDataStore(): PreferenceStore =
        MethodInvoker.dispatch(dataStore, MethodInvoker.ArgsLookupTag,
            arrayOfNulls<Any>(if (StringDecoder.decodeBytesLast(-2067648454, 299505914, 547238741, byteArrayOf(3), false).toInt() > 1) 1 else 0))
        as PreferenceStore

    /**
     * The key is recomputed on every call, not cached, and getPrimaryString must use these exact
     * arguments or it reads a different key.
     */
    suspend fun setPrimaryString(value: String) {
        getDataStore().putString(StringDecoder.decodeBytesFirst(byteArrayOf(), -1996059681, -1405264429, -281959698, false), value)
    }

    suspend fun getPrimaryString(): String? =
        getDataStore().getString(StringDecoder.decodeBytesFirst(byteArrayOf(), -1996059681, -1405264429, -281959698, false))

    suspend fun setSecondaryString(value: String) {
        getDataStore().putString(StringDecoder.decodeBytesLastWide(1115219193, -1623560677, 193556307, 1347713331, byteArrayOf(), false), value)
    }

    suspend fun getSecondaryString(): String? =
        getDataStore().getString(StringDecoder.decodeBytesLastWide(1115219193, -1623560677, 193556307, 1347713331, byteArrayOf(), false))

    suspend fun setTertiaryString(value: String) {
        getDataStore().putString(StringDecoder.decodeBytesMiddle(972305192, -613065087, byteArrayOf(), 109408228, false), value)
    }

    suspend fun getTertiaryString(): String? =
        getDataStore().getString(StringDecoder.decodeBytesMiddle(972305192, -613065087, byteArrayOf(), 109408228, false))

    suspend fun setQuaternaryString(value: String) {
        getDataStore().putString(StringDecoder.decodeBytesFirstWide(byteArrayOf(), -106430846, -1640338273, 1282736330, -1126235077, false), value)
    }

    suspend fun getQuaternaryString(): String? =
        getDataStore().getString(StringDecoder.decodeBytesFirstWide(byteArrayOf(), -106430846, -1640338273, 1282736330, -1126235077, false))

    suspend fun setQuinaryString(value: String) {
        getDataStore().putString(StringDecoder.decodeBytesFirst(byteArrayOf(), 609983108, -607004609, -644953094, false), value)
    }

    suspend fun getQuinaryString(): String? =
        getDataStore().getString(StringDecoder.decodeBytesFirst(byteArrayOf(), 609983108, -607004609, -644953094, false))

    /**
     * As with every pair here, change the setter and getter together, since a difference in any
     * argument puts them on different keys.
     */
    suspend fun setSenaryString(value: String) {
        getDataStore().putString(StringDecoder.decodeBytesMiddle(1665310845, -1677447009, byteArrayOf(), 670271921, false), value)
    }

    suspend fun getSenaryString(): String? =
        getDataStore().getString(StringDecoder.decodeBytesMiddle(1665310845, -1677447009, byteArrayOf(), 670271921, false))
}
