/*
 * Holds the layout resource ID used as the key for the clickable text-link list item.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.R

internal val TEXT_LINK_LAYOUT_ID = R.layout.item_text_link
