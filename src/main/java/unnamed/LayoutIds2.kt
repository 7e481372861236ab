package unnamed

import com.selrilia.supersol.presentation.R

object LayoutIds2 {
    @JvmField
    val itemDevCiItem: Int = R.layout.item_dev_ci_item

    @JvmStatic
    fun layoutItemDevCiItem(): Int = itemDevCiItem
}
