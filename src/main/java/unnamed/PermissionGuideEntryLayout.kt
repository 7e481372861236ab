/*
 * Exposes one layout resource id both as a static field and through a static getter.
 */
package unnamed

import com.selrilia.supersol.presentation.R

object PermissionGuideEntryLayout {
    @JvmField
    val LAYOUT_ID: Int = R.layout.item_permission_guide_entry

    @JvmStatic
    fun layoutId(): Int = LAYOUT_ID
}
