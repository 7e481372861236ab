/*
 * Stateless no-argument callback object; every invocation returns at once without effects.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

object AccountInfoScreenAction5Item : () -> Unit {
    override fun invoke() {
    }
}
