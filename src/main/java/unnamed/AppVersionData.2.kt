package unnamed

data class AppVersionData(
    val packageName: String,
    val versionCode: Long,
    val versionName: String
)
