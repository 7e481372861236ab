package unnamed

import com.selrilia.supersol.presentation.R

// 세로 간격을 위한 아이템 (its view type: the item_vertical_space layout, as supersol's VerticalSpaceItem)
class VerticalSpacer(val heightInDp: Int) : ViewItem(R.layout.item_vertical_space) {
    companion object {
        const val DEFAULT = 0
    }
}
