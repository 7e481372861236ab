/*
 * Models the outcomes of a certificate pattern re-registration as a sealed Parcelable hierarchy.
 * Failure and PendingRecover each carry one string, while Success, Cancel and LockAuth are
 * singletons that write only a marker int. Each subtype writes its own parcel layout and has a
 * CREATOR that reads the same layout back. createAlertMessage maps an outcome to a user-facing
 * string resource, and toOutputJson builds a resultCode/resultMessage object from it.
 * PendingRecover has neither an alert nor a JSON form.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.common.extension.putArray
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import org.json.JSONArray
import org.json.JSONObject

sealed class ShinhanCertPatternRecoverResult : Parcelable {
    /**
     * The empty message is only a constructor default. The parcel form writes and reads the
     * message string, so a restored Failure keeps the text that was written.
     */
    data class Failure(val message: String = "") : ShinhanCertPatternRecoverResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        companion object CREATOR : Parcelable.Creator<Failure> {
            override fun createFromParcel(parcel: Parcel): Failure {
                return Failure(requireNotNull(parcel.readString()))
            }

            override fun newArray(size: Int): Array<Failure?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * createAlertMessage returns null for this case and toOutputJson throws, so callers must
     * handle it before building output.
     */
    data class PendingRecover(val patternUniqueValue: String) : ShinhanCertPatternRecoverResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(patternUniqueValue)
        }

        companion object CREATOR : Parcelable.Creator<PendingRecover> {
            override fun createFromParcel(parcel: Parcel): PendingRecover {
                return PendingRecover(requireNotNull(parcel.readString()))
            }

            override fun newArray(size: Int): Array<PendingRecover?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Success : ShinhanCertPatternRecoverResult() {
        // Singletons carry no state; a marker int keeps the parcel non-empty
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                // Consumes the marker so the read position matches what writeToParcel wrote.
                parcel.readInt()
                return Success
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Cancel : ShinhanCertPatternRecoverResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cancel> = object : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel {
                parcel.readInt()
                return Cancel
            }

            override fun newArray(size: Int): Array<Cancel?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object LockAuth : ShinhanCertPatternRecoverResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LockAuth> = object : Parcelable.Creator<LockAuth> {
            override fun createFromParcel(parcel: Parcel): LockAuth {
                parcel.readInt()
                return LockAuth
            }

            override fun newArray(size: Int): Array<LockAuth?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Failure shows a generic failure text and ignores its message. LockAuth reuses the PIN-login
     * invalid-certificate string.
     */
    fun createAlertMessage(): UiText? = when (this) {
        Cancel, is PendingRecover -> null
        is Failure -> R.string.recover_shinhan_cert_failure.asUiText()
        Success -> R.string.recover_shinhan_cert_success.asUiText()
        LockAuth -> R.string.login_shinhan_cert_pin_auth_invalid_cert_msg.asUiText()
    }

    /**
     * Inside apply, plain this is the new JSONObject, so the when uses the labelled outer this.
     * putString and putArray are then called on the JSONObject.
     */
    fun toOutputJson(): JSONObject = JSONObject().apply {
        when (this@ShinhanCertPatternRecoverResult) {
            Cancel -> {
                putString("resultCode", "CANCEL")
                putString("resultMessage", "사용자가 취소함")
            }
            is Failure -> {
                putString("resultCode", "FAIL")
                putString("resultMessage", message)
            }
            is PendingRecover -> throw IllegalStateException()
            Success -> {
                putString("resultCode", "SUCCESS")
                putString("resultMessage", "패턴 재등록 성공")
                // Only Success adds registeredAuthMethods, a one-element array naming the pattern
                // method.
                putArray(
                    "registeredAuthMethods",
                    JSONArray().apply { put("SHINHANCERT_PATTERN") })
            }
            LockAuth -> {
                putString("resultCode", "LOCK_AUTH")
                putString("resultMessage", "신한인증서 PIN 잠김")
            }
        }
    }

    override fun describeContents(): Int = 0
}
