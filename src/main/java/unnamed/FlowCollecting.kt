package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// How the screens collect their view models' flows: while the screen (or its view) is at least in
// the given state, restarted each time it gets there again; the collection ends with the screen.

fun <T> Flow<T>.collectWithLifecycle(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
): Job = owner.lifecycleScope.launch {
    owner.repeatOnLifecycle(state) {
        collect { action(it) }
    }
}

fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, collector: FlowCollector<T>): Job =
    collectWithLifecycle(owner) { collector.emit(it) }

/** Runs [block] while this screen is at least in [state] (restarted each time it gets there again). */
fun LifecycleOwner.collectWithLifecycle(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
): Job = lifecycleScope.launch { repeatOnLifecycle(state, block) }

/** Like [collectWithLifecycle], but a value that comes while the last one is handled cancels that handling. */
fun <T> Flow<T>.collectLatestWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectLatest { action(it) }
        }
    }

fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)
fun <T> Flow<T>.collectFlow(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)
fun <T> Flow<T>.collectWith(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)
fun <T> Flow<T>.observe(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)
fun <T> Flow<T>.bind(lifeOwner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(lifeOwner, action = action)
fun <T> Flow<T>.collectAll(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)
fun <T> Flow<T>.collectEachLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)
fun <T> Flow<T>.collectErrorDialog(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)
fun <T> Flow<T>.collectOnFragment(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)
fun <T> Flow<T>.collectRepeatOnStarted(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)
fun <T> Flow<T>.bindCollect(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)
fun <T> Flow<T>.bindFlow(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action = action)

fun <T> Flow<T>.collectRepeatOnCreated(owner: LifecycleOwner, action: suspend (T) -> Unit) =
    collectWithLifecycle(owner, Lifecycle.State.CREATED, action)

fun <T> Flow<T>.collectOnCreated(owner: LifecycleOwner, action: suspend (T) -> Unit) =
    collectWithLifecycle(owner, Lifecycle.State.CREATED, action)

fun <T> collectInLifecycle(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit) =
    flow.collectWithLifecycle(owner, action = action)

fun <T> collectUi(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit) =
    flow.collectWithLifecycle(owner, action = action)

// The read-only views that the view models hand out of their event flows.
typealias ReadOnlyReplayFlow<T> = ForwardingFlow<T>

fun <T> Flow<T>.asForwardingFlow(): ForwardingFlow<T> = ForwardingFlow(this)
fun <T> ReplayFlow<T>.asFlow(): ForwardingFlow<T> = ForwardingFlow(this)
fun <T> Flow<T>.forward(): ForwardingFlow<T> = ForwardingFlow(this)
fun <T> Flow<T>.toEffectFlow(): ForwardingFlow<T> = ForwardingFlow(this)
fun <T> Flow<T>.asReadOnly(): ForwardingFlow<T> = ForwardingFlow(this)
fun <T> Flow<T>.asReadOnlyFlow(): ForwardingFlow<T> = ForwardingFlow(this)

/** Runs [block] while the owner is at least started, restarted each time it starts again. */
fun LifecycleOwner.launchCollect(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }

/** The functions of this file in the static form (the flow first) in which the screens call them. */
object FlowCollecting {
    fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
        flow.collectWithLifecycle(owner, collector)

    fun <T> collectFlow(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
        flow.collectWithLifecycle(owner, collector)

    fun <T> collect(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
        flow.collectWithLifecycle(owner, collector)

    fun <T> bindToLifecycleOwner(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
        flow.collectWithLifecycle(owner, collector)

    fun <T> asReadOnly(flow: Flow<T>): ForwardingFlow<T> = ForwardingFlow(flow)

    fun <T> asForwarding(flow: Flow<T>): ForwardingFlow<T> = ForwardingFlow(flow)

    fun <T> asUiEventFlow(flow: Flow<T>): ForwardingFlow<T> = ForwardingFlow(flow)
}

typealias FlowHelper = FlowCollecting
typealias FlowUtils = FlowCollecting
typealias FlowLifecycleUtils = FlowCollecting
typealias FlowCollectHelper = FlowCollecting
typealias FlowBinder = FlowCollecting
typealias FlowAdapters = FlowCollecting
typealias FlowExt = FlowCollecting
typealias Flows = FlowCollecting
