/*
 * Holds the layout resource ID used as the key for the no-data list item.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.R

internal val NO_DATA_LAYOUT_ID = R.layout.item_no_data
