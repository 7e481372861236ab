package com.selrilia.supersol.presentation.ui.sauth.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the whole flow description can travel in a Bundle or Intent extra.
 */
@Parcelize
data class AuthProcess(
    val uiType: AuthUiType,
    val from: AuthFrom,
    val next: NextAfterAuth
) : Parcelable {
    /** The re-register and recover flows authenticate by PIN first. */
    constructor(from: AuthFrom, next: NextAfterAuth) : this(AuthUiType.SAUTH_PIN, from, next)
}
