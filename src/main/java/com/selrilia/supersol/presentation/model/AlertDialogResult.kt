package com.selrilia.supersol.presentation.model

/** The button or gesture that closed an alert dialog. */
enum class AlertDialogResult {
    POSITIVE,
    NEGATIVE,
    CANCEL
}
