/*
 * Value holder for button, page and action strings; actionId has a computed default.
 */
package unnamed

data class NLoggerClickData(
    val buttonId: String,
    val pageId: String,
    val actionExp: String,
    val actionId: String = STLnwi.STLnwv(byteArrayOf(), 239517699, 821722362, false)
)
