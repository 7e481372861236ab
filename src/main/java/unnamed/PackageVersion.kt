package unnamed

/** The current app's package name, version code and version name (`PackageInspector.getPackageVersion`). */
data class PackageVersion(
    val packageName: String,
    val versionCode: Long,
    val versionName: String?,
)
