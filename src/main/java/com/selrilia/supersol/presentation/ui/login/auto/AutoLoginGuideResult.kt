package com.selrilia.supersol.presentation.ui.login.auto

/** The auto-login guide's answer: register auto login, or not now. */
enum class AutoLoginGuideResult {
    REGISTRATION,
    CANCEL,
}
