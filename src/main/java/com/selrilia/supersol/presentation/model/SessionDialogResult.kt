/*
 * Choices a session dialog can report: extend, log out, cancel or dismiss.
 */
package com.selrilia.supersol.presentation.model

enum class SessionDialogResult {
    EXTEND,
    LOGOUT,
    CANCEL,
    DISMISS
}
