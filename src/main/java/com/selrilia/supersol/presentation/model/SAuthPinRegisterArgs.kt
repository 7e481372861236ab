/*
 * Parcelable holder of the four registration inputs, all required and without defaults.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SAuthPinRegisterArgs(
    val channel: String,
    val birth: String,
    val telNo: String,
    val custId: String,
) : Parcelable
