/*
 * A list entry that shows a single string-resource message and registers the no-data layout ID
 * with Displayable.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import androidx.annotation.StringRes
import com.selrilia.supersol.presentation.base.recycerview.Displayable

class NoDataUiState(@StringRes val text: Int) : Displayable(NO_DATA_LAYOUT_ID)
