/*
 * Gives the preview page count: 3 when the STLnxf result, taken as an Int, exceeds 2, otherwise 2.
 */
package unnamed

object HomePagerPreviewPageCount : () -> Int {
    override operator fun invoke() =
        if (STLnwi.STLnxf(-2059602411, 1654154951, 1483055791, byteArrayOf(52), -1808905077, false).toInt() > 2) 3 else 2
}
