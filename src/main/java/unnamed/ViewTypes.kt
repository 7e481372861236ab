package unnamed

import com.selrilia.supersol.presentation.R

/** The view types of list items: an item's view type is the layout its binding inflates. */
object ViewTypes {
    /** [TextState], bound by ItemPageTitleBinding. */
    fun textType(): Int = R.layout.item_page_title
}
