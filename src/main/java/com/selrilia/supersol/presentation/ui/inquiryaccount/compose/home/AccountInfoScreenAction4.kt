/*
 * Stateless singleton usable as a () -> Unit; each call does nothing.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

object AccountInfoScreenAction4 : () -> Unit {
    override fun invoke() {
    }
}
