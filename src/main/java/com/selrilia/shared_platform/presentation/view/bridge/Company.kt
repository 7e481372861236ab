/*
 * Describes one company: code, display name, contact text and logo resource id.
 */
package com.selrilia.shared_platform.presentation.view.bridge

data class Company(
    val code: String,
    val name: String,
    val tel: String,
    var logoImageResource: Int = 0
)
