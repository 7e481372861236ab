package unnamed

/** Events the S+ web pages send to native screens over the global event bus. */
sealed class SPlusGlobalEvent {
    /** The account history's search conditions as chosen in the web popup (both as JSON text). */
    data class SearchConditions(val searchFilter: String, val filterDataInfo: String) : SPlusGlobalEvent()
}
