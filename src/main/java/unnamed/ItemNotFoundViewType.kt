/*
 * Exposes the layout resource id for the item-not-found view type.
 */
package unnamed

import com.selrilia.supersol.presentation.R

val ItemNotFoundViewType = R.layout.item_not_found_view_type
