/*
 * Stand-in for androidx.datastore:datastore-preferences-rxjava3 (no registry here serves it): builds an RxDataStore
 * of Preferences over the real preferences DataStore (datastore-preferences) in files/datastore/<name>.
 * Only the members that com.solvovio.pelib calls.
 */
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.asCoroutineDispatcher

class RxPreferenceDataStoreBuilder(private val context: Context, private val name: String) {
    fun build(): RxDataStore<Preferences> {
        val scope = CoroutineScope(Schedulers.io().asCoroutineDispatcher() + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile(name) }
        return RxDataStore.create(store, scope)
    }
}
