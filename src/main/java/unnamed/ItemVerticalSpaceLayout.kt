/*
 * Exposes the vertical-space item layout resource id as a top-level value.
 */
@file:JvmName("ItemVerticalSpaceLayout")

package unnamed

import com.selrilia.supersol.presentation.R

val itemVerticalSpaceLayoutId: Int = R.layout.item_vertical_space
