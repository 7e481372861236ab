package unnamed

import com.selrilia.supersol.presentation.model.UiText

/** The network alert's message: a text to resolve. */
typealias NetworkAlertMessage = UiText

/**
 * Alerts shown to the user.
 */
sealed class Alert {

    /**
     * Alerts that carry a message to show or dismiss.
     */
    sealed class Message2 : Alert() {
        data object Dismiss : Message2() {
            override fun toString(): String =
                STLnwi.STLnxd(1920106455, byteArrayOf(), 1896754195, 586223339, 1620327673, false)
        }

        /**
         * @property message message to show
         */
        data class Show(
            val message: CharSequence? = null
        ) : Message2()
    }

    /**
     * @property message network alert message
     */
    data class NetworkAlert(
        val message: NetworkAlertMessage
    ) : Alert()

    /**
     * @property trxCd transaction code
     * @property code alert code
     * @property message alert message
     */
    data class ServerAlert(
            val trxCd: String,
            val code: String,
            val message: String
    ) : Alert()

    /**
     * service alert
     */
    sealed class ServiceAlert : Alert() {
        /** Logged in on another device (ErrorDialogPresenter shows its own message). */
        data object DuplicateLogin : ServiceAlert()

        data object Unspecified : ServiceAlert() {
            override fun toString(): String =
                STLnwi.STLnxd(550866470, byteArrayOf(), -1329180417, -1288892086, -1433858316, false)
        }

        /**
         * @property code code value
         * @property message message value
         */
        data class DuplicateSignUp(
            val code: String,
            val message: String,
        ) : ServiceAlert()

        /**
         * @property code code value
         * @property message message value
         */
        data class RestrictService(
            val code: String,
            val message: String
        ) : ServiceAlert()

        /**
         * @property code code value
         * @property message message value
         */
        data class SessionExpired(
            val code: String,
            val message: String,
        ) : ServiceAlert()
    }

    data object Idle : Alert() {
        override fun toString(): String =
            STLnwi.STLnxe(-2120027340, -1798077897, byteArrayOf(), 1913966423, -110231369, false)
    }

    /**
     * @property code code value
     * @property message message value
     */
    data class Unknown(
        val code: String,
        val message: String?
    ) : Alert()
}
