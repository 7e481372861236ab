package unnamed

data class InBoxUiBase(
    val id: String = "",
    val category: String = STLnwi.STLnwy(byteArrayOf(), 1837985679, 972562775, 1831899979, false),
    val date: String,
    val time: String = "",
    val hasMenu: Boolean = true,
    val isSimple: Boolean = false,
    val type: String = STLnwi.STLnwy(byteArrayOf(), 1837985679, 972562775, 1831899979, false),
    var isRead: Boolean = true,
    // The texts of the row's card as the inbox mappers (ProductMapper) build them.
    val title: String = "",
    val subtitle: String = "",
    val subText: String = "",
    val amount: String = "",
    val showAsterisk: Boolean = false,
    /** The label shown beside the title; the mappers give none. */
    val label: String = "",
    /** Set while the row is deleted but not yet removed (it opens nothing then). */
    var isTempDeleted: Boolean = false,
)
