package com.selrilia.supersol.presentation.ui.login.auto

/** What the user chose in the auto-login guide dialog. */
enum class AutoLoginGuideResult {
    REGISTRATION,
    CANCEL
}
