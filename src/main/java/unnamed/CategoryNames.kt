package unnamed

/** A row category's value as the rows' shared texts read it (`category.enVal`): the category code itself. */
val String.enVal: String get() = this

/** The display name of a category value, in the receiver form the rows call ([toDisplayName]). */
fun String.toDisplayName(): String = unnamed.toDisplayName(this)
