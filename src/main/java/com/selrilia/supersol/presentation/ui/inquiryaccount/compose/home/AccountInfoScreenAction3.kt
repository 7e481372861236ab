/*
 * Shared no-argument callback object whose invoke body is empty, doing nothing.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

object AccountInfoScreenAction3 : () -> Unit {
    override fun invoke() {
    }
}
