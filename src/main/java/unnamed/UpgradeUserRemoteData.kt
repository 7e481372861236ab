/*
 * Immutable data class pairing two non-null strings with value-based equality.
 */
package unnamed

data class UpgradeUserRemoteData(
    val oldDeviceId : String,
    val oldDeviceToken : String
)
