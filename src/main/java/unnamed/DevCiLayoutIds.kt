/*
 * Exposes one layout resource id to Java as a static field and getter.
 */
package unnamed

import com.selrilia.supersol.presentation.R

object DevCiLayoutIds {
    @JvmField
    val itemDevCiItem: Int = R.layout.item_dev_ci_item

    @JvmStatic
    fun layoutItemDevCiItem(): Int = itemDevCiItem
}
