/*
 * Immutable value holding an enabled flag for point, bank, card, invest and life, plus an error
 * message and app link for each except point.
 */
package unnamed

data class ServerStateData(
    val isServerEnablePoint: Boolean,
    val isServerEnableBank: Boolean,
    val errorMessageBank: String,
    val appLinkBank: String,
    val isServerEnableCard: Boolean,
    val errorMessageCard: String,
    val appLinkCard: String,
    val isServerEnableInvest: Boolean,
    val errorMessageInvest: String,
    val appLinkInvest: String,
    val isServerEnableLife: Boolean,
    val errorMessageLife: String,
    val appLinkLife: String,
) {
    companion object {
        /**
         * Compile-time constant, read as ServerStateData.DEFAULT_INDEX without an instance.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
