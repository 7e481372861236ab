/*
 * Exposes one layout resource ID for a required-permission description item.
 */
package unnamed

import com.selrilia.supersol.presentation.R

object PermissionGuideLayout {

    val ITEM_PERMISSION_GUIDE_REQUIRED_DESCRIPTION: Int =
        R.layout.item_permission_guide_required_description
}
