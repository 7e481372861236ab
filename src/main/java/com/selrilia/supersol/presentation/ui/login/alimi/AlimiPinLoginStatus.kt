/*
 * Three singleton states for PIN login: ready, fail count over, or not registered.
 */
package com.selrilia.supersol.presentation.ui.login.alimi

import androidx.compose.runtime.Stable

sealed class AlimiPinLoginStatus {
    @Stable
    data object Ready : AlimiPinLoginStatus()

    @Stable
    data object FailCountOver : AlimiPinLoginStatus()

    @Stable
    data object NotRegistered : AlimiPinLoginStatus()
}
