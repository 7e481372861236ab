/*
 * Parcelable arguments whose defaults give Auth mode, empty simple and original strings, and a
 * null authProcess.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import kotlinx.parcelize.Parcelize

@Parcelize
data class SAuthPatternArgs(
    val uiType: SAuthPatternUiType = SAuthPatternUiType.Auth,
    val simple: String = "",
    val original: String = "",
    val authProcess: AuthProcess? = null
): Parcelable
