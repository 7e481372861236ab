/*
 * A list entry for empty vertical space whose height is given in dp.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.base.recycerview.Displayable

class VerticalSpaceItem(val heightInDp: Int) : Displayable(VERTICAL_SPACE_LAYOUT_ID)
