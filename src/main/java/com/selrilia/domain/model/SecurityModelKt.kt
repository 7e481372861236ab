/*
 * Tells whether a security result is the Secure case; every other case gives false.
 */
@file:JvmName("SecurityModelKt")

package com.selrilia.domain.model

fun SecurityModel.isSecure() = this is SecurityModel.Secure
