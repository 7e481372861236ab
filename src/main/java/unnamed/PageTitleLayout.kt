/*
 * Exposes the item_page_title layout resource id from a single shared object.
 */
package unnamed

import com.selrilia.supersol.presentation.R

object PageTitleLayout {
    val pageTitleLayoutId: Int = R.layout.item_page_title
}
