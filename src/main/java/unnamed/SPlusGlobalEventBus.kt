package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The bus the S+ pages' bridge handlers post native-screen events on (the account history's search conditions,
 * [SearchFilter.SearchFilterDataInfo]); screens collect [events]. Like the app's other buses it has no replay:
 * an event posted while nobody collects is lost.
 */
object SPlusGlobalEventBus {
    private val scope = CoroutineScope(SupervisorJob())

    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events.asSharedFlow()

    fun post(event: Any) {
        scope.launch { _events.emit(event) }
    }
}
