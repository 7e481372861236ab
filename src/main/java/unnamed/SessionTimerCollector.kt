/*
 * Feeds each `SessionTimerStateModel` from a flow into a `SessionEventHandler`. Equality and
 * hashing are based on the function reference built around the handler, so two collectors wrapping
 * the same handler compare equal.
 */
package unnamed

import com.selrilia.domain.model.SessionTimerStateModel
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector

class SessionTimerCollector(
    private val handler: SessionEventHandler,
) : FlowCollector<SessionTimerStateModel>, FunctionAdapter {
    /**
     * Each state is forwarded unchanged, and collection suspends only as long as `handleEvent`
     * does.
     */
    override suspend fun emit(value: SessionTimerStateModel) {
        handler.handleEvent(value)
    }

    // Reference to the handler method this collector adapts.
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            if (StringDecryptor.decrypt(byteArrayOf(-68), 2108254148, 1133223557, -219576008, 361273177, false)
                    .toInt() > 3
            ) 3 else 2,
            handler,
            SessionEventHandler::class.java,
            StringDecryptor.decrypt(575696514, -840807596, 2000822532, 1217968447, byteArrayOf(), false),
            StringDecryptor.decrypt(-1292025513, 1180193663, -2083018128, -1739780955, byteArrayOf(), false),
            if (StringDecryptor.decrypt(-1343475081, -1093135608, byteArrayOf(-10), false).toInt() > 1) 1 else 0,
        )

    // Collectors adapting the same function reference are equal.
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Uses the same delegate as `equals`, so equal collectors always share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
