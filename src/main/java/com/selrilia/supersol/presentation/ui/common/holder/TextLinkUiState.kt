/*
 * A list entry that pairs a UiText label with an onClick callback, keyed by the text-link layout
 * ID. The callback travels inside the state object.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.model.UiText

class TextLinkUiState(val text: UiText, val onClick: () -> Unit) : Displayable(TEXT_LINK_LAYOUT_ID)
