/*
 * Singleton no-argument callback; calling invoke has no effect and returns nothing.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

object AccountInfoScreenAction5Close : () -> Unit {
    override fun invoke() {
    }
}
