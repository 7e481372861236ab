package unnamed

/** The intro hands the window's status bar colour on to the S+ menu as its window id (its decimal text). */
fun Int.toWindowId(): String = toString()
