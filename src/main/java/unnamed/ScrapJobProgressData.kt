package unnamed

data class ScrapJobProgressData(
    val current: Int,
    val max: Int,
    val jobId: Any,
)
