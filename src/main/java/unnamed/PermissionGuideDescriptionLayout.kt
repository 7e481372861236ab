/*
 * Exposes the permission-guide description row's layout resource ID as a top-level value.
 */
package unnamed

import com.selrilia.supersol.presentation.R

val itemLayout: Int = R.layout.item_permission_guide_description
