/*
 * Holds four immutable string fields, gaining generated equality and copying as a data class.
 */
package unnamed

data class CiUserData(
    val ci: String,
    val phoneNumber: String,
    val deviceId: String,
    val pushToken: String
) {
    /**
     * Replaces the generated text form with a fixed prefix, then all four fields in declaration
     * order.
     */
    override fun toString(): String =
        "SPlusTestCiUserData(ci=" + ci + ", phoneNumber=" + phoneNumber + ", deviceId=" + deviceId +
            ", pushToken=" + pushToken + ")"
}
