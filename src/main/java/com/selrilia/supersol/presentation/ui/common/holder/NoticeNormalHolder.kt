/*
 * Holds the layout resource ID used as the key for the plain notice list item.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.R

internal val NOTICE_NORMAL_LAYOUT_ID = R.layout.item_notice_normal
