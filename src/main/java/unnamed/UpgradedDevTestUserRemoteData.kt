package unnamed

/**
 * Holds a device identifier and push token together as a plain value pair.
 */
data class UpgradedDevTestUserRemoteData (
    val deviceId: String,
    val pushToken: String
)
