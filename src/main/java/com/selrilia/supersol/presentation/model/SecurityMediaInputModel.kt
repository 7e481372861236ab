/*
 * Sealed set of parcelable inputs, one for each security-medium variant, so callers can branch
 * exhaustively with when and pass any variant through a Parcel.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SecurityMediaInputModel: Parcelable {

    @Parcelize
    data class SecurityMediaMobileOtpModel(
        val serviceCode: String,
        val nextServiceCode: String,
    ): SecurityMediaInputModel()

    @Parcelize
    data class SecurityMediaOtpModel(
        val serviceCode: String,
        val nextServiceCode: String,
        val isTransfer: Boolean,
    ): SecurityMediaInputModel()

    /**
     * The two trailing fields have defaults, so callers can give only the card type and numbers.
     */
    @Parcelize
    data class SecurityMediaSecureCardModel(
        val cardType: String,
        val cardNumber1: String,
        val cardNumber2: String,
        val nextServiceCode: String = "",
        val isTransfer: Boolean = false
    ): SecurityMediaInputModel()

    /**
     * As a data class, equals and hashCode compare serialNumberArray by reference, not by its
     * contents.
     */
    @Parcelize
    data class SecurityMediaSecureCardWithSerialModel(
        val cardType: String,
        val serialNumberArray: IntArray,
        val cardNumber1: String,
        val cardNumber2: String,
        val nextServiceCode: String?,
        val isTransfer: Boolean = false
    ): SecurityMediaInputModel()
}
