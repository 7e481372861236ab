/*
 * Defines two login modes: a normal one and an emergency one.
 */
package com.selrilia.domain.model

enum class LoginMode {
    NORMALLY, EMERGENCY
}
