/*
 * Enumerates login user types, each fixing whether canSPlusLogin holds.
 */
package com.selrilia.domain.model

enum class LoginUserType(val canSPlusLogin: Boolean) {
    /**
     * The only type here with canSPlusLogin false.
     */
    LEGACY_USER(false),
    ALIMI_APP_USER(true),
    SPLUS_APP_USER(true);
}
