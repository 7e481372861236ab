/*
 * A list entry for a page title, given as a string resource ID and keyed by the page-title layout
 * ID.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import androidx.annotation.StringRes
import com.selrilia.supersol.presentation.base.recycerview.Displayable

class PageTitleUiState(@StringRes val text: Int) : Displayable(PAGE_TITLE_LAYOUT_ID)
