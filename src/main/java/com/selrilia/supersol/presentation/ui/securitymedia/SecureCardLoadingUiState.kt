/*
 * Two payload-free singleton states, Loading and Pending; a when over them needs no else branch.
 */
package com.selrilia.supersol.presentation.ui.securitymedia

sealed class SecureCardLoadingUiState {
    object Loading : SecureCardLoadingUiState()

    object Pending : SecureCardLoadingUiState()
}
