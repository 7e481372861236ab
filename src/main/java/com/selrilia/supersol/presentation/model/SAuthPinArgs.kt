/*
 * Parcelable arguments for the PIN screen; every field has a default, so a no-argument instance
 * gives None, empty strings and no auth process.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import kotlinx.parcelize.Parcelize

@Parcelize
data class SAuthPinArgs(
    val uiType: SAuthPinUiType = SAuthPinUiType.None,
    val simple: String = "",
    val original: String = "",
    val authProcess: AuthProcess? = null
) : Parcelable
