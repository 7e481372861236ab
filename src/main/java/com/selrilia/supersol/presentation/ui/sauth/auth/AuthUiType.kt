/*
 * Kind of authentication input an AuthProcess holds as its uiType.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

enum class AuthUiType {
    SAUTH_PIN,

    SAUTH_PATTERN,

    SAUTH_BIO
}
