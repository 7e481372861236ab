package unnamed

import com.selrilia.supersol.presentation.base.recycerview.Displayable

/** The rows of a list in the order [block] adds them (`PermissionGuideFragment`'s guide). */
fun buildItemList(block: MutableList<Displayable>.() -> Unit): List<Displayable> =
    mutableListOf<Displayable>().apply(block)
