/*
 * Collects the handler's result flow through throttleFirst(200L) into a PairCollector for the same
 * handler.
 */
package unnamed

class ShowCollectEmitFlowLambda(private val handler: SecureKeyHandler) {

    suspend operator fun invoke() {
        handler.resultFlow.throttleFirst(200L).collect(PairCollector(handler))
    }
}
