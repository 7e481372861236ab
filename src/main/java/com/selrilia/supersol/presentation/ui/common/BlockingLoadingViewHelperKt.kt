/*
 * Debug force-hide settings: two taps, each under 500 milliseconds apart.
 */
package com.selrilia.supersol.presentation.ui.common

const val FORCE_HIDE_CLICK_TIMEOUT = 500

const val FORCE_HIDE_CLICK_COUNT = 2
