/*
 * Login user kinds; only SUPER_SOL_USER has canOpenSuperSOL set.
 */
package com.selrilia.shared_platform.presentation.utils

enum class LoginInfoUserType(val canOpenSuperSOL: Boolean) {
    GOO_ALIMI_ONLY_USER(false),
    ONLY_ALIMI_USER(false),
    SUPER_SOL_USER(true),
}
