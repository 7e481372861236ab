/*
 * Holds the layout resource ID used as the key for the vertical divider list item.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.R

internal val VERTICAL_DIVIDER_LAYOUT_ID = R.layout.item_vertical_divider
