package unnamed

// Collects the upstream flow through a LoadingFilteringCollector
class FilteredFlow(
    private val flow: kotlinx.coroutines.flow.Flow<Any?>
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Any?>
    ) {
        flow.collect(LoadingFilteringCollector(collector))
    }
}
