package unnamed

import com.selrilia.supersol.presentation.R

/**
 * 레이아웃 리소스 ID
 */
internal val ITEM_TEXT_LINK = R.layout.item_text_link
