package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a security-media check (secure card, mobile OTP) ended, as its dialog or screen hands it back
 * (in a callback, or parcelled in a fragment result).
 */
sealed class DoneState : Parcelable {
    /** The check ran and was answered with a popup that the user confirmed. */
    @Parcelize
    data object ProcessDone : DoneState()

    /** The medium was verified. */
    @Parcelize
    data object BypassDone : DoneState()

    /** Too many wrong inputs: the medium is locked. */
    @Parcelize
    data object Refused : DoneState()

    /** Closed or cancelled, or stopped on a keypad error: nothing to report. */
    @Parcelize
    data object Cancelled : DoneState()

    /** The mobile OTP asks for its time to be synced. */
    @Parcelize
    data object SyncDone : DoneState()

    /**
     * A secure card with serial: its inputs, SE2E-encrypted, for the requester to verify (the
     * card type or serial mask, the requested serial positions, their inputs, and the two card
     * number inputs).
     */
    @Parcelize
    data class CardSerialState(
        val cardType: String,
        val requestSerialNumberArray: List<String>,
        val serialNumber: List<String>,
        val cardNumber: String,
        val sessionId: String,
    ) : DoneState()

    /** The mobile OTP's answer, as the JSON text it returned. */
    @Parcelize
    data class OtpDone(val resultJson: String) : DoneState()
}
