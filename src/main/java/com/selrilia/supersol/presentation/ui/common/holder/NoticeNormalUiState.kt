/*
 * A list entry that carries a UiText message rather than a raw string resource, keyed by the
 * notice layout ID.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.model.UiText

class NoticeNormalUiState(val text: UiText) : Displayable(NOTICE_NORMAL_LAYOUT_ID)
