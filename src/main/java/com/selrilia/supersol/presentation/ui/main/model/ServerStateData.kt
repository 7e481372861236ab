/*
 * Holds enabled flags for point, bank, card, invest and life; bank, card, invest and life each
 * also carry an error message and an app link, while point has only its flag.
 */
package com.selrilia.supersol.presentation.ui.main.model

data class ServerStateData(
    val isServerEnablePoint: Boolean,
    val isServerEnableBank: Boolean,
    val errorMessageBank: String,
    val appLinkBank: String,
    val isServerEnableCard: Boolean,
    val errorMessageCard: String,
    val appLinkCard: String,
    val isServerEnableInvest: Boolean,
    val errorMessageInvest: String,
    val appLinkInvest: String,
    val isServerEnableLife: Boolean,
    val errorMessageLife: String,
    val appLinkLife: String
)
