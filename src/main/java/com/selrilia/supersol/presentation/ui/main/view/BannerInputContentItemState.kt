/*
 * Factory lambda; each call creates a fresh mutable Compose state whose initial value is a decoded
 * string.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.runtime.mutableStateOf
import unnamed.StringDecoder

val BannerInputContentItemState = { mutableStateOf(StringDecoder.decodeTwoKeysBytes(1227510555, 534586257, byteArrayOf(), false)) }
