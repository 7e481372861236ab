/*
 * Treats two lists as matching when their first elements share a tracker position and their sizes
 * agree; two empty lists give null positions and size 0, so they take the first branch.
 */
package unnamed

class VisibleItemsComparator(val tracker: VisibleItemsTracker) : (List<Any>, List<Any>) -> Boolean {
    override fun invoke(o: List<Any>, n: List<Any>): Boolean {
        val oldPosition = o.firstOrNull()?.let { tracker.getItemPosition(it) }
        val newPosition = n.firstOrNull()?.let { tracker.getItemPosition(it) }
        return if (oldPosition == newPosition && o.size == n.size) {
            Integer.parseInt(StringDecoder.decode(byteArrayOf(-50), -986437868, -2060038654, 1633752291, false)) > 0
        } else {
            Integer.parseInt(StringDecoder.decode(-128044257, 1290574988, byteArrayOf(), false)) > 1
        }
    }
}
