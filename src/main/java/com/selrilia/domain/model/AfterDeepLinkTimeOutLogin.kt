package com.selrilia.domain.model

/**
 * The menu to open once the user logs in again after a deep link met an expired session.
 */
data class AfterDeepLinkTimeOutLogin(
    val menuId: String,
    val menuParam: String,
)
