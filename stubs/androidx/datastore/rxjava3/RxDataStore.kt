/*
 * Stand-in for androidx.datastore:datastore-rxjava3 (no registry here serves it): the RxJava 3 face of a DataStore.
 * It hands on to the real DataStore (datastore-core) through kotlinx-coroutines-rx3. Only the members that
 * com.solvovio.pelib calls.
 */
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.asSingle

class RxDataStore<T : Any> internal constructor(
    private val delegate: DataStore<T>,
    private val scope: CoroutineScope,
) {
    /** Where the Rx side runs the DataStore's work: the scope's dispatcher (Rx manages its own lifecycles). */
    private val context = scope.coroutineContext.minusKey(Job)

    /** The stored data: the current value first, then each change. */
    fun data(): Flowable<T> = delegate.data.asFlowable(context)

    /**
     * Applies transform to the current value and stores its result, atomically; emits the stored value. The update
     * is queued at once, in call order, whether or not the Single is subscribed.
     */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        scope.async(Dispatchers.Unconfined) { delegate.updateData { transform.apply(it).await() } }.asSingle(context)

    companion object {
        @JvmStatic
        fun <T : Any> create(delegate: DataStore<T>, scope: CoroutineScope): RxDataStore<T> = RxDataStore(delegate, scope)
    }
}
