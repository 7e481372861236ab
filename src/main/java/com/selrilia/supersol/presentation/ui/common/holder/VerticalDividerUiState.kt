/*
 * A list entry for a divider line with a color resource and a height in dp. The color defaults to
 * the line_divider color.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import androidx.annotation.ColorRes
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.recycerview.Displayable

/**
 * Because color comes first and has a default, keeping that default needs a named height, for
 * example VerticalDividerUiState(heightInDp = 1).
 */
class VerticalDividerUiState(
    @ColorRes val color: Int = R.color.line_divider,
    val heightInDp: Int
) : Displayable(VERTICAL_DIVIDER_LAYOUT_ID)
