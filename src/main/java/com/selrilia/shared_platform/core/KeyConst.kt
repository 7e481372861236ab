package com.selrilia.shared_platform.core

/** Preference keys and default menus of the navigator's start. */
object KeyConst {
    const val PREFERENCE_IS_FIRST = "PREFERENCE_IS_FIRST"
    const val PREFERENCE_START_UP_MENU = "PREFERENCE_START_UP_MENU"

    enum class DefaultMenuId(val id: String) {
        INTRO("INTRO"),
        GENERAL_MAIN(SHSPNavigator.GENERAL_MAIN_ID),
    }
}
