/*
 * Holds one shortcut entry's fields; only order, groupId and groupName can be reassigned after
 * construction.
 */
package unnamed

/**
 * Equality and hashCode cover all eleven properties, so reassigning order or group changes them.
 */
data class ShortcutData(
    val id: String,
    val title: String,
    val iconUrl: String,
    val type: String,
    val link: String,
    val screenId: String,
    val eventMasterNo: String,
    val isFix: Boolean,
    var order: Int,
    var groupId: String = STLnwi.STLnxb(-1873576331, 1454004930, -680264923, ByteArray(0), false),
    var groupName: String = STLnwi.STLnxb(-1873576331, 1454004930, -680264923, ByteArray(0), false)
)
