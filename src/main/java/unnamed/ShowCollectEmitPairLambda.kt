/*
 * Emits the callback key paired with its extras into the handler's result flow, the flow that
 * ShowCollectEmitFlowLambda collects.
 */
package unnamed

class ShowCollectEmitPairLambda (private val handler : SecureKeyHandler,
                                 private val callbackKey : String,
                                 private val extras : Map<String, Any?>)
{
    suspend operator fun invoke() {
        handler.resultFlow.emit(kotlin.Pair(callbackKey, extras))
    }
}
