/*
 * Defines the set of argument bundles a PIN-authentication screen can receive, as one sealed class
 * with a variant per purpose: authenticate, register a pattern or biometric, recover, or
 * unregister. Each variant implements Parcelable by hand. writeToParcel writes every field as a
 * string in declaration order, and the matching CREATOR reads them back in that same order. The
 * parcel holds only the raw strings, so which variant a parcel becomes depends entirely on which
 * CREATOR is used to read it.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, every variant is declared in this file, so a `when` over these args
 * can be exhaustive without an else branch.
 */
sealed class ShinhanCertPinAuthArgs : Parcelable {

    data class Auth(
        val action: Action,
        val certSeqNo: String,
        val shinhanCertDeviceId: String,
        val cusNo: String,
    ) : ShinhanCertPinAuthArgs() {
        /**
         * Returning 0 reports that the written data holds no file descriptors, which is true
         * because only strings are written.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order here is the layout: action, certSeqNo, shinhanCertDeviceId, cusNo.
         * createFromParcel below must read in exactly this order, or the values would land in the
         * wrong fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(action.name)
            out.writeString(certSeqNo)
            out.writeString(shinhanCertDeviceId)
            out.writeString(cusNo)
        }

        /**
         * Only the constant name crosses the parcel, so renaming a constant breaks reading any
         * parcel written under the old name.
         */
        enum class Action {
            DEFAULT,
            SIGN_UP
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Auth> = object : Parcelable.Creator<Auth> {
                override fun createFromParcel(parcel: Parcel): Auth = Auth(
                    action = Action.valueOf(parcel.readString()!!),
                    certSeqNo = parcel.readString()!!,
                    shinhanCertDeviceId = parcel.readString()!!,
                    cusNo = parcel.readString()!!
                )

                // The array starts filled with nulls, which is why the element type is nullable.
                override fun newArray(size: Int): Array<Auth?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * RegisterPattern has the same three-string layout as RecoverPattern. The bytes alone cannot
     * tell the two apart; only the CREATOR chosen to read them does.
     */
    data class RegisterPattern(
        val certSeqNo: String,
        val channelDcd: String,
        val patternUniqueValue: String,
    ) : ShinhanCertPinAuthArgs() {
        override fun describeContents(): Int = 0

        /**
         * Order is certSeqNo, channelDcd, patternUniqueValue, mirrored by createFromParcel below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(certSeqNo)
            out.writeString(channelDcd)
            out.writeString(patternUniqueValue)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RegisterPattern> =
                object : Parcelable.Creator<RegisterPattern> {
                    override fun createFromParcel(parcel: Parcel): RegisterPattern =
                        RegisterPattern(
                            certSeqNo = parcel.readString()!!,
                            channelDcd = parcel.readString()!!,
                            patternUniqueValue = parcel.readString()!!,
                        )

                    override fun newArray(size: Int): Array<RegisterPattern?> = arrayOfNulls(size)
                }
        }
    }

    data class RegisterBio(
        val certSeqNo: String,
        val channelDcd: String,
        val patternSAuthSimpleToken: String,
        val bioUniqueValue: String,
    ) : ShinhanCertPinAuthArgs() {
        override fun describeContents(): Int = 0

        /**
         * Four strings are written here, with patternSAuthSimpleToken placed third, before
         * bioUniqueValue.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(certSeqNo)
            out.writeString(channelDcd)
            out.writeString(patternSAuthSimpleToken)
            out.writeString(bioUniqueValue)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RegisterBio> =
                object : Parcelable.Creator<RegisterBio> {
                    override fun createFromParcel(parcel: Parcel): RegisterBio =
                        RegisterBio(
                            certSeqNo = parcel.readString()!!,
                            channelDcd = parcel.readString()!!,
                            patternSAuthSimpleToken = parcel.readString()!!,
                            bioUniqueValue = parcel.readString()!!,
                        )

                    override fun newArray(size: Int): Array<RegisterBio?> = arrayOfNulls(size)
                }
        }
    }

    data class RecoverPattern(
        val certSeqNo: String,
        val channelDcd: String,
        val patternUniqueValue: String,
    ) : ShinhanCertPinAuthArgs() {
        override fun describeContents(): Int = 0

        /**
         * This layout is identical to RegisterPattern's writeToParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(certSeqNo)
            out.writeString(channelDcd)
            out.writeString(patternUniqueValue)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecoverPattern> =
                object : Parcelable.Creator<RecoverPattern> {
                    override fun createFromParcel(parcel: Parcel): RecoverPattern =
                        RecoverPattern(
                            certSeqNo = parcel.readString()!!,
                            channelDcd = parcel.readString()!!,
                            patternUniqueValue = parcel.readString()!!,
                        )

                    override fun newArray(size: Int): Array<RecoverPattern?> = arrayOfNulls(size)
                }
        }
    }

    data class RecoverPatternAndBio(
        val certSeqNo: String,
        val channelDcd: String,
        val patternUniqueValue: String,
        val bioUniqueValue: String
    ) : ShinhanCertPinAuthArgs() {
        override fun describeContents(): Int = 0

        /**
         * The first three fields are laid out as in RecoverPattern, with bioUniqueValue appended
         * as the fourth string.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(certSeqNo)
            out.writeString(channelDcd)
            out.writeString(patternUniqueValue)
            out.writeString(bioUniqueValue)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecoverPatternAndBio> =
                object : Parcelable.Creator<RecoverPatternAndBio> {
                    override fun createFromParcel(parcel: Parcel): RecoverPatternAndBio =
                        RecoverPatternAndBio(
                            certSeqNo = parcel.readString()!!,
                            channelDcd = parcel.readString()!!,
                            patternUniqueValue = parcel.readString()!!,
                            bioUniqueValue = parcel.readString()!!
                        )

                    override fun newArray(size: Int): Array<RecoverPatternAndBio?> = arrayOfNulls(size)
                }
        }
    }

    data class Unregister(
        val certSeqNo: String,
        val channelDcd: String,
        val authDcd: String,
        val shinhanCertDeviceId: String,
        val cusNo: String,
    ) : ShinhanCertPinAuthArgs() {
        override fun describeContents(): Int = 0

        /**
         * This variant has the longest layout: five strings in declaration order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(certSeqNo)
            out.writeString(channelDcd)
            out.writeString(authDcd)
            out.writeString(shinhanCertDeviceId)
            out.writeString(cusNo)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Unregister> = object : Parcelable.Creator<Unregister> {
                // The reads mirror writeToParcel one to one. For example, swapping the authDcd and
                // shinhanCertDeviceId reads would silently exchange the two values rather than
                // fail.
                override fun createFromParcel(parcel: Parcel): Unregister = Unregister(
                    certSeqNo = parcel.readString()!!,
                    channelDcd = parcel.readString()!!,
                    authDcd = parcel.readString()!!,
                    shinhanCertDeviceId = parcel.readString()!!,
                    cusNo = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<Unregister?> = arrayOfNulls(size)
            }
        }
    }
}
