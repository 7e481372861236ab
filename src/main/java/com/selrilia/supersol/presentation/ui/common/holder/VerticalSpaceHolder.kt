/*
 * Holds the layout resource ID used as the key for the blank vertical space list item.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.R

internal val VERTICAL_SPACE_LAYOUT_ID = R.layout.item_vertical_space
