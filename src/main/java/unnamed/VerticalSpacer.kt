package unnamed

// 세로 간격을 위한 아이템
class VerticalSpacer(val heightInDp: Int) : ViewItem(ItemVerticalSpaceLayout.createSpacing()) {
    companion object {
        const val DEFAULT = 0
    }
}
