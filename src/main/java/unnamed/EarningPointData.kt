package unnamed

data class EarningPointData(
    val id: String,
    val title: String,
    val subTitle: String,
    val iconUrl: String,
    val order: Int,
    var state: String,
    var link: String,
    var isDone: Boolean = false
)
