/*
 * Exposes the permission guide header layout resource ID as a constant.
 */
package unnamed

import com.selrilia.supersol.presentation.R

object PermissionGuideHeadLayout {
    val LAYOUT_ID: Int = R.layout.item_permission_guide_head
}
