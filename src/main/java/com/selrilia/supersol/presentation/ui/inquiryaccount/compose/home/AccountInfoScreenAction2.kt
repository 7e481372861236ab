/*
 * Singleton no-argument callback; invoking it performs no work and returns immediately.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

object AccountInfoScreenAction2 : () -> Unit {
    override fun invoke() {
    }
}
