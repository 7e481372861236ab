/*
 * Acts as a flow collector: each emitted pair is forwarded with its string and map as separate
 * arguments to SecureKeyHandler.callExecuteShow for the owner.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PairCollector(private val owner: SecureKeyHandler) : FlowCollector<Pair<String, Map<String, Any>>> {
    /**
     * Delegating to collectPair lets the same forwarding be called directly without going through
     * a flow.
     */
    override suspend fun emit(pair: Pair<String, Map<String, Any>>) {
        this.collectPair(pair)
    }

    public suspend fun collectPair(pair: Pair<String, Map<String, Any>>) {
        SecureKeyHandler.callExecuteShow(owner, pair.first, pair.second)
    }
}
