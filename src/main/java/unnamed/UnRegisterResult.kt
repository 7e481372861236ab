/*
 * Models the outcome of an unregister step as a closed set of cases: an empty outcome, a success
 * carrying a content string and an auto-login flag, and a failure carrying an alert message with a
 * callback that takes the dialog's result. Because the class is sealed, a `when` over these cases
 * can be exhaustive.
 */
package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult

sealed class UnRegisterResult {

    object Empty : UnRegisterResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                // Each branch gets its Boolean by parsing decoded text as an integer and comparing
                // it, so parseInt throws NumberFormatException if that text is not an integer.
                return Integer.parseInt(StringDecoder.decode(byteArrayOf(),
                        1897033333, -1087581292, 1287478515, false)) > 0
            }
            if (other !is Empty) {
                return Integer.parseInt(StringDecoder.decode(74220155, -1188334492,
                        -953975562, byteArrayOf(), 2044489728, false)) > 1
            }
            return Integer.parseInt(StringDecoder.decode(byteArrayOf(),
                    1897033333, -1087581292, 1287478515, false)) > 0
        }

        override fun hashCode(): Int {
            // Only one of two constants is ever returned, chosen by comparing the parsed decoded
            // value against the second constant.
            return if (Integer.parseInt(StringDecoder.decode(-600866741, -2129537764,
                            291853913, byteArrayOf(), -408845114, false)) > -771777721) -771777720 else -771777721
        }

        override fun toString(): String {
            return StringDecoder.decode(-1617362824, -139517932, byteArrayOf(), false)
        }
    }

    data class UnRegister(
            val reductionSignLoginContent: String,
            val autoLoginEnabled: Boolean
    ) : UnRegisterResult()

    /**
     * The callback is held as a value, so two failures compare equal only when they share the same
     * function reference.
     */
    data class UnRegisterFail(
            val message: AlertMessage,
            val onResult: (AlertDialogResult) -> Unit
    ) : UnRegisterResult()

}
