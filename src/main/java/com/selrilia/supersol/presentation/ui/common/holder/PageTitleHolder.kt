/*
 * Holds the layout resource ID used as the key for the page-title list item.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.R

internal val PAGE_TITLE_LAYOUT_ID = R.layout.item_page_title
