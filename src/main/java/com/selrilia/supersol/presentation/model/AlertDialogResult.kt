package com.selrilia.supersol.presentation.model

/** How an alert dialog or alert bottom sheet was closed: its positive or negative button, or cancelled. */
enum class AlertDialogResult {
    POSITIVE,
    NEGATIVE,
    CANCEL,
}
