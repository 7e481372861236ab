/*
 * Defines the fixed color constants shared by the theme and screens, each built from a packed ARGB
 * Long literal.
 */
package com.selrilia.supersol.presentation.ui.main.ui.theme

import androidx.compose.ui.graphics.Color

val LightBlue = Color(0xFFF7F8FC)
val Black = Color(0xFF121619)
val DarkGery = Color(0xFF666666)
val Grey = Color(0xFF949494)
val LightGrey2 = Color(0xFFE5E5E5)
val LightGrey3 = Color(0xFFF0F0F0)
val White = Color(0xFFFFFFFF)
val Red = Color(0xFFFF3636)
val Blue700 = Color(0xFF366DFF)
/**
 * The top byte of each literal is alpha, so 0x4D is 77 of 255, about 30 percent opacity over
 * white.
 */
val White_30 = Color(0x4DFFFFFF)
val White_70 = Color(0xB3FFFFFF)
val White_80 = Color(0xCCFFFFFF)
val LightGrey4 = Color(0xFFF2F4FB)
val LightGrey5 = Color(0xFFF1F3FA)
val LightGrey6 = Color(0xFFF8F9FC)
val LightGrey7 = Color(0xFFEBF0FF)
val LightGrey8 = Color(0xFFEBEFF5)
val Grey2 = Color(0xFF999999)
val Grey3 = Color(0xFF565C63)
val Grey4 = Color(0xFFB9C1C9)
val Grey5 = Color(0xFFC5C5C5)
val Grey6 = Color(0xFF808892)
/**
 * An alpha byte of 0x00 makes this color fully transparent, whatever its RGB bytes.
 */
val Black_0 = Color(0x00000000)
val Black_2 = Color(0x05000000)
val Black_10 = Color(0x1A000000)
val Black_12 = Color(0x1F000000)
val Black_20 = Color(0x33000000)
val Black_30 = Color(0x4D000000)
val Blue1 = Color(0xFF4B7BF5)
val Blue2 = Color(0xFFEBF0FF)
