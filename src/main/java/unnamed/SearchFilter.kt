/*
 * Search filter value: the filter text and whether a click started the search.
 */
package unnamed

sealed interface SearchFilter{
    data class SearchFilterDataInfo(
        val filterDataInfo : String,
        val isClickSearch: Boolean,
    ) : SearchFilter
}
