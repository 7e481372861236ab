/*
 * Lists the three authentication types a logged-in user can have.
 */
package com.selrilia.domain.model

enum class LoginUserAuthType {
    SPLUS_APP_USER_FREE,
    SPLUS_APP_USER_AUTH,
    SPLUS_APP_USER_SIMPLE
}
